/*
 * Global-layout listener that, on its first call, sets each of the invite popup's five share
 * buttons to a third of the share row's width after subtracting 16dp. Later calls do nothing.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;

final class InvitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		final InvitPopupWindow window;
		final Context context;
		private boolean laidOut;

		InvitLayoutListener(InvitPopupWindow window, Context context) {
			this.window = window;
			this.context = context;
		}

		@Override public final void onGlobalLayout() {
			// The flag makes the work run once; setting new layout params causes another layout
			// pass, which would otherwise run this again.
			if (!laidOut) {
				laidOut = true;
				int totalWidth = window.holder.shareLL.getWidth();
				GridLayout.LayoutParams gridParams = (GridLayout.LayoutParams) window.holder.shareQQBtn
						.getLayoutParams();
				// 减去16dp后三等分宽度
				int childSize = (int) ((totalWidth - TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
								context.getResources().getDisplayMetrics())) / 3.0f);
				// Example: a 720px row at density 2 gives (720 - 32) / 3 = 229.33, truncated to
				// 229px per button.
				gridParams.width = childSize;
				window.holder.shareQQBtn.setLayoutParams(gridParams);

				gridParams = (GridLayout.LayoutParams) window.holder.shareQZoneBtn
						.getLayoutParams();
				gridParams.width = childSize;
				window.holder.shareQZoneBtn.setLayoutParams(gridParams);

				gridParams = (GridLayout.LayoutParams) window.holder.shareWeChatBtn
						.getLayoutParams();
				gridParams.width = childSize;
				window.holder.shareWeChatBtn.setLayoutParams(gridParams);

				gridParams = (GridLayout.LayoutParams) window.holder.shareWeChatMomentsBtn
						.getLayoutParams();
				gridParams.width = childSize;
				window.holder.shareWeChatMomentsBtn.setLayoutParams(gridParams);

				gridParams = (GridLayout.LayoutParams) window.holder.shareSinaBtn
						.getLayoutParams();
				gridParams.width = childSize;
				window.holder.shareSinaBtn.setLayoutParams(gridParams);
			}
		}
	}
