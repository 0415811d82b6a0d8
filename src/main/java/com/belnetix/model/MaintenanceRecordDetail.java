/*
 * Holds the detail of one booking: account, car, prepaid status and amount, shop id, a formatted
 * date and a status text, plus a transient raw list of goods. Two setters convert their input: the
 * date setter formats epoch milliseconds, and the status setter maps an index to a label. As a
 * result, those getters return display text.
 */
package com.belnetix.model;

import android.text.format.DateFormat;

import belnetix.base.model.BaseEntity;

import java.util.List;

import r.lib.util.Logger;

public class MaintenanceRecordDetail extends BaseEntity {
	/**
	 * Labels indexed by status codes 0, 1 and 2; this static table is shared and read by
	 * setReserveStatus.
	 */
	private static String[] reserveStatusArr = new String[] { "等待中", "已完成", "已过期" };
	private String account;
	private String carNumber;
	private int prepaidStatus;
	private String reserveDate;
	private String reserveStatus;// 0等待中，1已完成，2已过期
	private String prepaidMoney;
	private String shopId;

	/**
	 * A raw List with no element type, so callers cast elements themselves; it is null until
	 * setGoods is called.
	 */
	private transient List goods;

	public void clear() {
		// Empties the held list in place and leaves the field non-null. That list is the same
		// object that was passed to setGoods.
		if (goods != null) {
			goods.clear();
		}
	}

	public String getAccount() {
		return account;
	}
	public String getCarNumber() {
		return carNumber;
	}
	public List getGoods() {
		return goods;
	}

	public int getGoodsSize() {
		Logger.log("goods---------－" + goods);
		// A null list counts as zero goods, so callers need no null check.
		return goods == null ? 0 : goods.size();
	}

	public String getPrepaidMoney() {
		return prepaidMoney;
	}
	public int getPrepaidStatus() {
		return prepaidStatus;
	}
	public String getReserveDate() {
		return reserveDate;
	}
	public String getReserveStatus() {
		return reserveStatus;
	}
	public String getShopId() {
		return shopId;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setGoods(List goods) {
		this.goods = goods;
	}

	public void setPrepaidMoney(String prepaidMoney) {
		this.prepaidMoney = prepaidMoney;
	}

	public void setPrepaidStatus(int prepaidStatus) {
		this.prepaidStatus = prepaidStatus;
	}

	public void setReserveDate(long reserveDate) {
		this.reserveDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", reserveDate).toString();
	}

	public void setReserveStatus(int reserveStatus) {
		// Indexes the label table, so 1 gives the second label. Any value below 0 or above 2
		// throws ArrayIndexOutOfBoundsException.
		this.reserveStatus = reserveStatusArr[reserveStatus];
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
