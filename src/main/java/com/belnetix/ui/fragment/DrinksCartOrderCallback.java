/*
 * Reacts to a drinks order submission. It shows the host DrinksActivity's progress indicator while
 * the request runs and hides it afterwards. On success it empties the shared cart and refreshes
 * the totals; on failure it opens the order list. Any server message is shown as a long toast.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;

import app.lib.callback.StateCallback;
import app.lib.message.ResponseMessage;

import com.belnetix.handler.DrinksManager;
import com.belnetix.ui.DrinksActivity;
import com.belnetix.ui.MyOrderListActivity;

final class DrinksCartOrderCallback implements StateCallback {
	final DrinksCartFragment fragment;
	
	DrinksCartOrderCallback(DrinksCartFragment f) {
		fragment = f;
	}
	
	@Override
	public void onStateStart() {
		((DrinksActivity)fragment.getActivity()).showProgress();
	}
	
	@Override
	public void onStateFinish() {
		((DrinksActivity)fragment.getActivity()).hideProgress();
	}
	
	@Override
	public void success() {
		// The cart lives in the DrinksManager singleton, so it is cleared before refreshTotals
		// recomputes from it.
		DrinksManager.getInstance().cart.clear();
		fragment.refreshTotals();
	}
	
	@Override
	public void failed() {
		fragment.startActivity(new Intent(fragment.getActivity(), MyOrderListActivity.class));
	}
	
	@Override
	public void onMessage(ResponseMessage rm) {
		rm.showLongToast(fragment.getActivity());
	}
}
