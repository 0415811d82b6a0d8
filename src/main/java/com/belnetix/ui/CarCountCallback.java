/*
 * Receives the car count loaded for the home screen and, when it is zero, shows the car-number
 * popup with the first-use tip at the top of the root layout. The popup's dismiss listener carries
 * these settings so the prompt can be turned off afterwards. Message, success and failure
 * callbacks do nothing.
 */
package com.belnetix.ui;

import android.view.Gravity;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import belnetix.base.model.UserSettings;

import com.belnetix.R;
import com.belnetix.ui.popupwindow.CarNumberPopupWindow;

final class CarCountCallback implements ValueCallback
{
    final CarAddCheckListener owner;

    final UserSettings settings;

    CarCountCallback(CarAddCheckListener owner, UserSettings setting)
    {
        this.owner = owner;
        this.settings = setting;
    }

    @Override
    public final void onMessage(ResponseMessage responseMessage)
    {

    }

    @Override
    public final void onValue(Object value)
    {
        // The value must be a non-null Integer, since it is unboxed for the comparison with 0.
        final Integer carCount = (Integer) value;

        Logger.log("数量－" + carCount);

        if (carCount == 0)
        {
            CarNumberPopupWindow popup = new CarNumberPopupWindow(
                    CarCountCallback.this.owner.activity);
            popup.setOnDismissListener(new CarPopupDismissListener(CarCountCallback.this));
            popup.setTip(CarCountCallback.this.owner.activity.getResources().getString(
                    R.string.car_number_first_use_tip));
            popup.showAtLocation(CarCountCallback.this.owner.activity.getRootLayout(), Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void success()
    {
    }

    @Override
    public void failed()
    {
    }
}
