/*
 * Back button handler for the manager screen: it hides the soft keyboard for the clicked view,
 * then finishes the activity.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.ui.ViewUtils;

/**
 * 管理页面返回点击监听器
 *
 */
final class ManagerBackClickListener
  implements View.OnClickListener
{
  final ManagerActivity activity;
  
  ManagerBackClickListener(ManagerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    ViewUtils.hideSoftInput(this.activity, view);
    this.activity.finish();
  }
}
