package com.belnetix.ui;

import android.text.TextUtils;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ImageSelectionCallback;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;

import r.lib.util.Logger;

/**
 * Takes the local path of a picked image and previews it in the avatar view.
 */
final class AvatarPickCallback implements ImageSelectionCallback {

    final UserDetailActivity activity;

    AvatarPickCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String select_url) {
        Logger.log("照片选择返回－ " + select_url + " - " + null);
        // A null or empty path leaves the avatar view and its tags unchanged.
        if (!TextUtils.isEmpty(select_url)) {
            // 选择了头像，设置图片
            activity.viewHolder.avatar.setTag(R.id.userAvatar, select_url);
            // userAvatar holds the picked path, and the avatar tag marks the avatar as replaced by
            // a local image, as UserDetailActivity reads them.
            activity.viewHolder.avatar.setTag(R.id.avatar, Boolean.TRUE);
            ImageLoader.getInstance().displayImage("file:///" + select_url, activity.viewHolder.avatar, DisplayOptionsProvider.pickedAvatarOptions());
        }
    }
}
