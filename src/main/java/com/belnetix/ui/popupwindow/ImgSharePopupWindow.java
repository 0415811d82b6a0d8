/*
 * Bottom sheet that shares one image, set by setImageUrl, to QQ, WeChat, WeChat Moments, QZone or
 * Sina Weibo through ShareSDK. Each share button initialises ShareSDK, gets the platform by name,
 * makes this popup its action listener and sends image-type share parameters. ShareSDK reports
 * results through the PlatformActionListener methods, which post ImgShareSuccessTask or
 * ImgShareErrorTask through the ThreadHelper from LoaderManager; cancels are ignored. The
 * constructor also adds an ImgShareLayoutListener to the content view's layout observer.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.lib.ui.BasePopup;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

import belnetix.base.ui.ViewUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belnetix.R;

import java.util.HashMap;

public final class ImgSharePopupWindow extends BasePopup implements View.OnClickListener, PlatformActionListener{
    /**
     * The share callbacks post their result tasks through this helper instead of running them
     * inline.
     */
    ThreadHelper mainThreadPoster;
    ImgSharePopupWindowViewHolder holder = new ImgSharePopupWindowViewHolder();
    /**
     * Null until setImageUrl is called; every share reads it at click time, so a value set after
     * the popup is shown still takes effect.
     */
    private String imageUrl;

    public ImgSharePopupWindow(Context context) {
        super(context);

        ViewUtils.injectViewsAndClicks(holder, getContentView(), this);
        setAnimationStyle(R.style.PopupWindowBottomAnimationStyle);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        getContentView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ImgShareLayoutListener(this, context));

        mainThreadPoster = LoaderManager.getInstance().getThreadHelper(context);
    }

    @Override
    protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.img_share_popup_window, null);
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareQQBtn: {
                // initSDK runs in every branch, so any button works as the first one pressed; the
                // QQ and Sina branches assign the imageUrl field directly, while the WeChat
                // branches use setImageUrl.
                ShareSDK.initSDK(getContentView().getContext());
                Platform qq = ShareSDK.getPlatform("QQ");
                qq.setPlatformActionListener(this);
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.imageUrl = imageUrl;
                qq.share(sp);
            }
            break;
            case R.id.shareWeChatBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform wechat = ShareSDK.getPlatform("Wechat");
                wechat.setPlatformActionListener(this);
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(imageUrl);
                wechat.share(sp);
            }
            break;
            case R.id.shareWeChatMomentsBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform wechatMoments = ShareSDK.getPlatform("WechatMoments");
                wechatMoments.setPlatformActionListener(this);
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(imageUrl);
                wechatMoments.share(sp);
            }
            break;
            case R.id.shareQZoneBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform qZone = ShareSDK.getPlatform("QZone");
                qZone.setPlatformActionListener(this);
                // QZone also gets a fixed title, text and site name, and the image URL is used as
                // the title link as well.
                QZone.ShareParams sp = new QZone.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setTitle("来自路友的分享");
                sp.setTitleUrl(imageUrl);
                sp.setSite("路友");
                sp.setSiteUrl("http://www.roadmate.example/root/root.html");
                sp.setText("来自路友的分享");
                sp.setImageUrl(imageUrl);
                qZone.share(sp);
            }
            break;
            case R.id.shareSinaBtn: {
                ShareSDK.initSDK(getContentView().getContext());
                Platform sina = ShareSDK.getPlatform("SinaWeibo");
                sina.setPlatformActionListener(this);
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.imageUrl = imageUrl;
                sina.share(sp);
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
        mainThreadPoster.post(new ImgShareErrorTask(this, throwable));
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        mainThreadPoster.post(new ImgShareSuccessTask(this));
    }

    /**
     * A cancelled share shows nothing and leaves the popup as it is.
     */
    @Override
    public final void onCancel(Platform platform, int action) {
    }
}
