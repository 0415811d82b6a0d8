package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.ArrayList;

public class CitiesEvent extends BaseEvent {
	
	public ArrayList provinces;
	public ArrayList cities; 

	public CitiesEvent(int eventCode) {
		super(eventCode);
	}
	
	/**
	 * Also replaces cities, so pass both lists on every call.
	 */
	public CitiesEvent setProvinces(ArrayList provinces,ArrayList cities){
		this.provinces = provinces;
		this.cities = cities;
		return this;
	}

}
