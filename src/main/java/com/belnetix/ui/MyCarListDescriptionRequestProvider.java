/*
 * Supplies the GET request for the garage description text, built from ApiHelper's URL for the
 * description path; getUrl returns null, and only getRequest carries the address.
 */
package com.belnetix.ui;

import belnetix.base.network.ApiHelper;
import belnetix.base.network.RequestHolder;

import com.squareup.okhttp.Request;

/**
 * 车库列表描述信息请求生成器
 *
 */
final class MyCarListDescriptionRequestProvider
  implements RequestHolder
{
  final MyCarListActivity activity;
  
  MyCarListDescriptionRequestProvider(MyCarListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final String getUrl()
  {
    return null;
  }
  
  @Override
  public final Request getRequest()
  {
    return new Request.Builder().url(ApiHelper.getInstance().buildUrl((CharSequence)"/client/user/descriptionInfo")).get().build();
  }
}
