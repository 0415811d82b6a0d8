/*
 * Event tagged with one of three mode constants (get, pay, pay failed) through a chaining setter.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class DrinksEvent extends BaseEvent {

	public static final int MODE_GET = 1;
	public static final int MODE_PAY = 2;
	public static final int MODE_PAYFAILED = 3;


	/**
	 * Stays 0 until setMode runs, and 0 matches no MODE constant.
	 */
	public int mode;

	public DrinksEvent(int eventCode) {
		super(eventCode);
	}

	public DrinksEvent setMode(int mode){
		this.mode = mode;
		return this;
	}
}
