/*
 * Event that pairs a mode constant (get, pay or abort) with an Order, both set through setters
 * that return this for chaining.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import com.belnetix.model.Order;

public class OrderDetailEvent extends BaseEvent {

	public static final int MODE_GET = 1;
	public static final int MODE_PAY = 2;
	public static final int MODE_ABORT = 3;


	/**
	 * Defaults to 0, which matches none of the constants 1 to 3.
	 */
	public int mode;

	public Order order;

	public OrderDetailEvent(int eventCode) {
		super(eventCode);
	}

	public OrderDetailEvent setMode(int mode){
		this.mode = mode;
		return this;
	}

	public OrderDetailEvent setOrder(Order order){
		this.order = order;
		return this;
	}
}
