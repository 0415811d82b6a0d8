/*
 * Event with only an integer code, forwarded to BaseEvent's constructor.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class GenOrderEvent extends BaseEvent {
	public GenOrderEvent(int eventCode) {
		super(eventCode);
	}
}
