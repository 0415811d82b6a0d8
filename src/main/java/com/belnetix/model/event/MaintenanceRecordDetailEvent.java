/*
 * Event that pairs a mode constant (get, pay or abort) with a MaintenanceRecordDetail; both
 * setters return this, so a receiver can read mode alongside record from one chained construction.
 */
package com.belnetix.model.event;

import belnetix.base.model.BaseEvent;

import com.belnetix.model.MaintenanceRecordDetail;

public class MaintenanceRecordDetailEvent extends BaseEvent {

	public static final int MODE_GET = 1;
	public static final int MODE_PAY = 2;
	public static final int MODE_ABORT = 3;


	/**
	 * Defaults to 0, which is outside the constants' range of 1 to 3.
	 */
	public int mode;

	/**
	 * Null unless setRecord is called.
	 */
	public MaintenanceRecordDetail record;

	public MaintenanceRecordDetailEvent(int eventCode) {
		super(eventCode);
	}

	public MaintenanceRecordDetailEvent setMode(int mode){
		this.mode = mode;
		return this;
	}

	public MaintenanceRecordDetailEvent setRecord(MaintenanceRecordDetail record){
		this.record = record;
		return this;
	}
}
