/*
 * Event that carries an integer code and one Goods object, attached through a setter that returns
 * this.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import com.belnetix.model.Goods;

public class GoodsEvent extends BaseEvent {

	public Goods goods;

	public GoodsEvent(int eventCode) {
		super(eventCode);
	}
	
	public GoodsEvent setGoods(Goods goods){
		this.goods = goods;
		return this;
	}
}
