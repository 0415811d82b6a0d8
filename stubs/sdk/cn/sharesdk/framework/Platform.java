/*
 * Stand-in for the share SDK (which can't be had): see ShareSDK.
 */
package cn.sharesdk.framework;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public String imageUrl;
        final Map<String, Object> values = new LinkedHashMap<>();

        public void setShareType(int type) {
            values.put("shareType", type);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String url) {
            values.put("titleUrl", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String url) {
            values.put("siteUrl", url);
        }

        public void setImageUrl(String url) {
            imageUrl = url;
        }

        public void setImagePath(String path) {
            values.put("imagePath", path);
        }
    }

    /** Thrown to onError when the platform's client app is not installed. */
    public static class ClientNotExistException extends Exception {
    }

    private PlatformActionListener listener;

    public abstract String getName();

    /** The package of the platform's client app. */
    protected abstract String clientPackage();

    protected ClientNotExistException clientMissing() {
        return new ClientNotExistException();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        boolean installed;
        try {
            ShareSDK.context.getPackageManager().getPackageInfo(clientPackage(), 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean handedOver = installed;
        if (handedOver) {
            if (params.imageUrl != null) {
                params.values.put("imageUrl", params.imageUrl);
            }
            ShareSDK.record(getName() + ": " + params.values);
        }
        new Thread("share sdk") {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (handedOver) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onError(Platform.this, ACTION_SHARE, clientMissing());
                }
            }
        }.start();
    }
}
