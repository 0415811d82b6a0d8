/*
 * Before the login screen first draws, reads the saved accounts from the _c config store, builds
 * the saved-account popup when any are found, and fills in and logs in the account passed in. Each
 * stored value is decoded by StringCodec into an account and a password joined by &, under the
 * entry's key; the _l entry is left out. Popup choices go through SavedAccountPopupListener, and
 * automatic login is skipped when the launching intent carries donotLogin, as
 * LoginRedirectCallback sets.
 */
package com.belnetix.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginRequest;
import belnetix.base.model.SavedAccount;
import belnetix.base.ui.StringCodec;

import com.belnetix.ui.popupwindow.OldCarNumberPopupWindow;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

final class SavedAccountsPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    final LoginActivity activity;

    final SavedAccount account;

    private boolean loaded;

    SavedAccountsPreDrawListener(LoginActivity loginActivity, SavedAccount savedAccount)
    {
        this.activity = loginActivity;
        this.account = savedAccount;
        loaded = false;
    }

    @Override
    public final boolean onPreDraw()
    {
        // Pre-draw runs before every frame; the flag limits this work to the first, and returning
        // true always lets drawing go on.
        if (!loaded)
        {
            loaded = true;

            LoginManager.getDefaultInstance();
            Map<String, ?> accs = ConfigStore.getAll("_c", AppContext.get());

            if (accs.containsKey("_l"))
            {
                accs.remove("_l");
            }
            List<SavedAccount> accounts = new ArrayList<SavedAccount>();
            SavedAccount a;
            Set<String> keys = accs.keySet();
            // Entries are parsed only when more than one key remains after _l is dropped, so a
            // single saved entry gives an empty list and no popup.
            if (keys.size() > 1)
            {
                for (String key : keys)
                {
                    Object value = accs.get(key);
                    if (value != null && !TextUtils.isEmpty((String) value))
                    {
                        // The decoded text must contain &; the part before it becomes the account
                        // and the part after it the password.
                        String[] kv = StringCodec.decode((String) value).split("&");
                        a = new SavedAccount(key, kv[0], kv[1]);
                        accounts.add(a);
                    }
                }
            }

            if (accounts.size() > 0)
            {
                activity.accountMoreView.setVisibility(View.VISIBLE);
                activity.accountMoreView.setOnClickListener(this.activity);

                // Rows are 35 dp high and the popup is five rows tall at the anchor's width, e.g.
                // 105 px per row at density 3 gives 525 px.
                final int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        35, this.activity.getResources().getDisplayMetrics());

                activity.carNumberPopup = new OldCarNumberPopupWindow(this.activity, this.activity.carNumberAnchor.getWidth(),
                        itemHeight * 5);
                activity.carNumberPopup.setCarNumbers(accounts);
                activity.carNumberPopup.setListener(new SavedAccountPopupListener(this));
            }

            // 自动登录
            if (account != null)
            {
                // The account is filled in even when automatic login is then skipped.
                activity.showAccount(account);

                // 带有 donotLogin 标记时不自动登录
                if (!activity.getIntent().getBooleanExtra("donotLogin", false))
                {
                    // Logs in with the saved account, password and the push client id for this
                    // device.
                    LoginManager.getInstance(activity.getApplicationContext()).login(
                            new LoginRequest(account.account, account.pwd,
                                    PushManager.getInstance().getClientid(
                                            activity.getApplicationContext())));
                }
            }
        }
        return true;
    }
}
