/*
 * Starts the car photo upload once the user picks an image. An empty path is ignored, the image is
 * compressed through the activity's progress holder, and a null result stops there. The upload
 * carries the account token, reports progress to MyCarUploadProgressListener and hands its result
 * to MyCarAvatarUploadResponseListener.
 */
package com.belnetix.ui;

import android.text.TextUtils;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.OnPhotoSelectedListener;

import com.belnetix.handler.FileTransferManager;
import com.belnetix.model.requests.UploadRequest;

import java.io.File;

/**
 * 我的车库用户选择照片回调
 */
final class MyCarPhotoSelectCallback
  implements OnPhotoSelectedListener
{
  final MyCarPhotoClickListener clickListener;
  
  MyCarPhotoSelectCallback(MyCarPhotoClickListener clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public final void onPhotoSelected(String path)
  {
    if (!TextUtils.isEmpty(path))
    {
      File compressedImage = this.clickListener.activity.imageProgressHolder.getCompressedImage(path);
      if (compressedImage != null)
      {
        // The transfer manager is created on the first upload and reused for later ones.
        if (this.clickListener.activity.taskHandler == null) {
          this.clickListener.activity.taskHandler = new FileTransferManager();
        }
        this.clickListener.activity.taskHandler.upload(new UploadRequest(LoginManager.getDefaultInstance().getLoginAccount().token)
          .setUpFile(compressedImage).setProgressListener(new MyCarUploadProgressListener(this)), new MyCarAvatarUploadResponseListener(this));
      }
    }
  }
}
