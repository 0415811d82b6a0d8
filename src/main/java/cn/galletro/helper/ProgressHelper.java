package cn.galletro.helper;

import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.OkHttpClient;

/** 
 * Adds a progress interceptor to a client.
 */
public final class ProgressHelper {
  /**
   * Clones the client, appends a ProgressInterceptor to the clone's network interceptors and
   * returns the clone.
   */
  public static OkHttpClient attachListener(OkHttpClient client, ProgressListener progressListener) {
    OkHttpClient newClient = client.clone();
    newClient.networkInterceptors().add(new ProgressInterceptor(progressListener));
    return newClient;
  }
}
