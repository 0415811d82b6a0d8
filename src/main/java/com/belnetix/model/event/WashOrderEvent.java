/*
 * Event that holds only the integer code passed to BaseEvent.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class WashOrderEvent extends BaseEvent {
	public WashOrderEvent(int eventCode) {
		super(eventCode);
	}
}
