/*
 * Account screen that shows the logged-in account name and routes taps. The two edit rows open the
 * password and phone editors, and any other click sent here closes the screen.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;

public class AccountManageActivity extends CLBBaseActivity implements View.OnClickListener {

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_accountedit, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(false, getResources().getString(R.string.acctmgr_title));
        // The back view reuses this listener; its id matches neither case, so the default branch
        // of onClick finishes the activity.
        getTitleBar().showBackView(this);
        TextView phoneTxt = (TextView) findViewById(R.id.acctedit_phone_txt);
        // Assumes a login account is present; a null account would throw on the next line.
        LoginAccount loginAccount = LoginManager.getDefaultInstance().getLoginAccount();
        phoneTxt.setText(loginAccount.account);
        findViewById(R.id.acctedit_editpwd).setOnClickListener(this);
        findViewById(R.id.acctedit_editphone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acctedit_editpwd:
                Intent editpwdIntent = new Intent(this, EditPwdActivity.class);
                startActivity(editpwdIntent);
                break;
            case R.id.acctedit_editphone:
                Intent editphoneIntent = new Intent(this, EditPhoneActivity.class);
                startActivity(editphoneIntent);
                break;
            // Reached by any view other than the two edit rows, such as the title bar back view.
            default:
                finish();
                break;
        }
    }
}
