/*
 * Toggles a maintenance item on the booking screen. A click on a selected item clears its
 * selection and goods id, and restores its unchecked icon, grey name and highlight line. A click
 * on an unselected item records the holder on the activity and opens the goods list for the item's
 * category, expecting a result under request code 4001.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.MaintenanceItem;

import belnetix.base.ui.DisplayOptionsProvider;

final class MaintenanceItemClickListener implements View.OnClickListener
{
    final MaintenanceBookActivity activity;

    final MaintenanceBookItemViewHolder holder;

    final MaintenanceItem item;

    MaintenanceItemClickListener(MaintenanceBookActivity maintenanceBookActivity,
            MaintenanceBookItemViewHolder mbvh, MaintenanceItem maintenanceItem)
    {
        this.activity = maintenanceBookActivity;
        this.holder = mbvh;
        this.item = maintenanceItem;
    }

    @Override
    public void onClick(View v)
    {
        // 已经被点中，再次点击时取消选择
        if (holder.item.selected)
        {
            // Selection state lives in holder.item, while the unchecked icon below comes from the
            // item passed to the constructor.
            holder.item.selected = false;

            // 重置数据
            holder.item.goodsId = "";

            // 重置头像和名字
            ImageLoader.getInstance().displayImage(item.getNochecked(),
                    holder.maintenanceItemIconIV,
                    DisplayOptionsProvider.getOptions());
            // Grey 112,112,112 is the name colour used for an unselected item.
            holder.maintenanceItemNameTV.setTextColor(Color.rgb(112, 112, 112));

            holder.maintenanceItemV.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.me_maintance_name_highlight_line));

        }
        else
        {
            // Stored before the goods list starts, so the activity can reach this holder when the
            // 4001 result comes back; selected itself is not set here.
            activity.selectedItemHolder = holder;

            // 跳到选择商品页面
            Intent intent = new Intent(activity, GoodsListActivity.class)
                    .putExtra("ad.type", 31).putExtra("category_id",
                            holder.item.getGcId());

            activity.startActivityForResult(intent,
                    4001);
        }

    }

}
