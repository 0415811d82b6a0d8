/*
 * Session-bound request for /client/goodsOrder/addOrderPay whose fields are all private and filled
 * only through chained setters after the constructor stores the session code.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class PayDrinksOrderRequest extends BaseLoginRequest {
	
	private String payPwd; //支付密码
	private String requestJson;
	private String shopId;
	private int tableNumber;
	/**
	 * totalPrice is a double, so amounts such as 0.1 are held as binary approximations; left
	 * unset, it is 0.0 and tableNumber is 0.
	 */
	private double totalPrice;

	public PayDrinksOrderRequest(String sessionCode) {
		super(sessionCode);
	}

	@Override
	public String getUrl() {
		return ApiHelper.getInstance().prefixBaseUrl("/client/goodsOrder/addOrderPay");
	}
	
	public PayDrinksOrderRequest setPayPwd(String payPwd) {
		this.payPwd = payPwd;
		return this;
	}
	
	public PayDrinksOrderRequest setRequestJson(String requestJson) {
		this.requestJson = requestJson;
		return this;
	}
	
	public PayDrinksOrderRequest setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
	
	public PayDrinksOrderRequest setTableNumber(int tableNumber) {
		this.tableNumber = tableNumber;
		return this;
	}
	
	public PayDrinksOrderRequest setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
}
