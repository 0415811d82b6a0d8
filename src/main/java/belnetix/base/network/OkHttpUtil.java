package belnetix.base.network;

import belnetix.base.model.DownloadRequest;

import cn.galletro.helper.ProgressHelper;

import com.squareup.okhttp.af;
import com.squareup.okhttp.ai;
import com.squareup.okhttp.f;
import com.squareup.okhttp.i;

import java.util.concurrent.TimeUnit;

/**
 * Ordinary calls share one client with a 30-second setting. Downloads use a second client that is
 * built on first use.
 */
public final class OkHttpUtil {
    private static final af defaultClient;
    private static af downloadClient;

    static {
        defaultClient = new af();
        defaultClient.a(30, TimeUnit.SECONDS);
    }

    public static f newProgressCall(DownloadRequest request, i callback) {
        if (downloadClient == null) {
            initDownloadClient();
        }

        // The progress listener is attached for this call only. The call is enqueued with the
        // callback before it is returned.
        f call = ProgressHelper.attachListener(
                downloadClient,
                request.getProgressListener()
        ).a(request.getRequest());

        call.a(callback);
        return call;
    }

    public static f newCall(ai request, i responseCallback) {
        f call = defaultClient.a(request);
        call.a(responseCallback);
        return call;
    }

    private static void initDownloadClient() {
        downloadClient = new af();
        // These 1000-minute values apply only to the download client.
        downloadClient.a(1000, TimeUnit.MINUTES);
        downloadClient.b(1000, TimeUnit.MINUTES);
        downloadClient.a(TimeUnit.MINUTES);
    }

    /**
     * synchronized keeps concurrent first calls to this method from building two download clients.
     */
    public synchronized static f newDownloadCall(ai request, i responseCallback) {
        if (downloadClient == null) {
            initDownloadClient();
        }
        f call = downloadClient.a(request);
        call.a(responseCallback);
        return call;
    }
}
