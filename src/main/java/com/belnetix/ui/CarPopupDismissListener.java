/*
 * When the first-car popup closes, in any way, marks the settings so the add-car prompt is not
 * shown again. It saves them under the current login account and shows a long toast with the later
 * tip.
 */
package com.belnetix.ui;

import android.widget.PopupWindow;
import android.widget.Toast;

import belnetix.base.loader.LoginManager;

import com.belnetix.R;

final class CarPopupDismissListener implements PopupWindow.OnDismissListener
{
    final CarCountCallback owner;

    CarPopupDismissListener(CarCountCallback carCountCallback)
    {
        this.owner = carCountCallback;
    }

    @Override
    public final void onDismiss()
    {
        // Setting dontAddCar is what makes CarAddCheckListener skip the count query on later runs.
        owner.settings.dontAddCar = true;
        final LoginManager loginM = LoginManager.getDefaultInstance();
        final LoginManager loginM2 = LoginManager.getDefaultInstance();
        final String account = loginM.getLoginAccount().account;
        loginM2.saveSettings(account, owner.settings);

        Toast.makeText(this.owner.owner.activity, R.string.car_number_later_tip,
                Toast.LENGTH_LONG).show();
    }
}
