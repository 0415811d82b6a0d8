/*
 * Stand-in for the share SDK's Wechat platform (the SDK can't be had): see ShareSDK.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static class ShareParams extends Platform.ShareParams {
    }

    /** The SDK reports a missing WeChat client with this exception. */
    public static class WechatClientNotExistException extends ClientNotExistException {
    }

    @Override
    protected ClientNotExistException clientMissing() {
        return new WechatClientNotExistException();
    }

    @Override
    public String getName() {
        return "Wechat";
    }

    @Override
    protected String clientPackage() {
        return "com.tencent.mm";
    }
}
