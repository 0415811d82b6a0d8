/*
 * Stand-in for the share SDK's QZone platform (the SDK can't be had): see ShareSDK.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return "QZone";
    }

    @Override
    protected String clientPackage() {
        return "com.tencent.mobileqq";
    }
}
