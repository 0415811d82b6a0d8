package com.belnetix.widget.wheelview;

import java.util.List;

/**
 * The items of a list, shown with toString().
 */
public class ArrayWheelAdapter implements WheelAdapter {
    private final List<?> items;

    public ArrayWheelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }
}
