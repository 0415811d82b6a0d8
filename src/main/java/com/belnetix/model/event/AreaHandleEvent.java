/*
 * Standalone event, not a BaseEvent, that holds a state constant, an Area and a save flag, all
 * filled through chaining setters.
 */
package com.belnetix.model.event;

import com.belnetix.model.Area;

public class AreaHandleEvent {
	public static final int NEED_SELECT_SUB = 1;
	public static final int SELECTED = 2;



	/**
	 * This is 0 only if a caller bypasses the constructor's value, since 0 is neither
	 * NEED_SELECT_SUB nor SELECTED.
	 */
	public int state;
	public Area area;
	public boolean save;

	public AreaHandleEvent(int state){
		this.state = state;
	}

	/**
	 * Stores the given Area in the area field.
	 */
	public AreaHandleEvent setParent(Area area) {
		this.area = area;
		return this;
	}

	public AreaHandleEvent setSave(boolean save) {
		this.save = save;
		return this;
	}

}
