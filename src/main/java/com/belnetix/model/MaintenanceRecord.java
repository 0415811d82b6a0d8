/*
 * Holds one booking record: account, car number, content, prepaid amount, id, a numeric status and
 * the booking time. The time arrives as epoch milliseconds and is kept only as formatted text, so
 * the raw number cannot be read back. applyValues is empty, so no post-load step changes the
 * fields.
 */
package com.belnetix.model;

import android.text.format.DateFormat;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

public class MaintenanceRecord extends BaseEntity implements ListItem {
	private String account;
	private String car_number;
	private String content;
	private double prepaid_money;
	private String id;
	/**
	 * Kept as a long; unlike in MaintenanceRecordDetail, its values are not mapped to label text
	 * here.
	 */
	private long reserve_status;
	private String reserve_date;
	/** Picked in the booking list's edit mode; not sent or stored. */
	public transient boolean selected;

	public String getAccount() {
		return account;
	}
	public String getCar_number() {
		return car_number;
	}
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public double getPrepaid_money() {
		return prepaid_money;
	}
	public String getReserve_date() {
		return reserve_date;
	}
	public long getReserve_status() {
		return reserve_status;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPrepaid_money(double prepaid_money) {
		this.prepaid_money = prepaid_money;
	}
	/**
	 * Takes epoch milliseconds and stores formatted local time, so the getter returns text. "HH"
	 * gives hours 00-23, so midnight reads 00.
	 */
	public void setReserve_date(long reserve_date) {
		// The device's default time zone decides the hour shown, so the same milliseconds read
		// differently in different zones.
		this.reserve_date = DateFormat.format("yyyy-MM-dd HH:mm:ss", reserve_date).toString();
	}
	public void setReserve_status(long reserve_status) {
		this.reserve_status = reserve_status;
	}
	@Override
	public void applyValues(Object source) {
	}
}
