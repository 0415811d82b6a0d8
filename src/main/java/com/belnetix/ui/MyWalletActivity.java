/*
 * Shows the wallet's balance and credit, with buttons to charge and to view records. onCreate
 * injects views and clicks with this activity as listener, and the title bar's back view uses it
 * too. Each onResume sends a CredBalanceRequest. A UserWalletEvent of state 103 refreshes the
 * three text views from the current login account rather than from the event, and 105 shows a
 * toast.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserWalletEvent;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

/**
 * name MyWalletActivity
 * description 我的钱包
 */
public class MyWalletActivity extends CLBBaseActivity implements View.OnClickListener {

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_my_wallet, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.walletChargeBtn:
                startActivity(new Intent(MyWalletActivity.this, ChargeActivity.class));
                break;
            case R.id.walletRecordBtn:
                startActivity(new Intent(MyWalletActivity.this, ChargeRecordActivity.class));
                break;
            default:
                // Any other view, including the title bar's back view, closes the screen.
                finish();
                break;
        }
    }

    /**
     * createContent
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(true, getResources().getString(R.string.my_wallet));

        getTitleBar().showBackView(this);
        // layout initialized
        viewHolder = new ViewHolder();
        ViewUtils.injectViewsAndClicks(viewHolder, getContentView(), this);
    }

    /**
     * on-event listener
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UserWalletEvent event) {
        if (event.state == 103) {
            final LoginManager sharedInstance = LoginManager.getInstance(getApplicationContext());
            final LoginAccount loginAccount = sharedInstance.getLoginAccount();

            // Values come from the stored account, e.g. balance 25 shows "25.0" in both fields and
            // credit 30 shows "30".
            viewHolder.walletBalance.setText(Double.toString(loginAccount.balance));
            viewHolder.walletBalanceSmall.setText(Double.toString(loginAccount.balance));
            viewHolder.walletIntegral.setText(Integer.toString(loginAccount.credit));
        } else if (event.state == 105) {
            showToast(event.message.getText(getResources()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final LoginManager sharedInstance = LoginManager.getInstance(getApplicationContext());
        final LoginAccount loginAccount = sharedInstance.getLoginAccount();
        // Sent on every resume, so returning from the charge or record screen requests the balance
        // again.
        LoginManager.getInstance(getApplicationContext()).sendRequest(new CredBalanceRequest(this, loginAccount.token));
    }

    // view-holder
    private ViewHolder viewHolder;

    static class ViewHolder implements DataModel {
        @OnClick
        View walletRecordBtn;
        @OnClick
        View walletChargeBtn;

        public TextView walletBalance;
        public TextView walletBalanceSmall;
        public TextView walletIntegral;
    }
}
