/*
 * Event whose only state is the integer code it forwards to BaseEvent.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class MaintenanceEvent extends BaseEvent {
	public MaintenanceEvent(int eventCode) {
		super(eventCode);
	}
}
