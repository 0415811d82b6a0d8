/*
 * Reacts to the saved-account popup on the login screen. Choosing an account fills the login
 * fields with it. When one account is left, it is shown and the more-accounts button is hidden. A
 * removed account is cleared from the input fields and from the _c config store.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.SavedAccount;

import com.belnetix.ui.popupwindow.OldCarNumberCallback;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

final class SavedAccountPopupListener implements OldCarNumberCallback
{
    final SavedAccountsPreDrawListener owner;

    SavedAccountPopupListener(SavedAccountsPreDrawListener savedAccountsPreDrawListener)
    {
        this.owner = savedAccountsPreDrawListener;
    }

    @Override
    public void onAccountChosen(SavedAccount choosedAccount)
    {
        owner.activity.showAccount(choosedAccount);
    }

    @Override
    public void onOnlyAccountLeft(SavedAccount account)
    {
        owner.activity.showAccount(account);
        owner.activity.accountMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onAccountRemoved(SavedAccount removedAccount)
    {
        // 如果输入框中的用户名与删除的帐号是同一个，清空输入框
        if (removedAccount.account
                .equals(owner.activity.accountEdit.getText().toString()))
        {
            owner.activity.accountEdit.setText(null);
            owner.activity.passwordEdit.setText(null);
        }

        // 删除密码
        LoginManager.getDefaultInstance();
        String key = removedAccount.key;
        // If the stored _l entry equals the removed account's key, that entry is removed as well,
        // so it no longer matches a key whose entry is gone.
        if (((String) ConfigStore.get("_c", AppContext.get(), "_l", "")).equals(key))
        {
            ConfigStore.remove("_c", AppContext.get(), "_l");
        }
        ConfigStore.remove("_c", AppContext.get(), key);

    }
}
