package belnetix.base.image;

import belnetix.base.ui.DisplayOptionsProvider;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class ImageOptions {
    private ImageOptions() {
    }

    public static DisplayImageOptions thumbnailOptions() {
        return DisplayOptionsProvider.getListOptions();
    }

    public static DisplayImageOptions bannerOptions() {
        return DisplayOptionsProvider.getPagerOptions();
    }
}
