/*
 * Event whose only content is the integer code given to BaseEvent.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class DeleteMsgEvent extends BaseEvent {
	public DeleteMsgEvent(int eventCode) {
		super(eventCode);
	}
}
