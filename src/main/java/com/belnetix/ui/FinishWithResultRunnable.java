/*
 * Closes the order detail screen and hands result code 501 back to the screen that started it.
 */
package com.belnetix.ui;

final class FinishWithResultRunnable implements Runnable {
	final MyOrderDetailActivity activity;

	FinishWithResultRunnable(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The result must be set before finish so the caller receives it.
		activity.setResult(501);
		activity.finish();
	}
}
