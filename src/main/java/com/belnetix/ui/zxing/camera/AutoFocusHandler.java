/*
 * Forwards one camera auto-focus result to a registered Handler. setHandler stores the target and
 * the message code, and onAutoFocus sends that code with the success flag as a Boolean after 1500
 * ms. It then drops the handler, so later callbacks only log until setHandler is called again.
 */
package com.belnetix.ui.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusHandler
  implements Camera.AutoFocusCallback
{
  private static final String TAG = AutoFocusHandler.class.getSimpleName();
  private Handler autoFocusHandler;
  private int autoFocusMessage;

  final void setHandler(Handler handler, int message)
  {
    this.autoFocusHandler = handler;
    this.autoFocusMessage = message;
  }

  public final void onAutoFocus(boolean success, Camera camera)
  {
    if (this.autoFocusHandler != null)
    {
      Message message = this.autoFocusHandler.obtainMessage(this.autoFocusMessage, Boolean.valueOf(success));
      this.autoFocusHandler.sendMessageDelayed(message, 1500L);
      this.autoFocusHandler = null;
    }
    else
    {
      Log.d(TAG, "Got auto-focus callback, but no handler for it");
    }
  }
}
