/*
 * Handles the photo upload's result. On success it sends the returned result with the account
 * token as a car avatar edit request, and MyCarAvatarEditListener handles that reply. On failure
 * it shows the resolved error message on the activity.
 */
package com.belnetix.ui;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.CarAvatarEditRequest;
import belnetix.base.network.ResponseListener;

import app.lib.message.ResponseMessage;

/**
 * 车辆图片上传回调到我方服务器监听器
 *
 */
final class MyCarAvatarUploadResponseListener
  extends ResponseListener
{
  final MyCarPhotoSelectCallback callback;
  
  MyCarAvatarUploadResponseListener(MyCarPhotoSelectCallback callback)
  {
    super();
    this.callback = callback;
  }
  
  @Override
  public final void onResult(boolean succeeded, String result, ResponseMessage message)
  {
    if (succeeded) {
      LoginManager.getDefaultInstance().editCarAvatar(new CarAvatarEditRequest(LoginManager.getDefaultInstance()
        .getLoginAccount().token, result), new MyCarAvatarEditListener(this));
    } else {
      this.callback.clickListener.activity.showMessage(message.resolveMessage(this.callback.clickListener.activity.getResources()));
    }
  }
}
