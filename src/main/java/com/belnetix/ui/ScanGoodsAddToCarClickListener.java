package com.belnetix.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import belnetix.base.loader.LoginManager;
import com.belnetix.handler.ShoppingCarHandler;
import com.belnetix.model.requests.AddToShoppingCarRequest;

/**
 * Adds a scanned item to the cart, or returns it to the caller.
 */
final class ScanGoodsAddToCarClickListener implements View.OnClickListener {
	final ScanGoodsDetailActivity activity;
	final String itemId;
	final String shopId;

	ScanGoodsAddToCarClickListener(ScanGoodsDetailActivity activity,
			String maintenanceItemId, String shopId) {
		this.activity = activity;
		this.itemId = maintenanceItemId;
		this.shopId = shopId;
	}

	@Override
	public final void onClick(View v) {
		// ad type 31 returns the picked item to the caller instead of adding it to the cart
		if (activity.adType == 31) {
			// The caller reads the item id from "maintenance_item_id".
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("maintenance_item_id",
					itemId));
			activity.finish();
		} else {
			ShoppingCarHandler.getInstance().addToCart(
					new AddToShoppingCarRequest(LoginManager
							.getDefaultInstance().getLoginAccount().token,
							itemId, shopId, 0, 1));
		}
	}
}
