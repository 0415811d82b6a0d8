package belnetix.base.model;

import belnetix.base.network.RequestHolder;

import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.ai;
import com.squareup.okhttp.aj;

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
    public ai getRequest() {
        return new aj()
                .a(url)
                .b();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }
}
