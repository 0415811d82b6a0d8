/*
 * Reacts to the drinks payment request sent by PayDrinksClickListener. It shows and hides the
 * DrinksActivity progress indicator around the request and shows server messages as long toasts.
 * On success it reloads the saved drinks for the same keyword; on failure it opens the order list
 * screen.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;

import belnetix.base.loader.LoginManager;

import app.lib.callback.StateCallback;
import app.lib.message.ResponseMessage;

import com.belnetix.handler.DrinksManager;
import com.belnetix.model.requests.LoadSavedDrinksRequest;
import com.belnetix.ui.DrinksActivity;
import com.belnetix.ui.MyOrderListActivity;

final class PayDrinksCallback implements StateCallback {
    final PayDrinksClickListener payClickListener;

    PayDrinksCallback(PayDrinksClickListener listener) {
        this.payClickListener = listener;
    }

    @Override
    public final void failed() {
    	// On failure the user is sent to MyOrderListActivity instead of staying on this screen.
    	payClickListener.adapter.savedDrinksFragment.startActivity(new Intent(payClickListener.adapter.savedDrinksFragment.getActivity(), MyOrderListActivity.class));
    }

    @Override
    public final void onMessage(ResponseMessage message) {
    	message.showLongToast(payClickListener.adapter.savedDrinksFragment.getActivity());
    }

    /**
     * The host activity must be a DrinksActivity, or the cast throws.
     */
    @Override
    public final void onStateFinish() {
        ((DrinksActivity) payClickListener.adapter.savedDrinksFragment.getActivity()).hideProgress();
    }

    @Override
    public final void onStateStart() {
        ((DrinksActivity) payClickListener.adapter.savedDrinksFragment.getActivity()).showProgress();
    }

    @Override
    public final void success() {
    	// After a successful payment the saved drinks are reloaded with the fragment's current
    	// keyword, so the list shows the remaining quantities.
    	DrinksManager drinksManager = DrinksManager.getInstance();
    	LoadSavedDrinksRequest request = new LoadSavedDrinksRequest(
                LoginManager.getDefaultInstance().getLoginAccount().token,
                payClickListener.adapter.savedDrinksFragment.keyword);
        drinksManager.loadSavedDrinks(request);
    }
}
