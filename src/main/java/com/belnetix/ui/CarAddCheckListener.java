/*
 * Global-layout listener on the home screen that, on its first callback only, checks whether the
 * user has opted out of the add-car prompt. If not, it asks CarManager for the car count and lets
 * CarCountCallback decide whether to prompt.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.UserSettings;

final class CarAddCheckListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final HomeActivity activity;

    private boolean loaded;

    CarAddCheckListener(HomeActivity homeActivity)
    {
        this.activity = homeActivity;
        loaded = false;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Layout callbacks repeat; the loaded flag limits the check to one run per listener
        // instance.
        if (!loaded)
        {
            loaded = true;

            // 如果没有添加车辆，就提示添加
            final String account = LoginManager.getDefaultInstance().getLoginAccount().account;
            final UserSettings settings = LoginManager.getDefaultInstance().getSettings(account);
            if (!settings.dontAddCar)
            {
                CarManager.getInstance().loadCarCount(new CarCountCallback(this, settings));
            }
        }
    }
}
