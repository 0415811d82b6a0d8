/*
 * Plain GET for any absolute URL. It also carries a ProgressListener that getRequest does not use;
 * whoever runs the download reads it through getProgressListener.
 */
package belnetix.base.model;

import belnetix.base.network.RequestHolder;

import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.Request;

import r.lib.network.NotRequestParam;

public class DownloadRequest implements RequestHolder {

    @NotRequestParam
    private String url;

    @NotRequestParam
    private ProgressListener progressListener;

    public DownloadRequest(String url, ProgressListener progressListener) {
        this.progressListener = progressListener;
        this.url = url;
    }

    @Override
    public Request getRequest() {
        // No method is set, so the builder's default GET applies; url must be a full address that
        // OkHttp accepts.
        return new Request.Builder()
                .url(url)
                .build();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }
}
