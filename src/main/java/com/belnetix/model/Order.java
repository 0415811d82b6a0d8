/*
 * Models one order with its ids, type, address, content, total, table and car number, remark, pay
 * status, cancel flag, shop id and date, plus transient ordered items and a selection flag. The
 * date is kept both as epoch milliseconds and as formatted text. setDate and applyValues both
 * rebuild the text from the stored number, so either path keeps getOrderDate in step with date.
 * cancelable turns an integer flag into a boolean, and remark doubles as a new-order marker
 * through isNew.
 */
package com.belnetix.model;

import java.util.List;
import android.text.TextUtils;
import android.text.format.DateFormat;

import belnetix.base.model.BaseEntity;
import belnetix.base.model.ListItem;

import java.util.ArrayList;

import r.lib.util.Logger;

public class Order extends BaseEntity implements ListItem {
	private String id;
	private int orderType;
	private String address;
	private int operateStatus;
	private String content;
	private double totalPrice;
	private int tableNumber;
	private String carNumber;
	private String remark;
	private int status;
	private String orderNumber;
	private int cancelable;
	private String shopId;
	/**
	 * Epoch milliseconds. It is 0 until set, which formats to the epoch start in the device's time
	 * zone.
	 */
	private long date;
	/**
	 * Derived text, refreshed only by setDate and applyValues; no setter assigns it directly.
	 */
	private String dateStr;
	private transient List<ShoppinCarItem> orderGoods;
	public transient boolean selected;
	
	@Override
	public void applyValues(Object source) {
		// 格式化日期
		Logger.log("order applyvalue-" + date);
		// Rebuilds the text from whatever date holds at call time, so it also covers a date field
		// that was assigned without going through setDate.
		dateStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", date).toString();
	}
	
	public boolean cancelable(){
		// Only 1 means the order can be cancelled; 0 or any other value gives false.
		return cancelable == 1;
	}
	public String getAddress() {
		return address;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public String getContent() {
		return content;
	}
	
	public int getGoodsCount(){
		// A null item list counts as zero items.
		return orderGoods == null ? 0 : orderGoods.size();
	}
	
	public String getId() {
		return id;
	}
	public int getOperateStatus() {
		return operateStatus;
	}

	/**
	 * 订单时间
	 */
	public String getOrderDate() {
		return dateStr;
	}

	public List<ShoppinCarItem> getOrderGoods() {
		return orderGoods;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public int getOrderType() {
		return orderType;
	}
	
	public int getPayStatus() {
		// Returns the status field, the same field setStatus writes, even though the getter and
		// setter names differ.
		return status;
	}

	public String getRemark() {
		return remark;
	}

	public String getShopId() {
		return shopId;
	}

	public int getTableNumber() {
		return tableNumber;
	}

	public double getTotalPrice() {
		return totalPrice;
	}
	
	public boolean isNew() {
		// Only a remark of exactly "1" marks the order as new; null, empty or "01" do not.
		return !TextUtils.isEmpty(remark) && "1".equals(remark);
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setCancelable(int cancelable) {
		this.cancelable = cancelable;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setDate(long date) {
		this.date = date;
		// Formats right after storing, so the text always matches the new number. For example, 0
		// on a device set to UTC gives 1970-01-01 00:00:00.
		dateStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", this.date).toString();
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public void setOperateStatus(int operateStatus) {
		this.operateStatus = operateStatus;
	}

	public void setOrderGoods(List<ShoppinCarItem> orderGoods) {
		this.orderGoods = orderGoods;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}


	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTableNumber(int tableNumber) {
		this.tableNumber = tableNumber;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
