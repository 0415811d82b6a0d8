/*
 * Event that carries a list of province strings and a nested list of city strings.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.List;

public class CitiesEvent extends BaseEvent {
	
	public List<String> provinces;
	public List<List<String>> cities; 

	public CitiesEvent(int eventCode) {
		super(eventCode);
	}
	
	/**
	 * Assigns both list references in one call and returns this, so the setter can be chained
	 * after the constructor.
	 */
	public CitiesEvent setProvinces(List<String> provinces,List<List<String>> cities){
		this.provinces = provinces;
		this.cities = cities;
		return this;
	}

}
