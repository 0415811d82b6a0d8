/*
 * Event describing a shopping-cart action: a mode constant from 1 to 7 plus a position, both set
 * through setters that return this.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class ShoppingCarEvent extends BaseEvent {

	public static final int MODE_ADD = 1;
	public static final int MODE_DELETE = 2;
	public static final int MODE_UPDATE = 3;
	public static final int MODE_GET = 4;
	public static final int MODE_REFRESH = 5;
	public static final int MODE_PAY = 6;
	public static final int MODE_REFRESH_NOTIFY = 7;


	public int mode;
	/**
	 * Defaults to 0, so an unset position reads the same as position 0; modes that do not call
	 * setPosition carry that value.
	 */
	public int position;

	public ShoppingCarEvent(int eventCode) {
		super(eventCode);
	}

	public ShoppingCarEvent setMode(int mode){
		this.mode = mode;
		return this;
	}

	public ShoppingCarEvent setPosition(int position) {
		this.position = position;
		return this;
	}
}
