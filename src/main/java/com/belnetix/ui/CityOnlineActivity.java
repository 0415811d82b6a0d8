/*
 * Titles the city screen with the user's saved area. It loads the UserSettings of the logged-in
 * account. With no parent area name, the title falls back to the home_menu_4 string. Otherwise the
 * title is the parent name, followed by the area name when the parent is not a root. A root parent
 * with no area id is copied into the area fields and saved back.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.UserSettings;
import belnetix.base.ui.CLBBaseActivity;

import r.lib.util.AppContext;
import com.belnetix.R;

public class CityOnlineActivity extends CLBBaseActivity {
    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_city_online, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String account = LoginManager.getDefaultInstance().getLoginAccount().account;
        LoginManager.getInstance(getApplicationContext());
        UserSettings settings = LoginManager.getSettings(account);
        StringBuilder stringBuilder = new StringBuilder();
        boolean isEmpty = TextUtils.isEmpty(settings.parentAreaName);
        if (!isEmpty) {
            stringBuilder.append(settings.parentAreaName);
            // A root parent area without a chosen sub-area becomes the area itself.
            if (TextUtils.isEmpty(settings.areaId) && settings.parentIsRoot) {
                settings.areaName = settings.parentAreaName;
                settings.areaId = settings.parentAreaId;
                LoginManager.getInstance(getApplicationContext());
                LoginManager.saveSettings(account, settings);
            }
            // For parent "A" with area "B", the title is "A B" under a non-root parent and just
            // "A" under a root parent.
            if (!(TextUtils.isEmpty(settings.areaName) || settings.parentIsRoot)) {
                stringBuilder.append(" ").append(settings.areaName);
            }
        }
        initTitle(true, isEmpty ? AppContext.loadString(R.string.home_menu_4) : stringBuilder.toString());
        getNavigationBar().showBackView(new CityOnlineBackClickListener(this));
    }
}
