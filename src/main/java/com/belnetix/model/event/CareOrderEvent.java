/*
 * Event with no data beyond the integer code passed to BaseEvent.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class CareOrderEvent extends BaseEvent {
	public CareOrderEvent(int eventCode) {
		super(eventCode);
	}
}
