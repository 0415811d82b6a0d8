/*
 * Runs on the UI thread to show the payment-password confirmation popup for a maintenance booking.
 * The popup gets a fixed title and amount and is shown at the top of the booking activity's root
 * layout.
 */
package com.belnetix.ui;

import android.view.Gravity;

import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;

final class ConfirmPopupRunnable implements Runnable
{
    final MaintenanceActionCallback owner;

    final String json;

    ConfirmPopupRunnable(MaintenanceActionCallback maintenanceActionCallback,
            String s1)
    {
        this.owner = maintenanceActionCallback;
        this.json = s1;
    }

    @Override
    public final void run()
    {
        // 弹出确认提示框
        if (null == owner.owner.activity.confirmPwdPopup)
        {
            // The popup is created once and reused; each run hands it a password listener with
            // its own json.
            owner.owner.activity.confirmPwdPopup = new ConfirmPwdPopupWindow(
                    owner.owner.activity);
        }

        // Replacing the listener on every run means a password typed into the reused popup is
        // submitted with the json of the latest run.
        owner.owner.activity.confirmPwdPopup
                .setPasswordListener(new BookingPayPasswordCallback(
                        ConfirmPopupRunnable.this));

        owner.owner.activity.confirmPwdPopup.setTitle("保养预约预付款");
        // The amount is the fixed string 100, not a value taken from the booking JSON.
        owner.owner.activity.confirmPwdPopup.setMoney("100");

        owner.owner.activity.confirmPwdPopup.showAtLocation(owner.owner.activity.getRootLayout(),
                Gravity.TOP, 0, 0);
    }
}
