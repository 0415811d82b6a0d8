/*
 * Builds a drinks payment order from the first savedCount saved drinks in DrinksManager. Each
 * drink contributes its id, currently chosen quantity (tempNumber) and type. The result is wrapped
 * as {"goodsInfo":[...]} and sent with the login token; PayDrinksCallback handles the outcome.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import belnetix.base.loader.LoginManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.handler.DrinksManager;
import com.belnetix.model.SavedDrinks;
import com.belnetix.model.requests.PayDrinksOrderRequest;

final class PayDrinksClickListener implements View.OnClickListener {
	final SavedDrinksAdapter adapter;
	PayDrinksClickListener(SavedDrinksAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		JSONObject orderJSONObject = new JSONObject();
		JSONArray goodInfoArray = new JSONArray();
		// Uses the fragment's savedCount as the bound, so the manager's list must hold at least
		// that many entries.
		for (int i = 0; i < adapter.savedDrinksFragment.savedCount; i++) {
			SavedDrinks selectedDrinks = (SavedDrinks) DrinksManager.getInstance().savedDrinks.get(i);
			JSONObject goodObject = new JSONObject();
			goodObject.put("goodsId", selectedDrinks.getId());
			goodObject.put("number", selectedDrinks.getTempNumber());
			goodObject.put("type", selectedDrinks.getType());
			goodInfoArray.add(goodObject);
		}
    	
		// Two drinks give for example {"goodsInfo":[{"goodsId":..,"number":2,"type":..},{...}]}.
		orderJSONObject.put("goodsInfo", goodInfoArray);
		DrinksManager drinksManager = DrinksManager.getInstance();
    	// The fragment's keyword goes in as the shop id and its pageIndex as the table number.
    	PayDrinksOrderRequest request = new PayDrinksOrderRequest(
        		LoginManager.getDefaultInstance().getLoginAccount().token)
	        .setShopId(adapter.savedDrinksFragment.keyword)
	        .setRequestJson(orderJSONObject.toJSONString())
	        .setTableNumber(adapter.savedDrinksFragment.pageIndex)
	        .setPayPwd("")
	        .setTotalPrice(0d);
    	
    	drinksManager.payDrinksOrder(request, new PayDrinksCallback(this));
	}
}
