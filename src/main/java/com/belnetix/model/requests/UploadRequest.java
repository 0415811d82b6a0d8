/*
 * Logged-in multipart upload of one file. The caller sets the file and a progress listener through
 * chained setters. getRequest then builds a POST whose body ApiHelper creates from this object,
 * and ProgressRequestBody wraps that body.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

import cn.galletro.listener.ProgressListener;
import cn.galletro.body.ProgressRequestBody;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

import r.lib.network.MultipartParam;
import r.lib.network.NotRequestParam;

public class UploadRequest extends BaseLoginRequest {

    @MultipartParam
    private File upFile;

    @NotRequestParam
    private ProgressListener progressListener;

    public UploadRequest(String account) {
        super(account);
    }

    public UploadRequest setUpFile(File upFile) {
        this.upFile = upFile;
        return this;
    }

    public UploadRequest setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * Requires setUpFile to have run first; with no file set, getAbsolutePath is called on null
     * and throws NullPointerException.
     */
    public String getFilePath() {
        return upFile.getAbsolutePath();
    }

    @Override
    public Request getRequest() {
        // Uses the same path that getUrl resolves below, so the upload target changes in one
        // place.
        Request.Builder builder = new Request.Builder().url(getUrl());
        RequestBody multipartRequest = ApiHelper.getInstance().createRequestBody(this);
        // wraps the body so upload progress is reported to the listener
        return builder.post(new ProgressRequestBody(multipartRequest, progressListener)).build();
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(UPLOAD_URL);
    }

    private static final CharSequence UPLOAD_URL = "/client/user/icon/upload";
}
