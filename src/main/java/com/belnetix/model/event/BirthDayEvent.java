/*
 * Event that carries a list of year strings and a nested list of month strings.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.List;

public class BirthDayEvent extends BaseEvent {
	
	public List<String> years;
	public List<List<String>> monthes; 

	public BirthDayEvent(int eventCode) {
		super(eventCode);
	}
	
	/**
	 * Both lists are assigned in one call and stored as references, and the instance is returned
	 * for chaining.
	 */
	public BirthDayEvent setYearMonth(List<String> years,List<List<String>> monthes){
		this.years = years;
		this.monthes = monthes;
		return this;
	}

}
