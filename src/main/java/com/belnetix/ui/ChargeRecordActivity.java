/*
 * Displays the charge record screen with its title and a back button handled by
 * ChargeRecordBackClickListener.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;

import belnetix.base.ui.CLBBaseActivity;
import com.belnetix.R;

public class ChargeRecordActivity extends CLBBaseActivity {
    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_charge_record, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initTitle(false, getResources().getString(R.string.title_chargerecord));
        getNavigationBar().showBackView(new ChargeRecordBackClickListener(this));
    }
}
