/*
 * Stand-in for the share SDK, which can't be had. Sharing goes through the social app's client:
 * when the client is not installed on the device, share() answers onError with the SDK's
 * "client not exist" error; otherwise the share is handed over (recorded in shared()) and
 * onComplete follows. Answers come on another thread, as from the SDK.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    static Context context;
    private static final List<String> shared = new ArrayList<>();

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        switch (name) {
            case "Wechat":
                return new Wechat();
            case "WechatMoments":
                return new WechatMoments();
            case "QQ":
                return new QQ();
            case "QZone":
                return new QZone();
            case "SinaWeibo":
                return new SinaWeibo();
            default:
                return null;
        }
    }

    /** What was handed to the social apps: "platform: params". */
    public static List<String> shared() {
        synchronized (shared) {
            return new ArrayList<>(shared);
        }
    }

    static void record(String entry) {
        synchronized (shared) {
            shared.add(entry);
        }
    }
}
