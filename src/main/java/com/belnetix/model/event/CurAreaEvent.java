/*
 * Event that holds an integer code and a raw area list; setAreaList stores the list reference and
 * returns this for chaining.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.List;

public class CurAreaEvent extends BaseEvent {
	
	public List areaList;

	public CurAreaEvent(int eventCode) {
		super(eventCode);
	}

	public CurAreaEvent setAreaList(List areaList){
		this.areaList = areaList;
		return this;
	}
}
