/*
 * Starts loading the record detail on the first global layout. The request is built from the
 * logged-in account's token and the "extraData" string of the launching intent, and the flag keeps
 * later layouts from loading again.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

import belnetix.base.loader.LoginManager;

import com.belnetix.model.requests.MaintenanceRecordDetailRequest;

/**
 * 保养记录详情页面view树全局变化事件监听器
 *
 */
final class MaintenanceRecordDetailLoadListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  boolean loaded;
  final MaintenanceRecordDetailActivity activity;
  
  MaintenanceRecordDetailLoadListener(MaintenanceRecordDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onGlobalLayout()
  {
    if (!this.loaded)
    {
      this.loaded = true;
      this.activity.dataHandler.loadRecordDetail(new MaintenanceRecordDetailRequest(LoginManager.getDefaultInstance().getLoginAccount().token, this.activity.getIntent().getStringExtra("extraData")));
    }
  }
}
