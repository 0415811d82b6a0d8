/*
 * Event that carries a raw area list tagged with one of four type constants, search, list, child
 * list or load; each value is set through a chaining setter.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.List;

public class MyAreaEvent extends BaseEvent {
	public static final int TYPE_SEARCH = 1;
	public static final int TYPE_LIST = 2;
	public static final int TYPE_CHILD_LIST = 3;
	public static final int TYPE_LOAD = 4;

	public List areaList;

	/**
	 * Left at 0 if setType is skipped, and 0 matches none of TYPE_SEARCH through TYPE_LOAD.
	 */
	public int type;

	public MyAreaEvent(int eventCode) {
		super(eventCode);
	}

	public MyAreaEvent setAreaList(List areaList) {
		this.areaList = areaList;
		return this;
	}

	public MyAreaEvent setType(int type) {
		this.type = type;
		return this;
	}
}
