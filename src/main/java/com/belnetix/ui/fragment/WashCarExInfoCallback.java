/*
 * Receives wash information for the extended wash car screen and stores it on the fragment with
 * the fragment's goodsId as its id. If the fragment has a callback, it passes the price to it as a
 * string. It appends a name and value pair of text views for each VIP description. Server messages
 * are shown through the host CLBBaseActivity.
 */
package com.belnetix.ui.fragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.model.GoodsParam;
import com.belnetix.model.WashInfo;

final class WashCarExInfoCallback implements ValueCallback {
	final WashCarExFragment fragment;
	WashCarExInfoCallback(WashCarExFragment f) {
		fragment = f;
	}
	
	@Override
	public void onValue(Object result) {
		WashInfo info = (WashInfo) result;
		
		// A null result leaves the fragment's earlier wash info and views as they were.
		if (info != null) {
			fragment.washInfo = info;
			fragment.washInfo.id = fragment.goodsId;
			
			if (fragment.callback != null) {
				fragment.callback.accept(Double.toString(fragment.washInfo.price));
			}
			
			// Rows are added after whatever washParamVG already holds. Each description adds two
			// views: the name at 16dp in black, then the value at 14dp in dark gray with 12px
			// bottom padding.
			int num = fragment.washInfo.vipDescList.size();
			for (int i = 0; i < num; ++i) {
				GoodsParam param = (GoodsParam) fragment.washInfo.vipDescList.get(i);
				
				TextView tv = new TextView(fragment.getActivity());
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv.setTextColor(Color.BLACK);
				tv.setText(param.name);
				
				fragment.viewHolder.washParamVG.addView(tv);
				
				tv = new TextView(fragment.getActivity());
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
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
