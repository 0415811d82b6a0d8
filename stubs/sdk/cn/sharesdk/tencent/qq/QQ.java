/*
 * Stand-in for the share SDK's QQ platform (the SDK can't be had): see ShareSDK.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return "QQ";
    }

    @Override
    protected String clientPackage() {
        return "com.tencent.mobileqq";
    }
}
