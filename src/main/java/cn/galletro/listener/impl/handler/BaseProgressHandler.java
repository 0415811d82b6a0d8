package cn.galletro.listener.impl.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.galletro.listener.impl.ProgressCallback;
import cn.galletro.listener.impl.model.ProgressModel;

import java.lang.ref.WeakReference;

/** 
 * description desc dispatches progress messages on the main thread.
 * it holds the callback weakly so it does not leak.
 */
public abstract class BaseProgressHandler extends Handler {
  /**
   * Weak, so a queued message does not keep the callback alive. Once it is collected, remaining
   * messages are dropped.
   */
  private final WeakReference listenerRef;

  public BaseProgressHandler(ProgressCallback response) {
    // Uses the main looper, so dispatch runs on the UI thread whichever thread reports progress.
    super(Looper.getMainLooper());
    this.listenerRef = new WeakReference(response);

  }

  public abstract void dispatchProgress(ProgressCallback listener, long bytesRead, long contentLength);
  public abstract void dispatchStart(ProgressCallback listener, long bytesRead, long contentLength, boolean done);
  public abstract void dispatchFinish(ProgressCallback listener, long bytesRead, long contentLength, boolean done);



  /**
   * what 2 = start, 1 = update, 3 = finish, matching ProgressCallback.onProgress. Any other code
   * goes to the default Handler handling.
   */
  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 2:
        ProgressCallback listener = (ProgressCallback) listenerRef.get();
        if (listener != null) {
          ProgressModel m = (ProgressModel) msg.obj;
          dispatchStart(listener, m.getCurrentBytes(), m.getContentLength(), m.isDone());
        }
        break;
      case 1:
        ProgressCallback response = (ProgressCallback) listenerRef.get();
        if (response != null) {
          ProgressModel progressModel = (ProgressModel) msg.obj;
          dispatchProgress(response,progressModel.getCurrentBytes(), progressModel.getContentLength());
        }
        break;
      case 3:
        ProgressCallback listener2 = (ProgressCallback) listenerRef.get();
        if (null != listener2) {
          ProgressModel model = (ProgressModel) msg.obj;
          dispatchFinish(listener2, model.getCurrentBytes(), model.getContentLength(), model.isDone());
        }
        break;
      default:
        super.handleMessage(msg);
        break;
    }
  }
}
