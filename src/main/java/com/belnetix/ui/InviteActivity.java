/*
 * Builds an invite message from a string resource, a link and the current user's id, then sends it
 * by SMS, WeChat or QQ depending on which of the three injected views is tapped. For the two
 * social platforms, onClick initialises the share SDK, registers this activity as the platform
 * listener and shares plain text. Share failures come back through onError, which puts the
 * throwable in a message with what 2 and posts it to the activity handler, so handleMessage shows
 * the toast. A completed share posts an empty message with what 1.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import belnetix.base.loader.UserInfoManager;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.belnetix.R;

import java.util.HashMap;

/**
 * 邀请好友界面
 */
public class InviteActivity extends CLBBaseActivity implements Handler.Callback,
        View.OnClickListener, PlatformActionListener {

    /**
     * Built once in onCreate from the default user's id and reused by every share path, so the
     * user id is fixed at creation time.
     */
    private String shareText;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_invite, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化UI
        setCallback(this);
        initTitle(true, getResources().getString(R.string.app_manager_invite_friend));
        getTitleBar().showBackView(new InviteCloseListener(this));
        // Binds the three @OnClick views of InviteViewHolder to this activity, which is why
        // onClick switches on their ids.
        ViewUtils.injectViewsAndClicks(new InviteViewHolder(), getContentView(), this);

        shareText = getResources().getString(R.string.clb_invite_share_content)
                + "http://www.carservice.example/app/client/user/To?userId="
                + UserInfoManager.getDefaultInstance().getUser().userId;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 2, a share error, is handled; any other code, including the 1 posted by
        // onComplete, does nothing here and the method returns false.
        switch (msg.what) {
            case 2: {
                // 失败
                if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()) ||
                        "WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
                    showToast(R.string.ssdk_wechat_client_inavailable);
                } else {
                    showToast(R.string.ssdk_oks_share_failed);
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The toast is not shown here; the error is handed to the activity handler and shown from
        // handleMessage.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = t;
        getHandler().sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inviteContact:
                // 短信邀请
                Intent intentSms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intentSms.putExtra("sms_body", shareText);
                startActivity(intentSms);
                break;
            case R.id.inviteWechat:
                // 微信邀请
                ShareSDK.initSDK(this);
                Platform wechatPlatform = ShareSDK.getPlatform("Wechat");
                wechatPlatform.setPlatformActionListener(this); // 设置分享事件回调
                // 执行分享
                Wechat.ShareParams wechatShareParams = new Wechat.ShareParams();
                wechatShareParams.setShareType(Platform.SHARE_TEXT);
                wechatShareParams.setText(shareText);
                wechatPlatform.share(wechatShareParams);
                break;
            case R.id.inviteQQ:
                // QQ邀请
                ShareSDK.initSDK(this);
                Platform qqPlatform = ShareSDK.getPlatform("QQ");
                qqPlatform.setPlatformActionListener(this); // 设置分享事件回调
                // 执行分享
                QQ.ShareParams qqShareParams = new QQ.ShareParams();
                qqShareParams.setShareType(Platform.SHARE_TEXT);
                qqShareParams.setText(shareText);
                qqPlatform.share(qqShareParams);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap hashMap) {
        getHandler().sendEmptyMessage(1);
    }
}
