/*
 * Runnable run after a successful image share: shows a success toast, dismisses the popup, then
 * calls onSuccess on the window's mainThreadPoster.
 */
package com.belnetix.ui.popupwindow;

import android.widget.Toast;

import com.belnetix.R;

final class ImgShareSuccessTask implements Runnable {
			final ImgSharePopupWindow window;

			ImgShareSuccessTask(ImgSharePopupWindow window) {
				this.window = window;
			}

			@Override public final void run() {
				Toast.makeText(window.getContentView().getContext(),
						R.string.share_img_result_success, Toast.LENGTH_SHORT)
						.show();
				window.dismiss();
				window.mainThreadPoster.onSuccess();
			}
		}
