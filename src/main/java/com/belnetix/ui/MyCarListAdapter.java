/*
 * Lists the garage's cars by car number and handles each row's delete button. Item data comes from
 * the activity's carItems, but the row count comes from its userTypeMode field. A click opens a
 * confirmation dialog whose dismiss listener receives the clicked button.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belnetix.base.model.Car;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.ui.dialog.AnimatedDialog;

/**
 * 车库列表adapter
 *
 */
final class MyCarListAdapter
  extends BaseAdapter
  implements View.OnClickListener
{
  final MyCarListActivity activity;
  
  MyCarListAdapter(MyCarListActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  MyCarListAdapter(MyCarListActivity activity, byte unused)
  {
    this(activity);
  }
  
  public final Car getCar(int position)
  {
    return (Car)this.activity.carItems.get(position);
  }
  
  @Override
  public final int getCount()
  {
    // getView reads carItems at every position below this count, so userTypeMode must never exceed
    // carItems.size().
    return this.activity.userTypeMode;
  }
  
  @Override
  public final Object getItem(int position)
  {
    return getCar(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyCarListActivity.ListViewHolder holder;
    // A recycled view without a holder tag is treated as new and inflated again.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (MyCarListActivity.ListViewHolder)convertView.getTag();
    }
    else
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_my_car, parent, false);
      holder = new MyCarListActivity.ListViewHolder();
      ViewUtils.injectViewsAndClicks(holder, convertView, this);
      convertView.setTag(holder);
    }
    // Set again on every bind, because a recycled button may still carry the position of the row
    // it showed before.
    holder.deleteBtn.setTag(Integer.valueOf(position));
    Car car = getCar(position);
    holder.carNumberTV.setText(car.carNumber);
    return convertView;
  }
  
  @Override
  public final void onClick(View view)
  {
    AnimatedDialog dialog = new AnimatedDialog(this.activity);
    dialog.setMessage(this.activity.getResources().getString(R.string.tips_removecar));
    // RemoveCarDismissListener gets the clicked button, whose tag holds the row position set in
    // getView.
    dialog.setOnDismissListener(new RemoveCarDismissListener(this, dialog, view));
    dialog.show();
  }
}
