package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.ArrayList;

public class BirthDayEvent extends BaseEvent {
	
	public ArrayList years;
	public ArrayList monthes; 

	public BirthDayEvent(int eventCode) {
		super(eventCode);
	}
	
	/**
	 * Sets both lists in one call; neither is checked or copied.
	 */
	public BirthDayEvent setYearMonth(ArrayList years,ArrayList monthes){
		this.years = years;
		this.monthes = monthes;
		return this;
	}

}
