/*
 * Describes one maintenance option: a title, a description, two image paths for the checked and
 * unchecked look, and two ids. The transient goodsId and selected fields hold screen-side state.
 */
package com.belnetix.model;

import belnetix.base.model.BaseEntity;

import r.lib.util.Logger;

public class MaintenanceItem extends BaseEntity {
	private String title;
	private String checked;
	private String nochecked;
	private String description;
	private String ucId;
	private String gcId;
	public transient String goodsId;
	public transient boolean selected;

	public String getChecked() {
		return checked;
	}
	public String getDescription() {
		return description;
	}
	public String getGcId() {
		return gcId;
	}
	public String getNochecked() {
		return nochecked;
	}
	public String getTitle() {
		return title;
	}
	public String getUcId() {
		return ucId;
	}

	public void setChecked(String checked) {
		Logger.log("赋值");
		// Prepends the server prefix to the given relative path, so getChecked returns a full URL.
		// Passing a path that already has the prefix would add it twice.
		this.checked = "http://www.autoshop.example/pro/"+checked;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setGcId(String gcId) {
		this.gcId = gcId;
	}
	public void setNochecked(String nochecked) {
		// Applies the same prefixing as setChecked, here for the unchecked image.
		this.nochecked = "http://www.autoshop.example/pro/"+nochecked;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUcId(String ucId) {
		this.ucId = ucId;
	}

}
