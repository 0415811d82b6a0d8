package cn.galletro.body;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** 
 * description desc this sink will dispatch the progress msg to listener.
 */
final class ProgressSink extends ForwardingSink {
  final ProgressRequestBody owner;
  long bytesWritten = 0L;
  long totalBytes = 0L;

  ProgressSink(ProgressRequestBody owner, Sink delegate) {
    super(delegate);
    this.owner = owner;
  }

  /**
   * Counts only after the delegate write returns. The total is fetched while it is still 0, and
   * done is true when the count equals the total.
   */
  @Override public final void write(Buffer source, long byteCount) throws IOException {
    super.write(source, byteCount);
    if (0 == totalBytes) {
      totalBytes = owner.contentLength();
    }
    bytesWritten += byteCount;
    if (null != owner.listener) {
      owner.listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
    }
  }
}
