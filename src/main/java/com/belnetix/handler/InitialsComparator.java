/*
 * Orders Area objects by the first character of their initials, so the area list can be indexed by
 * letter.
 */
package com.belnetix.handler;

import com.belnetix.model.Area;

import java.util.Comparator;

//区域比较器，通过首字母来排序
final class InitialsComparator implements Comparator {

    final AreaHandler manager;

    InitialsComparator(AreaHandler manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        Area area1 = (Area) lhs;
        Area area2 = (Area) rhs;

        // This is the difference of the two characters: B against A gives 1, so A sorts first.
        return area1.initials.charAt(0) - area2.initials.charAt(0);
    }
}
