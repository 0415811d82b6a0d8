/*
 * Event that holds nothing but the integer code handed to BaseEvent.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class MaintenanceItemEvent extends BaseEvent {
	public MaintenanceItemEvent(int eventCode) {
		super(eventCode);
	}
}
