/*
 * Describes one row of an expandable list: either a group row or a child row, with its positions,
 * the view to reuse, its parent and the reply it shows. toString lists every field for logging.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;

import com.belnetix.model.TopicReply;

final class ExpandableItemView {

    int groupPosition;
    int childPosition;
    boolean isLastChild;
    /** Group is expanded? */
    boolean isExpanded;
    View convertView;
    ViewGroup parent;
    /**
     * Neither constructor sets this, so it stays null until assigned after construction.
     */
    TopicReply reply;
    boolean isGroupItem;

    /**
     * Child-row constructor: isLastChild starts false and isExpanded keeps its default false.
     */
    public ExpandableItemView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        super();
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.isLastChild = false;
        this.convertView = convertView;
        this.parent = parent;
        this.isGroupItem = false;
    }

    /**
     * Group-row constructor: childPosition keeps its default 0, and a group starts out expanded.
     */
    public ExpandableItemView(int groupPosition, View convertView, ViewGroup parent) {
        super();
        this.groupPosition = groupPosition;
        this.isExpanded = true;
        this.convertView = convertView;
        this.parent = parent;
        this.isGroupItem = true;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("ItemView{");
        s.append("groupPosition=").append(groupPosition).append(", childPosition=").append(childPosition);
        s.append(", isLastChild=").append(isLastChild).append(", isExpanded=").append(isExpanded);
        s.append(", convertView=").append(convertView).append(", parent=").append(parent).append(", isGroupItem=").append(isGroupItem).append(", data=").append(reply);
        s.append("}");
        return s.toString();
    }
}
