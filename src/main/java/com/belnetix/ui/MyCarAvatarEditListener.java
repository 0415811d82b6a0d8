/*
 * Last step of the car photo change: it handles the server's reply to the avatar edit request. A
 * message is shown on the activity, while a value posts an image refresh and stores the new image
 * address in the saved login account. It reaches the activity through the upload listener, the
 * photo callback and the click listener, in that order.
 */
package com.belnetix.ui;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

/**
 * 车辆编辑服务响应监听器
 *
 */
final class MyCarAvatarEditListener
  implements ValueCallback
{
  final MyCarAvatarUploadResponseListener responseListener;
  
  MyCarAvatarEditListener(MyCarAvatarUploadResponseListener responseListener)
  {
    this.responseListener = responseListener;
  }
  
  @Override
  public final void failed() {}
  
  @Override
  public final void onMessage(ResponseMessage message)
  {
    this.responseListener.callback.clickListener.activity.showMessage(message.resolveMessage(this.responseListener.callback.clickListener.activity.getResources()));
  }
  
  @Override
  public final void onValue(Object value)
  {
    String imagePath = (String)value;
    // Posting through the activity's UI handler runs the view update on that handler's thread
    // instead of inside this callback.
    this.responseListener.callback.clickListener.activity.getUiHandler().post(new MyCarAvatarRefreshTask(this));
    LoginAccount account = LoginManager.getDefaultInstance().getLoginAccount();
    // The stored address is a fixed prefix plus the path returned by the server, and saving the
    // account keeps it for later reads.
    account.carImg = "http://www.carapp.example/pro/" + imagePath;
    LoginManager.getDefaultInstance().saveLoginAccount(account);
  }
  
  @Override
  public final void success() {}
}
