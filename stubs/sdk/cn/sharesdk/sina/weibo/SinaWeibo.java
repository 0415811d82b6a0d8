/*
 * Stand-in for the share SDK's SinaWeibo platform (the SDK can't be had): see ShareSDK.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static class ShareParams extends Platform.ShareParams {
    }

    @Override
    public String getName() {
        return "SinaWeibo";
    }

    @Override
    protected String clientPackage() {
        return "com.sina.weibo";
    }
}
