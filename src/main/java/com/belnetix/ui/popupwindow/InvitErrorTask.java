/*
 * Runnable that reports a failed invite share with a toast. Only the simple class name decides:
 * the two WeChat exceptions get the no-WeChat message, and any other Throwable gets the generic
 * failure message.
 */
package com.belnetix.ui.popupwindow;

import android.widget.Toast;

import com.belnetix.R;

final class InvitErrorTask implements Runnable {
			final InvitPopupWindow window;
			final Throwable error;

			InvitErrorTask(InvitPopupWindow window, Throwable error) {
				this.window = window;
				this.error = error;
			}

			@Override public final void run() {
				if (("WechatClientNotExistException").equals(error.getClass().getSimpleName())
						|| ("WechatTimelineNotSupportedException").equals(error
						.getClass().getSimpleName())) {
					Toast.makeText(window.getContentView().getContext(),
							R.string.share_img_failed_with_no_wechat,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(window.getContentView().getContext(),
							R.string.share_img_result_failed, Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
