package cn.galletro.helper;

import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.OkHttpClient;

/** 
 * description desc adds a progress interceptor to the client.
 */
public final class ProgressHelper {
  /**
   * Takes the client from y(), appends a ProgressInterceptor to its w() list and returns that
   * client.
   */
  public static OkHttpClient attachListener(OkHttpClient client, ProgressListener progressListener) {
    OkHttpClient newClient = client.clone();
    newClient.networkInterceptors().add(new ProgressInterceptor(progressListener));
    return newClient;
  }
}
