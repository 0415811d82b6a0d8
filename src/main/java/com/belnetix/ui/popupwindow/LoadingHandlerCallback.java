/*
 * Handler callback that shows the owner's messages in turn, one every 300 ms, wrapping back to the
 * first, until the owner's stopped flag is set.
 */
package com.belnetix.ui.popupwindow;

import android.os.Handler;
import android.os.Message;

final class LoadingHandlerCallback implements Handler.Callback {
		final LoadingPopupWindow owner;
		private int index;

		LoadingHandlerCallback(LoadingPopupWindow owner) {
			this.owner = owner;
		}

		@Override public final boolean handleMessage(Message msg) {
			if (!owner.stopped) {
				owner.messageText.setText(owner.messages[index++]);
				if (index == owner.messages.length)
					index = 0;
				owner.handler.sendEmptyMessageDelayed(0, 300);
			}
			return true;
		}
	}
