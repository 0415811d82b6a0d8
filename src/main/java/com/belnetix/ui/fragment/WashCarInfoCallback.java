/*
 * Receives wash information for the wash car screen and stores it on the fragment with the
 * fragment's goodsId as its id. It fills four price labels with the base price and the three VIP
 * prices, each followed by the price-unit string. It then appends a name and value pair of text
 * views for each VIP description. Server messages are shown through the host CLBBaseActivity;
 * success and failed do nothing.
 */
package com.belnetix.ui.fragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.model.GoodsParam;
import com.belnetix.model.WashInfo;

final class WashCarInfoCallback implements ValueCallback {
	final WashCarFragment fragment;
	WashCarInfoCallback(WashCarFragment f) {
		fragment = f;
	}
	
	@Override
	public void onValue(Object result) {
		WashInfo info = (WashInfo) result;
		
		// A null result changes nothing on the fragment.
		if (info != null) {
			fragment.washInfo = info;
			fragment.washInfo.id = fragment.goodsId;
			
			// Each price is appended in its default string form, directly followed by the unit
			// text from resources.
			fragment.viewHolder.level0PriceTV.setText(new StringBuilder().append(fragment.washInfo.price).append(fragment.getResources().getString(R.string.wash_car_price_unit)));
			fragment.viewHolder.level1PriceTV.setText(new StringBuilder().append(fragment.washInfo.vipOne).append(fragment.getResources().getString(R.string.wash_car_price_unit)));
			fragment.viewHolder.level2PriceTV.setText(new StringBuilder().append(fragment.washInfo.vipTwo).append(fragment.getResources().getString(R.string.wash_car_price_unit)));
			fragment.viewHolder.level3PriceTV.setText(new StringBuilder().append(fragment.washInfo.vipThree).append(fragment.getResources().getString(R.string.wash_car_price_unit)));
			
			// Each description adds two views to washParamVG and keeps any children already there:
			// the name at 14dp in black, then the value at 12dp in dark gray with 12px bottom
			// padding.
			int num = fragment.washInfo.vipDescList.size();
			for (int i = 0; i < num; ++i) {
				GoodsParam param = (GoodsParam) fragment.washInfo.vipDescList.get(i);
				
				TextView tv = new TextView(fragment.getActivity());
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				tv.setTextColor(Color.BLACK);
				tv.setText(param.name);
				
				fragment.viewHolder.washParamVG.addView(tv);
				
				tv = new TextView(fragment.getActivity());
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				tv.setTextColor(Color.DKGRAY);
				tv.setText(param.paramValue);
				tv.setPadding(0, 0, 0, 12);
				
				fragment.viewHolder.washParamVG.addView(tv);
			}
		}
	}

	@Override
	public void success() {
	}

	@Override
	public void failed() {
	}

	@Override
	public void onMessage(ResponseMessage rm) {
		((CLBBaseActivity)fragment.getActivity()).showMessage(rm.resolveMessage(fragment.getResources()));		
	}
}
