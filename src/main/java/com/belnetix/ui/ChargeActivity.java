/*
 * Lets the user choose one of three payment methods on the charge screen.
 * ViewUtils.injectViewsAndClicks fills MainViewHolder and sends clicks on its @OnClick views to
 * onClick. onClick maps each payment row to its checkbox, and selectPayCheckBox keeps at most one
 * box checked, recording it in selectedCheckBox.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;
import com.belnetix.R;

public class ChargeActivity extends CLBBaseActivity implements View.OnClickListener {
    /**
     * Null when no payment method is chosen.
     */
    private CheckBox selectedCheckBox;
    private MainViewHolder viewHolder;

    // Selecting the already selected box only unchecks it.
    private void selectPayCheckBox(CheckBox checkBox) {
        if (this.selectedCheckBox != null) {
            this.selectedCheckBox.setChecked(false);
            // For example, with Alipay checked, tapping the WeChat row unchecks Alipay and checks
            // WeChat, and tapping the WeChat row again leaves nothing checked.
            if (this.selectedCheckBox.getId() == checkBox.getId()) {
                this.selectedCheckBox = null;
                return;
            }
        }
        checkBox.setChecked(true);
        this.selectedCheckBox = checkBox;
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_charge, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case matches a row view's id to that row's checkbox in the holder.
            case R.id.yinLianLayout:
                selectPayCheckBox(this.viewHolder.yinLianCB);
                return;
            case R.id.wxLayout:
                selectPayCheckBox(this.viewHolder.wxPayCB);
                return;
            case R.id.alipayLayout:
                selectPayCheckBox(this.viewHolder.aliPayCB);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initTitle(true, getResources().getString(R.string.title_charge));
        getNavigationBar().showBackView(new ChargeBackClickListener(this));
        this.viewHolder = new MainViewHolder();
        // Passing this as the listener routes clicks on the @OnClick fields to onClick.
        ViewUtils.injectViewsAndClicks(this.viewHolder, getRootView(), this);
    }

    static class MainViewHolder implements DataModel {
        CheckBox aliPayCB;
        @OnClick
        View alipayLayout;
        EditText chargeAmountEdit;
        @OnClick
        View payBtn;
        @OnClick
        View wxLayout;
        CheckBox wxPayCB;
        CheckBox yinLianCB;
        @OnClick
        View yinLianLayout;
    }
}
