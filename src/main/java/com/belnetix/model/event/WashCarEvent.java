/*
 * Event that carries an integer code and one WashInfo in the washGoods field, set through a setter
 * that returns this.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import com.belnetix.model.WashInfo;

public class WashCarEvent extends BaseEvent {

	public WashInfo washGoods;

	public WashCarEvent(int eventCode) {
		super(eventCode);
	}
	
	public WashCarEvent setWashGoods(WashInfo washGoods){
		this.washGoods = washGoods;
		return this;
	}
}
