/*
 * Shows a popup with QQ share, Weibo share and cancel buttons, and sends each tap through a
 * ShareHelper built from the constructor's activity, fragment and share data. The two integer
 * arguments and their validity flag are worked out once and passed unchanged to whichever share
 * call runs. Share taps also reach the optional action listener after the share call. The host
 * must forward its onActivityResult here so the helper receives share results.
 */
package com.belnetix.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.lib.ui.BasePopup;
import belnetix.base.ui.ShareData;
import belnetix.base.ui.ShareHelper;

import com.belnetix.R;

public final class BottomActionPopupWindow
        extends BasePopup implements View.OnClickListener {
    private ShareHelper shareHelper;
    private int arg1, arg2;
    private boolean argsValid;
    private View.OnClickListener actionListener;

    public BottomActionPopupWindow(Activity activity,
            android.support.v4.app.Fragment fragmentManager, ShareData shareData, int arg1, int arg2) {
        super(activity);
        getContentView().findViewById(R.id.share_qq).setOnClickListener(this);
        getContentView().findViewById(R.id.share_weibo)
                .setOnClickListener(this);
        getContentView().findViewById(R.id.action_cancel)
                .setOnClickListener(this);
        shareHelper = new ShareHelper(activity, fragmentManager, shareData);
        this.arg1 = arg1;
        this.arg2 = arg2;
        // Both values must be positive; for example arg1 = 5 and arg2 = 0 gives false, and the raw
        // values are still passed along with the flag.
        argsValid = arg1 > 0 && arg2 > 0;
    }

    @Override protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.popup_action,
                null);
    }

    public final void onActivityResult(int requestCode,
            int resultCode, Intent data) {
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    public final void setActionListener(
            View.OnClickListener listener) {
        actionListener = listener;
    }

    @Override public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.action_cancel:
            dismiss();
            break;

        case R.id.share_weibo:
            shareHelper.shareToWeibo(argsValid, arg1, arg2);
            if (actionListener != null)
                actionListener.onClick(v);
            break;

        case R.id.share_qq:
            shareHelper.shareToQQ(argsValid, arg1, arg2);
            if (actionListener != null)
                actionListener.onClick(v);
            break;
        default:
            break;
        }
        // Runs after every branch, including unknown ids, so any tap closes the popup.
        dismiss();
    }
}
