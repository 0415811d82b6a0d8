package com.belnetix.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Walks through the activity's icons, one every 500 ms, and then opens the home screen. Each
 * message's what field holds the index just shown. The next message carries index+1. For 3 icons,
 * what 1 schedules 2, and what 2 posts the home runnable. While the activity is registering,
 * messages are dropped and the chain stops.
 */
final class RegisterCountdownCallback implements Handler.Callback {
	private int currentIndex;
	final RegisterActivity activity;

	RegisterCountdownCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// steps through the icons every 500 ms, then opens the home screen
		if (!activity.registering) {
			currentIndex = msg.what;
			if (++currentIndex < activity.iconResIds.length) {
				activity.getHandler()
						.sendEmptyMessageDelayed(currentIndex, 500);
			} else {
				activity.getHandler().postDelayed(
						new RegisterHomeDelayRunnable(this), 500);
			}
		}
		// True marks every message as handled, including those dropped while registering.
		return true;
	}
}
