/*
 * Event that passes its integer code to BaseEvent and adds no fields.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class DeleteOrderEvent extends BaseEvent {
	public DeleteOrderEvent(int eventCode) {
		super(eventCode);
	}
}
