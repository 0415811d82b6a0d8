/*
 * Event that pairs an integer code with a raw list, which is attached through a setter that
 * returns this for chaining.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.List;

public class AdsEvent extends BaseEvent {
	public List ads;
	
	public AdsEvent(int eventCode) {
		super(eventCode);
	}

	public AdsEvent setAds(List ads) {
		this.ads = ads;
		return this;
	}
}
