package cn.galletro.body;

import cn.galletro.listener.ProgressListener;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/** 
 * description desc ProgressRequestBody about upload
 */
public final class ProgressRequestBody extends RequestBody {

  private final RequestBody requestBody;

  final ProgressListener listener;

  public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
    this.requestBody = requestBody;
    this.listener = listener;
  }

  @Override public final MediaType contentType() {
    return requestBody.contentType();
  }

  /**
   * The wrapping sink is created on each call, as the client writes the body again to a new sink
   * when it retries. Flush is needed because the body writes into a buffer; without it the last
   * bytes and their progress report may not reach the sink.
   */
  @Override public final void writeTo(BufferedSink sink) throws IOException {
    BufferedSink bufferedSink = Okio.buffer(new ProgressSink(this, sink));
    requestBody.writeTo(bufferedSink);
    bufferedSink.flush();
  }

  /**
   * Delegated; ProgressSink reads this as the total.
   */
  @Override public final long contentLength() throws IOException {
    return requestBody.contentLength();
  }
}
