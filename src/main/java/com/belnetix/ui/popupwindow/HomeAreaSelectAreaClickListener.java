/*
 * Handles a tap on an area button: reads the position from the view tag, saves that Area as the
 * logged-in account's chosen area, posts an AreaHandleEvent with code 2 on the default EventBus,
 * then closes the popup.
 */
package com.belnetix.ui.popupwindow;

import android.view.View;

import r.lib.util.Logger;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserSettings;

import com.belnetix.model.Area;
import com.belnetix.model.event.AreaHandleEvent;

import de.greenrobot.event.EventBus;

/**
 * 切换地区点击监听
 */
final class HomeAreaSelectAreaClickListener
		implements View.OnClickListener {
	final HomeAreaChoosePopupWindow window;

	HomeAreaSelectAreaClickListener(
			HomeAreaChoosePopupWindow window) {
		this.window = window;
	}

	@Override public final void onClick(View v) {
			// The tag is the position HomeAreaAdapter set when binding the row; a missing tag
			// fails when it is unboxed.
			int position = (Integer) v.getTag();
			Logger.log("oniten click - " + position);
			final Area area = window.adapter.getItem(position);

			LoginAccount loginAccount = LoginManager.getInstance(null).getLoginAccount();
			UserSettings settings = LoginManager.getInstance(null)
					.getSettings(loginAccount.account);
			// The new id and name are saved with parentIsRoot cleared, so the choice is stored for
			// this account.
			settings.parentIsRoot = false;
			settings.areaId = area.id;
			settings.areaName = area.name;
			LoginManager.getInstance(null).saveSettings(loginAccount.account,
					settings);

			EventBus.getDefault().post(new AreaHandleEvent(2));
			window.dismiss();
	}
}
