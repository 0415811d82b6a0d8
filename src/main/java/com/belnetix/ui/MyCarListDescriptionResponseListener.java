/*
 * Shows the garage description returned by the server in an AnimatedDialog, whose dismiss listener
 * may then open the activity's popup. Server messages appear as a short toast. The value is cast
 * to String, so the loader must deliver text.
 */
package com.belnetix.ui;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

import com.belnetix.ui.dialog.AnimatedDialog;

/**
 * 车库列表描述信息响应回调监听器
 *
 */
final class MyCarListDescriptionResponseListener
  implements ValueCallback
{
  final MyCarListActivity activity;
  
  MyCarListDescriptionResponseListener(MyCarListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void failed() {}
  
  @Override
  public final void onMessage(ResponseMessage message)
  {
    message.showShortToast(this.activity);
  }
  
  @Override
  public final void onValue(Object value)
  {
    String description = (String)value;
    AnimatedDialog dialog = new AnimatedDialog(this.activity);
    dialog.setMessage(description);
    dialog.setOnDismissListener(new MyCarListDialogDismissListener(this, dialog));
    dialog.show();
  }
  
  @Override
  public final void success() {}
}
