package com.belnetix.model;

import belnetix.base.model.BaseEntity;

/**
 * A region (city or district). initials is the index letter the area lists are sorted and
 * grouped by.
 */
public class Area extends BaseEntity {
    public String id;
    public String name;
    public String initials;

    public Area() {
    }

    public Area(String id, String name, String initials) {
        this.id = id;
        this.name = name;
        this.initials = initials;
    }
}
