/*
 * Builds a first-letter index over an AreaHandler's area list. It appends the selected area, sorts
 * the list by the first character of each area's initials, and then walks it once. During the walk
 * it records where each initials group starts and collects the areas of each group. Finally it
 * clears the loading flag and posts a type-2 103 event.
 */
package com.belnetix.handler;

import com.belnetix.model.Area;
import com.belnetix.model.event.MyAreaEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

final class AreaIndexTask implements Runnable {

    final AreaHandler manager;

    AreaIndexTask(AreaHandler manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.areaList.add(manager.selectedArea);
        Collections.sort(manager.areaList, new InitialsComparator(manager));
        String firstInitial = "";

        //建立首字母索引，方便二级区域查找
        int j = manager.areaList.size();
        // A group start is recorded only where initials differ from the previous entry, so this
        // relies on the sort placing equal initials next to each other. Example: sorted initials
        // A, A, B give start indices 0 and 2 and letters A and B, and areaMap holds two areas
        // under A and one under B.
        for (int i = 0; i < j; i++) {
            Area area = manager.areaList.get(i);
            if (!firstInitial.equals(area.initials)) {
                firstInitial = area.initials;
                manager.secondLevelAreas.add(i);
                manager.firstLevelAreas.add(firstInitial);
                manager.areaCache.put(firstInitial, i);
            }
            //区域按照首字母分组
            if (!manager.areaMap.containsKey(firstInitial)) {
                manager.areaMap.put(firstInitial, new ArrayList<Area>());
            }
            manager.areaMap.get(firstInitial).add(area);
        }

        manager.loading = false;
        EventBus.getDefault().post(new MyAreaEvent(103).setType(2));
    }
}
