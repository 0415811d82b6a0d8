/*
 * Stand-in for the share SDK's WechatMoments platform (the SDK can't be had): see ShareSDK.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    protected ClientNotExistException clientMissing() {
        return new cn.sharesdk.wechat.friends.Wechat.WechatClientNotExistException();
    }

    @Override
    public String getName() {
        return "WechatMoments";
    }

    @Override
    protected String clientPackage() {
        return "com.tencent.mm";
    }
}
