/*
 * Starts file downloads and uploads on a cached thread pool, with at most one running call per key
 * in the inherited requests map. The key is the URL for a download and the file path for an
 * upload. Each task stores its OkHttp call under that key, and the completion callbacks cancel and
 * remove it, which frees the key again. The inherited cancelled flag is reset by each new transfer
 * and read by UploadResponseListener to drop upload results.
 */
package com.belnetix.handler;

import belnetix.base.RequestManager;
import belnetix.base.model.DownloadRequest;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.requests.UploadRequest;
import com.squareup.okhttp.Call;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件上传下载管理类
 */
public final class FileTransferManager extends RequestManager {

    /**
     * Created with the manager. detach shuts it down, after which execute rejects new tasks from
     * download or upload.
     */
    ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public final void detach() {
        executor.shutdown();
        super.detach();
    }

    public final void download(DownloadRequest req, File file, ResponseListener l) {
        cancelled = false;
        String url = req.getUrl();
        Call prevCall = (Call) requests.get(url);
        // A download starts only if no call is stored under this URL or isCanceled() on the stored
        // call returns true.
        if(null == prevCall || prevCall.isCanceled()) {
            executor.execute(new DownloadTask(this, l, req, url, file));
        }
    }

    public final void upload(UploadRequest req, ResponseListener listener) {
        // Keyed by file path, so two uploads of the same file do not run at once.
        cancelled = false;
        String filePath = req.getFilePath();
        Call prevCall = (Call) requests.get(filePath);
        if(null == prevCall || prevCall.isCanceled()) {
            executor.execute(new UploadTask(this, listener, filePath, req));
        }
    }
}
