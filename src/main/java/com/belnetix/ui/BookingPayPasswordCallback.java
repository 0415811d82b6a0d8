/*
 * Receives the payment password from the confirm popup and submits the maintenance booking with
 * it. It reaches the booking activity through the owner chain ConfirmPopupRunnable,
 * MaintenanceActionCallback, MaintenanceActionClickListener. The request combines the login token
 * and account, the activity's car number, the JSON handed to the popup runnable, the password and
 * the reservation time shown on screen.
 */
package com.belnetix.ui;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;

import com.belnetix.callback.StringReceiver;
import com.belnetix.model.requests.AddMaintenanceBookRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class BookingPayPasswordCallback implements StringReceiver
{
    final ConfirmPopupRunnable owner;

    BookingPayPasswordCallback(
            ConfirmPopupRunnable confirmPopupRunnable)
    {
        this.owner = confirmPopupRunnable;
    }

    @Override
    public final void accept(String password)
    {
        final LoginAccount loginAccount = LoginManager.getDefaultInstance()
                .getLoginAccount();

        try
        {
            // The time text must match the pattern yyyy年MM月dd日HH时mm分; it is parsed with the
            // device's default time zone into epoch milliseconds and sent as a decimal string.
            owner.owner.owner.activity.dataHandler
                    .bookMaintenance(new AddMaintenanceBookRequest(
                            loginAccount.token)
                            .setAccount(loginAccount.account)
                            .setCarNumber(
                                    owner.owner.owner.activity.carNumber)
                            .setRequestJson(owner.json)
                            .setPayPwd(
                                    password)
                            // 预约时间以毫秒传递
                            .setReserveDate(
                                    Long.toString(new SimpleDateFormat(
                                            "yyyy年MM月dd日HH时mm分")
                                            .parse(owner.owner.owner.activity.mainViewHolder.timerChoosedTV
                                                    .getText().toString())
                                            .getTime())));

        }
        catch (ParseException e)
        {
            // Parsing happens while the request is built, so on a ParseException bookMaintenance
            // is never called and only a stack trace is printed.
            e.printStackTrace();
        }
    }
}
