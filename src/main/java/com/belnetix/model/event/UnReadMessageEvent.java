/*
 * Event that carries a raw message list and a long unread count, each set through a chaining
 * setter, with a toString that prints both.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import java.util.List;

public class UnReadMessageEvent extends BaseEvent {

	public List messages;
	public long unReadNum;
	
	public UnReadMessageEvent(int eventCode) {
		super(eventCode);
	}
	
	public UnReadMessageEvent setMessage(List messages){
		this.messages = messages;
		return this;
	}

	public UnReadMessageEvent setUnReadNum(long unReadNum) {
		this.unReadNum = unReadNum;
		return this;
	}

	@Override
	public String toString() {
		// The concatenation prints messages through the list's own toString, or "null" when no
		// list was set.
		return "UnReadMessageEvent{" +
				"messages=" + messages +
				", unReadNum=" + unReadNum +
				'}';
	}
}
