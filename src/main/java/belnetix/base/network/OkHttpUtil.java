/*
 * Starts asynchronous OkHttp calls on one of two shared clients. The default client has a
 * 30-second connect timeout and is built when the class loads. The download client has 1000-minute
 * timeouts and is built lazily on the first download or progress call. Every returned Call is
 * already enqueued, and its callback runs off the caller's thread.
 */
package belnetix.base.network;

import belnetix.base.model.DownloadRequest;

import cn.galletro.helper.ProgressHelper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

public final class OkHttpUtil {
    private static final OkHttpClient defaultClient;
    private static OkHttpClient downloadClient;

    static {
        defaultClient = new OkHttpClient();
        defaultClient.setConnectTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * attachListener wraps the download client with the request's progress listener before the
     * call is made.
     */
    public synchronized static Call newProgressCall(DownloadRequest request, Callback callback) {
        // Synchronized, so concurrent first calls build only one download client.
        if (downloadClient == null) {
            initDownloadClient();
        }

        Call call = ProgressHelper.attachListener(
                downloadClient,
                request.getProgressListener()
        ).newCall(request.getRequest());

        call.enqueue(callback);
        return call;
    }

    public static Call newCall(Request request, Callback responseCallback) {
        Call call = defaultClient.newCall(request);
        call.enqueue(responseCallback);
        return call;
    }

    private static void initDownloadClient() {
        downloadClient = new OkHttpClient();
        downloadClient.setConnectTimeout(1000, TimeUnit.MINUTES);
        downloadClient.setReadTimeout(1000, TimeUnit.MINUTES);
        downloadClient.setWriteTimeout(1000, TimeUnit.MINUTES);
    }

    public synchronized static Call newDownloadCall(Request request, Callback responseCallback) {
        if (downloadClient == null) {
            initDownloadClient();
        }
        Call call = downloadClient.newCall(request);
        call.enqueue(responseCallback);
        return call;
    }
}
