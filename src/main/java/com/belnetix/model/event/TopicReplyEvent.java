/*
 * Event tagged with a mode constant through a chaining setter.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class TopicReplyEvent extends BaseEvent {
	
	/**
	 * The constant values are 1, 4 and 5, not consecutive, and mode stays 0 until setMode runs.
	 */
	public static final int MODE_ADD = 1;
	public static final int MODE_GET = 4;
	public static final int MODE_GET_MORE = 5;


	public int mode;

	public TopicReplyEvent(int eventCode) {
		super(eventCode);
	}

	public TopicReplyEvent setMode(int mode){
		this.mode = mode;
		return this;
	}
}
