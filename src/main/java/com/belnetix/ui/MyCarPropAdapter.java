/*
 * Lists the car's props, skipping the first entry of the activity's carList, so each position is
 * shifted by one: position 0 shows element 1. Each row shows the prop's name and icon in a square
 * image view sized from the configured screen width.
 */
package com.belnetix.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import belnetix.base.model.CarProp;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import r.lib.util.ConfigStore;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;

/**
 * 车辆参数列表adapter
 *
 */
final class MyCarPropAdapter
  extends BaseAdapter
{
  /**
   * Built on the first inflation and then set on the image view of every row.
   */
  private LinearLayout.LayoutParams imageLayoutParams;
  final MyCarActivity activity;
  
  MyCarPropAdapter(MyCarActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  private CarProp getCarProp(int position)
  {
    return (CarProp)this.activity.carList.get(position + 1);
  }
  
  @Override
  public final int getCount()
  {
    // Before carList is set the list is empty, and a carList holding one entry also gives no rows.
    if (this.activity.carList == null) {
      return 0;
    }
    return this.activity.carList.size() - 1;
  }
  
  @Override
  public final Object getItem(int position)
  {
    return getCarProp(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The id equals the carList index, e.g. position 2 has id 3.
    return position + 1;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyCarActivity.ViewHolder holder;
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_my_car_prop, parent, false);
      holder = new MyCarActivity.ViewHolder();
      ViewUtils.injectViews(holder, convertView);
      if (this.imageLayoutParams == null)
      {
        // 每行三张图片，减去 4 个 24dp 间距
        int imageSize = (((Integer)ConfigStore.getValue("app.configure", this.activity.getApplicationContext(), "app.screen.width", Integer.valueOf(0))).intValue() - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, this.activity.getResources().getDisplayMetrics()) * 4) / 3;
        // E.g. a 1080 px screen at density 3 makes 24dp 72 px, so (1080 - 4 × 72) / 3 = 264,
        // giving 264 × 264 images.
        this.imageLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
      }
      holder.carPropImageView.setLayoutParams(this.imageLayoutParams);
      convertView.setTag(holder);
    }
    else
    {
      holder = (MyCarActivity.ViewHolder)convertView.getTag();
    }
    CarProp carProp = getCarProp(position);
    holder.carPropNameTxt.setText(carProp.name);
    ImageLoader.getInstance().displayImage(carProp.icon, holder.carPropImageView, DisplayOptionsProvider.getCarPropImageOptions());
    return convertView;
  }
}
