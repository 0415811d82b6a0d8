/*
 * Feeds a ListView with the goods of the activity's recordDetail, reading them live on every call
 * rather than copying them, so notifyDataSetChanged is needed after recordDetail changes. Rows
 * reuse recycled views through a view holder kept in the view's tag.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.GoodsEntity;

/**
 * 保养记录详情页配件列表adapter
 *
 */
final class MaintenanceRecordDetailGoodsAdapter
  extends BaseAdapter
{
  final MaintenanceRecordDetailActivity activity;
  
  MaintenanceRecordDetailGoodsAdapter(MaintenanceRecordDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  MaintenanceRecordDetailGoodsAdapter(MaintenanceRecordDetailActivity activity, byte unused)
  {
    this(activity);
  }
  
  /**
   * Indexes straight into recordDetail's goods, so the position must be below getCount and
   * recordDetail must already be set.
   */
  private GoodsEntity getGoodsItem(int position)
  {
    return (GoodsEntity)this.activity.recordDetail.getGoods().get(position);
  }
  
  @Override
  public final int getCount()
  {
    // A detail that has not loaded yet shows as an empty list.
    if (this.activity.recordDetail == null) {
      return 0;
    }
    return this.activity.recordDetail.getGoodsSize();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return getGoodsItem(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MaintenanceRecordDetailListViewHolder holder;
    // Only a fresh row is inflated and has its child views injected; a recycled row already
    // carries its holder in its tag.
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_maintenance_record_goods, parent, false);
      holder = new MaintenanceRecordDetailListViewHolder();
      ViewUtils.injectViews(holder, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (MaintenanceRecordDetailListViewHolder)convertView.getTag();
    }
    GoodsEntity goodsEntity = getGoodsItem(position);
    holder.itemContentTV.setText(goodsEntity.getName());
    holder.itemNameTV.setText(goodsEntity.getTitle());
    return convertView;
  }
}
