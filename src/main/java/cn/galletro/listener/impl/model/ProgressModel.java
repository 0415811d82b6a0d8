package cn.galletro.listener.impl.model;

import java.io.Serializable;

/** 
 * description desc this model for progress information details.
 */
public final class ProgressModel implements Serializable{
  private long currentBytes;
  private long contentLength;
  private boolean done;

  /**
   * Snapshot of one progress call with no setters. A new one is built per message because each
   * message is read later on the main thread.
   */
  public ProgressModel(long currentBytes, long contentLength, boolean done) {
    this.currentBytes = currentBytes;
    this.contentLength = contentLength;
    this.done = done;
  }

  public final long getCurrentBytes() {
    return currentBytes;
  }

  public final long getContentLength() {
    return contentLength;
  }

  public final boolean isDone() {
    return done;
  }

  @Override public final String toString() {
    return "ProgressModel{" +
        "currentBytes=" + currentBytes +
        ", contentLength=" + contentLength +
        ", done=" + done +
        '}';
  }
}
