/*
 * Session-bound request aimed at /client/upkeeps/categoryInfo, built in two steps: the constructor
 * takes only the session code, then chained setters, each returning this, fill the booking fields.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class AddMaintenanceBookRequest extends BaseLoginRequest {
	
	public String account; //预约人联系方式
	public String carNumber; //预约车牌号
	public String payPwd; //支付密码
	public String requestJson; //预约的项目id列表
	public String reserveDate; //预约时间
	public String shopId; //预约店铺

	/**
	 * Any field whose setter is never called stays null, since this constructor sets none of them.
	 */
	public AddMaintenanceBookRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/upkeeps/categoryInfo");
	}
	
	/**
	 * Each setter returns the same instance, so the calls can be chained in any order before the
	 * request is sent.
	 */
	public AddMaintenanceBookRequest setAccount(String account) {
		this.account = account;
		return this;
	}
	
	public AddMaintenanceBookRequest setCarNumber(String carNumber) {
		this.carNumber = carNumber;
		return this;
	}
	
	public AddMaintenanceBookRequest setPayPwd(String payPwd) {
		this.payPwd = payPwd;
		return this;
	}
	
	public AddMaintenanceBookRequest setRequestJson(String requestJson) {
		this.requestJson = requestJson;
		return this;
	}
	
	public AddMaintenanceBookRequest setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
		return this;
	}
	
	public AddMaintenanceBookRequest setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
}
