/*
 * Popup that shows the bundled user protocol page in a WebView with agree and disagree buttons.
 * Agree is wired to AgreeClickListener with the caller's listener, disagree to
 * DismissClickListener. The page is loaded each time the popup is shown through either overridden
 * show method.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import app.lib.ui.BasePopup;
import r.lib.util.Logger;

import com.belnetix.R;

public final class UserProtocolPopupWindow extends BasePopup {
	private WebView webView;

	public UserProtocolPopupWindow(final Context context,
			View.OnClickListener agreeListener) {
		super(context);
		webView = (WebView) getContentView().findViewById(R.id.user_protocol_wv);
		getContentView().findViewById(R.id.user_agree_btn)
				.setOnClickListener(new AgreeClickListener(this, agreeListener));
		getContentView().findViewById(R.id.user_disagree_btn)
				.setOnClickListener(new DismissClickListener(this));
	}

	@Override protected final View createContentView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.popup_user_protocol,
				null);
	}

	@Override public final void showAsDropDown(View anchor, int xoff,
			int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		// Loading after the popup is shown means the page reloads on every show instead of once in
		// the constructor.
		webView.loadUrl(
				"file:///android_asset/userProtocal.html");
	}

	@Override
	public final void showAtLocation(View parent, int gravity, int x, int y) {
		Logger.log("showAtLocation-" + parent);
		super.showAtLocation(parent, gravity, x, y);
		webView.loadUrl(
				"file:///android_asset/userProtocal.html");
	}
}
