/*
 * Event that adds nothing to BaseEvent beyond the integer code it forwards.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class GenerateOrderEvent extends BaseEvent {
	public GenerateOrderEvent(int eventCode) {
		super(eventCode);
	}
}
