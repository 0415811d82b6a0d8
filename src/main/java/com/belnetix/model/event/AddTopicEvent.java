/*
 * Event that carries only an integer code, handed straight to BaseEvent's constructor.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class AddTopicEvent extends BaseEvent {
	public AddTopicEvent(int eventCode) {
		super(eventCode);
	}
}
