/*
 * Manager page for changing the server address that ApiHelper uses. The field starts with the
 * current address. Choosing the menu item applies a non-empty value to ApiHelper and saves it in
 * ConfigStore under app.manage.server.address.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import belnetix.base.network.ApiHelper;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;

import r.lib.util.ConfigStore;

public class ManagerActivity extends CLBBaseActivity {

    private EditText serverAddressEdit;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_manager, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle(false, "管理页面");
        getTitleBar().showBackView(new ManagerBackClickListener(this));

        serverAddressEdit = (EditText) findViewById(R.id.m_server_address);
        serverAddressEdit.setText(ApiHelper.getInstance().getServerAddress());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "保存");
        ((SupportMenuItem) menu.getItem(0)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item leads here, since the item id is not checked; the only item added is the
        // save entry.
        String serverAddress = serverAddressEdit.getText().toString();
        // Empty input is not applied or stored, and the toast after this block is shown either
        // way.
        if (!TextUtils.isEmpty(serverAddress)) {
            ApiHelper.getInstance().setServerAddress(serverAddress);
            ConfigStore.put("app.configure",
                    getApplicationContext(), "app.manage.server.address", serverAddress);
        }
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        return true;
    }
}
