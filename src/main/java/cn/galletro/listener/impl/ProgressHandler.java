package cn.galletro.listener.impl;

import cn.galletro.listener.impl.handler.BaseProgressHandler;

/** 
 * description desc this handler for dispatch callback in ui main thread.
 */
final class ProgressHandler extends BaseProgressHandler {
  /**
   * Maps the three message kinds onto the matching ProgressCallback methods, on the main thread.
   */
  public ProgressHandler(ProgressCallback response) {
    super(response);
  }

  @Override public final void dispatchProgress(ProgressCallback listener, long bytesRead,
      long conentLength) {
    // Repeats the null check already made in handleMessage, so direct calls are covered too.
    if (null != listener) {
      listener.onUpdate(bytesRead, conentLength);
    }
  }

  @Override public final void dispatchStart(ProgressCallback listener, long bytesRead, long contentLength,
      boolean done) {
    if (null != listener) {
      listener.onStart(bytesRead, contentLength, done);
    }
  }

  @Override public final void dispatchFinish(ProgressCallback listener, long bytesRead, long contentLength, boolean done) {
    if (null != listener) {
      listener.onFinish(bytesRead, contentLength, done);
    }
  }
}
