/*
 * Event tagged with a mode constant; its three constants have the same names and values as
 * DrinksEvent's.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class SavedDrinksEvent extends BaseEvent {

	public static final int MODE_GET = 1;
	public static final int MODE_PAY = 2;
	public static final int MODE_PAYFAILED = 3;


	/**
	 * Stays 0, matching no constant, until setMode is called.
	 */
	public int mode;

	public SavedDrinksEvent(int eventCode) {
		super(eventCode);
	}

	public SavedDrinksEvent setMode(int mode){
		this.mode = mode;
		return this;
	}
}
