package cn.galletro.body;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/** 
 * description desc this source will dispatch the progress msg to listener.
 */
final class ProgressSource extends ForwardingSource {
  final ProgressResponseBody owner;
  long totalRead = 0L;

  ProgressSource(ProgressResponseBody owner, Source delegate) {
    super(delegate);
    this.owner = owner;
  }

  /**
   * A -1 read adds nothing and is reported as done. The total is asked from the wrapped body on
   * each read.
   */
  @Override public final long read(Buffer sink, long byteCount) throws IOException {
    long bytesRead = super.read(sink, byteCount);
    totalRead += bytesRead != -1 ? bytesRead : 0;
    if (null != owner.listener) {
      owner.listener.onProgress(totalRead, owner.responseBody.contentLength(), bytesRead == -1);
    }
    return bytesRead;
  }
}
