/*
 * Callback for a package-deal list's column ad request. When the fragment's ad handler reports
 * success, it looks up the ads stored for the fragment's categoryId and shows the first ad's image
 * in the fragment's ad image view. Messages and failures are ignored.
 */
package com.belnetix.ui.fragment;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.model.Ad;
import belnetix.base.ui.DisplayOptionsProvider;

import java.util.ArrayList;

final class GoodsPackageAdLoadListener implements RequestCallback {
    final GoodsPackageDealListFragment fragment;

    GoodsPackageAdLoadListener(GoodsPackageDealListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(ResponseMessage rm) {
    }

    @Override
    public void success() {
        // A category with no entry in headerAds gives null. That case returns without touching
        // adImage.
        ArrayList colunmAdList = (ArrayList) fragment.adHandler.headerAds.get(fragment.categoryId);
        if (colunmAdList == null) {
            return;
        }

        // Only the first ad of the category is displayed; an empty list leaves the image view as
        // it was.
        if (!colunmAdList.isEmpty()) {
            ImageLoader.getInstance().displayImage(((Ad) colunmAdList.get(0)).imgPath, fragment.adImage,
                    DisplayOptionsProvider.columnAdOptions());
        }
    }

    @Override
    public void failed() {
    }

}
