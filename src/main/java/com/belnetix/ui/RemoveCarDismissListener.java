/*
 * Removes the car shown in the detail dialog when the dialog closes after the user confirms.
 */
package com.belnetix.ui;

import android.content.DialogInterface;
import android.view.View;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.RemoveCarRequest;
import com.belnetix.ui.dialog.AnimatedDialog;

final class RemoveCarDismissListener implements DialogInterface.OnDismissListener {
	final MyCarListAdapter owner;
	/**
	 * Despite its name, this holds the car detail dialog whose confirmed flag is checked.
	 */
	final AnimatedDialog goodsItem;
	/**
	 * The view's tag must be an Integer position into the adapter's cars, or the cast fails.
	 */
	final View anchorView;

	RemoveCarDismissListener(MyCarListAdapter owner,
			AnimatedDialog myCarDetailDialog, View v) {
		this.owner = owner;
		this.goodsItem = myCarDetailDialog;
		this.anchorView = v;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Dismissal without confirming sends nothing.
		if (goodsItem.confirmed) {
			CarManager.getInstance().removeCar(
					new RemoveCarRequest(LoginManager.getDefaultInstance()
							.getLoginAccount().token)
							.setCarNumber(owner.getCar(
									(Integer) anchorView.getTag()).carNumber));
		}
	}

}
