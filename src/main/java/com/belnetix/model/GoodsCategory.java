package com.belnetix.model;

import belnetix.base.model.BaseEntity;

/**
 * A category of the parts mall. selected marks the category shown in the list.
 */
public class GoodsCategory extends BaseEntity {
    private String categoryId;
    private String title;
    public transient boolean selected;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
