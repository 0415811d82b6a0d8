package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;

import belnetix.base.ui.CLBBaseActivity;

/**
 * Only the title and the back action are set up here.
 */
public class ChargeRecordActivity extends CLBBaseActivity {
    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(2130968606, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initTitle(false, getResources().getString(2131165510));
        getNavigationBar().showBackView(new ChargeRecordBackClickListener(this));
    }
}
