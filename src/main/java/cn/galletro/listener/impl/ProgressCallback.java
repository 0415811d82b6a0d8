package cn.galletro.listener.impl;

import android.os.Handler;
import android.os.Message;

import cn.galletro.listener.ProgressListener;
import cn.galletro.listener.impl.model.ProgressModel;

/** 
 * description desc this for callback for progress change.
 * why i use handler, i need to notify the main ui thread under the net async request.
 */
public abstract class ProgressCallback implements ProgressListener {
  /**
   * will use the start to invoke onStart once;
   */
  private boolean started = false;

  private final Handler handler = new ProgressHandler(this);

  /**
   * Posts to the main-thread handler: what 2 (start) once on the first call, what 1 (update) on
   * every call, and what 3 (finish) when done. Each message gets its own ProgressModel.
   */
  @Override public final void onProgress(long bytesWritten, long contentLength, boolean done) {
    if (!started) {
      started = true;
      Message message = Message.obtain();
      message.obj = new ProgressModel(bytesWritten, contentLength, done);
      message.what = 2;
      handler.sendMessage(message);
    }
    Message message = Message.obtain();
    message.obj = new ProgressModel(bytesWritten, contentLength, done);
    message.what = 1;
    handler.sendMessage(message);

    if (done) {
      Message message2 = Message.obtain();
      message2.obj = new ProgressModel(bytesWritten, contentLength, done);
      message2.what = 3;
      handler.sendMessage(message2);
    }
  }

  /**
   * Runs on the main thread; onStart and onFinish are optional empty overrides.
   */
  public abstract void onUpdate(long bytesRead, long contentLength);
  public void onStart(long bytesRead, long contentLength, boolean done){}
  public void onFinish(long bytesRead, long contentLength, boolean done){}
}
