/*
 * Global-layout listener that, on its first call, sets each of the image share popup's five
 * buttons to a third of the share row's width after subtracting 16dp. Later calls do nothing.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;

final class ImgShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		final ImgSharePopupWindow window;
		final Context context;
		private boolean laidOut;

		ImgShareLayoutListener(ImgSharePopupWindow window, Context context) {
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
				// Example: a 1080px row at density 3 gives (1080 - 48) / 3 = 344px per button; the
				// cast drops any fraction.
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
