/*
 * Builds an invitation text once, at construction, from a string resource, a base address and a
 * path carrying the current user's id, then lets the user send it. QQ, WeChat and WeChat Moments
 * get text-type shares through ShareSDK, and QZone gets a titled post with an icon. The
 * shareSinaBtn button opens an SMS composer instead of a ShareSDK platform. Results come back
 * through PlatformActionListener and are posted as InvitSuccessTask or InvitErrorTask through the
 * ThreadHelper; cancels are ignored.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.lib.ui.BasePopup;
import r.lib.util.AppContext;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

import belnetix.base.loader.UserInfoManager;
import belnetix.base.ui.ViewUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belnetix.R;

import java.util.HashMap;

/**
 * 分享邀请信息时显示的popupWindow
 *
 */
public final class InvitPopupWindow extends BasePopup implements View.OnClickListener, PlatformActionListener {
    ThreadHelper mainThreadPoster;

    InvitPopupWindowViewHolder holder = new InvitPopupWindowViewHolder();

    /**
     * Fixed in the constructor, so a later change of user is only picked up by a newly built
     * popup.
     */
    private String inviteText, invitePath;

    public InvitPopupWindow(Context context) {
        super(context);

        ViewUtils.injectViewsAndClicks(holder, getContentView(), this);
        setAnimationStyle(R.style.PopupWindowBottomAnimationStyle);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        mainThreadPoster = LoaderManager.getInstance().getThreadHelper(context);

        // The constructor reads getUser().userId, so it expects UserInfoManager to already hold a
        // user.
        invitePath = "/client/user/To?userId="
                + UserInfoManager.getDefaultInstance().getUser().userId;

        // The resource text is followed directly by the base address and invitePath, with no
        // separator added between them.
        StringBuilder sb = new StringBuilder(context.getResources().getString(R.string.share_invite_info));
        sb.append("http://www.roadmate.example/appPro").append(invitePath);

        inviteText = sb.toString();

        getContentView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new InvitLayoutListener(this, context));
    }

    @Override
    protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.invit_popup_window, null);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareQQBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform qq = ShareSDK.getPlatform("QQ");
                qq.setPlatformActionListener(this);
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setShareType(Platform.SHARE_TEXT);
                sp.setText(inviteText);
                qq.share(sp);
            }
            break;

            case R.id.shareWeChatBtn: {

                ShareSDK.initSDK(getContentView().getContext());
                Platform wechat = ShareSDK.getPlatform("Wechat");
                wechat.setPlatformActionListener(this);
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(Platform.SHARE_TEXT);
                sp.setText(inviteText);
                wechat.share(sp);
            }
            break;

            case R.id.shareWeChatMomentsBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform wechatMoments = ShareSDK.getPlatform("WechatMoments");
                wechatMoments.setPlatformActionListener(this);
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_TEXT);
                sp.setText(inviteText);
                wechatMoments.share(sp);
            }
            break;

            // The only branch that sets a title, site and fixed icon image alongside the invite
            // text; no share type is set here.
            case R.id.shareQZoneBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform qZone = ShareSDK.getPlatform("QZone");
                qZone.setPlatformActionListener(this);
                QZone.ShareParams sp = new QZone.ShareParams();
                sp.setTitle("路友召集令");
                sp.setTitleUrl(invitePath);
                sp.setSite("路友");
                sp.setSiteUrl("http://www.roadmate.example/root/root.html");
                sp.setText(inviteText);
                sp.setImageUrl("http://www.roadmate.example/pro/icon.png");
                qZone.share(sp);
            }
            break;

            case R.id.shareSinaBtn: {
                // The text goes out by SMS: smsto: with no number lets the user choose the
                // recipient, and NEW_TASK is needed because the activity is started through
                // AppContext instead of an activity context.
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", inviteText);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().startActivity(intent);
            }
            break;

            // Only these two ids close the popup; share clicks leave it open.
            case R.id.outsideCancelV:
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {
        // The throwable is handed to the error task so it can report the failure.
        mainThreadPoster.post(new InvitErrorTask(this, throwable));
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        mainThreadPoster.post(new InvitSuccessTask(this));
    }

    /**
     * A cancelled share shows nothing and leaves the popup as it is.
     */
    @Override
    public final void onCancel(Platform platform, int action) {
    }
}
