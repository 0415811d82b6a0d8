/*
 * Handles a tap on the home screen's area control by reading the logged-in account's settings and
 * taking one of three paths: open the area chooser when no parent area is stored or the parent is
 * the root, request the parent's areas when the popup has nothing to show yet, or show the area
 * popup with the saved selection.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.UserSettings;

import com.belnetix.handler.AreaHandler;
import com.belnetix.model.requests.AreaRequest;

final class AreaClickListener implements View.OnClickListener
{
    final HomeActivity activity;


    AreaClickListener(HomeActivity homeActivity)
    {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Settings are looked up by the current login account's name, so a login account must
        // exist when this runs.
        final UserSettings settings = LoginManager.getInstance(activity.getApplicationContext())
                .getSettings(LoginManager.getInstance(activity.getApplicationContext())
                        .getLoginAccount().account);

        if (TextUtils.isEmpty(settings.parentAreaId) || settings.parentIsRoot)
        {
            activity.startActivity(new Intent(activity, AreaChooseActivity.class));
        }
        else
        {
            // 已经选择过区域
            if (activity.areaPopup.isAdapterEmpty())
            {
                // The empty area name leaves no child selected, and the popup is not shown on this
                // path; only a refresh of the parent's areas is requested.
                activity.areaPopup.setArea(settings.parentAreaId, "", settings.parentAreaName);
                AreaHandler.getInstance(activity.getApplicationContext()).loadAreasRefresh(
                        new AreaRequest(settings.parentAreaId));
            }
            else
            {
                activity.areaPopup.setArea(settings.parentAreaId, settings.areaName, settings.parentAreaName);
                activity.areaPopup.showAtLocation(activity.getRootLayout(), Gravity.TOP, 0, 0);
            }
        }
    }
}
