package cn.galletro.body;

import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/** 
 * description desc this progress response body mainly about download file etc.
 */
public final class ProgressResponseBody extends ResponseBody {
  final ResponseBody responseBody;
  private BufferedSource bufferedSource;
  final ProgressListener listener;

  public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
    this.responseBody = responseBody;
    this.listener = listener;
  }

  @Override public final MediaType contentType() {
    return responseBody.contentType();
  }

  /**
   * Delegated unchanged; ProgressSource reports it as the total on every read.
   */
  @Override public final long contentLength() throws IOException {
    return responseBody.contentLength();
  }

  /**
   * Built once, so every caller shares one counting source and totalRead keeps accumulating.
   */
  @Override public final BufferedSource source() throws IOException {
    if (null == bufferedSource) {
      bufferedSource = (Okio.buffer(new ProgressSource(this, responseBody.source())));
    }
    return bufferedSource;
  }
}
