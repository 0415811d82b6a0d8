package com.belnetix.ui;

import java.util.List;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

/**
 * 车库列表数据载入
 *
 */
final class MyCarListLoadListener
  implements ValueCallback
{
  final MyCarListActivity activity;
  
  MyCarListLoadListener(MyCarListActivity activity)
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
  
  /**
   * Appends to carItems rather than replacing them, then empties the passed list.
   */
  @Override
  public final void onValue(Object value)
  {
    List list = (List)value;
    this.activity.carItems.addAll(list);
    // userTypeMode must be updated before the notify, because the adapter's getCount reads it.
    this.activity.userTypeMode = this.activity.carItems.size();
    list.clear();
    this.activity.carListAdapter.notifyDataSetChanged();
  }
  
  @Override
  public final void success() {}
}
