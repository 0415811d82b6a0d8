/*
 * Filters the handler's areaList by a keyword, collecting each area whose name contains the
 * keyword as a substring. The matches are stored in pendingAreaCache under that keyword and sent
 * in a type-1 103 event.
 */
package com.belnetix.handler;

import com.belnetix.model.Area;
import com.belnetix.model.event.MyAreaEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import r.lib.util.Logger;

final class AreaSearchTask implements Runnable {

    final AreaHandler manager;
    final String keyword;

    AreaSearchTask(AreaHandler manager, String keyword) {
        this.manager = manager;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        int size = manager.areaList.size();
        List matches = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Area area = manager.areaList.get(i);
            // String.contains is case-sensitive, so the keyword must match letter case exactly.
            if (area.name.contains(keyword)) {
                matches.add(area);
            }
        }

        manager.pendingAreaCache.put(keyword, matches);

        Logger.log("SEARCH-AFTER- " + matches + "\n" + manager.pendingAreaCache);

        EventBus.getDefault().post(new MyAreaEvent(103).setType(1).setAreaList(matches));
    }
}
