/*
 * Event that forwards its integer code to BaseEvent and holds nothing else.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

public class CategoryEvent extends BaseEvent {
	
	public CategoryEvent(int eventCode) {
		super(eventCode);
	}
}
