/*
 * ArrayAdapter of CarProp rows for the car info screen. Each row shows the prop's icon and a
 * vertical block of sub-prop rows built by the activity's addPropRow. The blocks are cached by
 * position, so each is built once and then moved between recycled rows, and clear drops the cache
 * along with the items.
 */
package com.belnetix.ui;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import belnetix.base.model.CarProp;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import com.belnetix.R;

/**
 * 车辆信息参数adapter
 *
 */
final class MyCarInfoPropAdapter
  extends ArrayAdapter
{
  final MyCarInfoActivity activity;
  /**
   * Maps a list position to the LinearLayout of sub-prop rows built for it; being keyed only by
   * position, it must be emptied whenever the items change.
   */
  private SparseArray subPropViews = new SparseArray();
  
  MyCarInfoPropAdapter(MyCarInfoActivity activity)
  {
    super(activity, 0);
    this.activity = activity;
  }
  
  @Override
  public final void clear()
  {
    super.clear();
    // Without this, new items at an old position would reuse the sub-prop views built for the old
    // item.
    this.subPropViews.clear();
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    int index = 0;
    MyCarInfoActivity.ListHolder holder;
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_my_car_info_prop, parent, false);
      holder = new MyCarInfoActivity.ListHolder();
      ViewUtils.injectViews(holder, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (MyCarInfoActivity.ListHolder)convertView.getTag();
    }
    // The header views belong above the first row only; every other row hides them explicitly,
    // because a recycled view may come from row 0.
    if (position == 0)
    {
      holder.carPropDetailTV.setVisibility(View.VISIBLE);
      holder.carPropDetailV.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.carPropDetailTV.setVisibility(View.GONE);
      holder.carPropDetailV.setVisibility(View.GONE);
    }
    CarProp carProp = (CarProp)getItem(position);
    ImageLoader.getInstance().displayImage(carProp.paramsIcon, holder.propIconIV, DisplayOptionsProvider.getPropIconImageOptions());
    ViewGroup subPropGroup = holder.subPropVG;
    List subParams = carProp.subParams;
    // Empties the recycled row's container first, so it never keeps the block of the position it
    // showed before.
    subPropGroup.removeAllViews();
    View cachedView = (View)this.subPropViews.get(position);
    if (cachedView != null)
    {
      // 复用已创建的子参数视图，先从原父容器中移除
      ViewGroup oldParent = (ViewGroup)cachedView.getParent();
      // A view can have only one parent, so adding the cached block while it is still attached to
      // another row would throw IllegalStateException.
      if (oldParent != null) {
        oldParent.removeView(cachedView);
      }
      subPropGroup.addView(cachedView);
    }
    else
    {
      LinearLayout layout = new LinearLayout(getContext());
      layout.setOrientation(LinearLayout.VERTICAL);
      subPropGroup.addView(layout, new FrameLayout.LayoutParams(-1, -1));
      this.subPropViews.put(position, layout);
      if (subParams != null)
      {
        for (int size = subParams.size(); index < size; index++)
        {
          this.activity.addPropRow((CarProp)subParams.get(index), layout);
        }
      }
    }
    return convertView;
  }
}
