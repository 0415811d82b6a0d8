/*
 * Event tagged with MODE_BODY or MODE_CATEGORY through a chaining setter.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class ShopAdsEvent extends BaseEvent {

	public static final int MODE_BODY = 1;
	public static final int MODE_CATEGORY = 2;

	/**
	 * Stays 0 if setMode is skipped.
	 */
	public int mode;

	public ShopAdsEvent(int eventCode) {
		super(eventCode);
	}

	public ShopAdsEvent setMode(int mode){
		this.mode = mode;
		return this;
	}
}
