package cn.galletro.helper;

import cn.galletro.body.ProgressResponseBody;
import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

/** 
 * description desc interceptor for intercept response to generate our progress response.
 */
final class ProgressInterceptor implements Interceptor {

  final ProgressListener listener;

  ProgressInterceptor(ProgressListener listener) {
    this.listener = listener;
  }

  /**
   * Proceeds first, then rebuilds the response with a wrapped body. Progress is reported as the
   * caller reads the body, not here.
   */
  @Override public final Response intercept(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
  }
}
