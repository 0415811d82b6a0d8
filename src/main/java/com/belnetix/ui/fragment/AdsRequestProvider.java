/*
 * Builds the GET request for the ad list endpoint, which the home header's first layout pass hands
 * to the fragment's ad handler.
 */
package com.belnetix.ui.fragment;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;
import com.squareup.okhttp.Request;

final class AdsRequestProvider implements RequestHolder {
    final HomeTopAdPreDrawListener owner;

    AdsRequestProvider(HomeTopAdPreDrawListener owner) {
        this.owner = owner;
    }

    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url(ApiHelper.getInstance().buildUrl((CharSequence) "/client/other/advs"))
                .get().build();
    }

    @Override
    public String getUrl() {
        // The address lives only in the request built by getRequest; no separate URL is given.
        return null;
    }
}
