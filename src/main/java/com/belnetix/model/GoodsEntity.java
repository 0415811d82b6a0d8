package com.belnetix.model;

import belnetix.base.model.BaseEntity;

/**
 * A goods line of a maintenance booking: the item's title and the goods' name.
 */
public class GoodsEntity extends BaseEntity {
    private String name;
    private String title;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
