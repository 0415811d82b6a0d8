package belnetix.base.ui;

import android.graphics.Bitmap;

import belnetix.base.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The image loader's display options, one shared set per kind of image: pictures from the
 * server (goods, lists, icons), avatars, ads and banners, and local photos the user picked.
 */
public final class DisplayOptionsProvider {
    private static DisplayImageOptions pictures, avatars, ads, localPhotos;

    private DisplayOptionsProvider() {
    }

    private static DisplayImageOptions.Builder cached(int placeholderRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    private static synchronized DisplayImageOptions pictures() {
        if (pictures == null) pictures = cached(R.drawable.ic_image_default).build();
        return pictures;
    }

    private static synchronized DisplayImageOptions avatars() {
        if (avatars == null) avatars = cached(R.drawable.ic_avatar_default).build();
        return avatars;
    }

    private static synchronized DisplayImageOptions ads() {
        if (ads == null) ads = cached(R.drawable.ic_image_default).resetViewBeforeLoading(true).build();
        return ads;
    }

    private static synchronized DisplayImageOptions localPhotos() {
        if (localPhotos == null) {
            localPhotos = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_avatar_default)
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .build();
        }
        return localPhotos;
    }

    public static DisplayImageOptions getDefaultOptions() { return pictures(); }

    public static DisplayImageOptions getDisplayOptions() { return pictures(); }

    public static DisplayImageOptions getOptions() { return pictures(); }

    public static DisplayImageOptions getImageOptions() { return pictures(); }

    public static DisplayImageOptions getListOptions() { return pictures(); }

    public static DisplayImageOptions getGoodsOptions() { return pictures(); }

    public static DisplayImageOptions goodsOptions() { return pictures(); }

    public static DisplayImageOptions goodsImageOptions() { return pictures(); }

    public static DisplayImageOptions getGoodsImageOptions() { return pictures(); }

    public static DisplayImageOptions iconOptions() { return pictures(); }

    public static DisplayImageOptions getPropIconImageOptions() { return pictures(); }

    public static DisplayImageOptions getCarPropImageOptions() { return pictures(); }

    public static DisplayImageOptions getPhotoOptions() { return pictures(); }

    public static DisplayImageOptions getAvatarOptions() { return avatars(); }

    public static DisplayImageOptions groupAvatarOptions() { return avatars(); }

    public static DisplayImageOptions replyAvatarOptions() { return avatars(); }

    public static DisplayImageOptions pickedAvatarOptions() { return localPhotos(); }

    public static DisplayImageOptions getAdImageOptions() { return ads(); }

    public static DisplayImageOptions columnAdOptions() { return ads(); }

    public static DisplayImageOptions topAdOptions() { return ads(); }

    public static DisplayImageOptions getPagerOptions() { return ads(); }
}
