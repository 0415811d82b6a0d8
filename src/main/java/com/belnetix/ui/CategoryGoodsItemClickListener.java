/*
 * Opens ScanGoodsDetailActivity for a tapped goods item, passing the item's id as goodsId and the
 * fixed value 21 as ad.type.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import r.lib.util.AppContext;

import com.belnetix.model.Goods;
import com.belnetix.widget.component.RRefreshableAdapterView.OnListItemClickListener;

final class CategoryGoodsItemClickListener implements OnListItemClickListener {
    final CategoryGoodsActivity activity;

    CategoryGoodsItemClickListener(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, ListItem item,
                                  int position, long id) {
        // The start goes through the application context rather than the activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is set: Android requires that flag for starts from a non-activity
        // context.
        AppContext.getContext().startActivity(new Intent()
                .setClassName(AppContext.getContext().getPackageName(),
                        ScanGoodsDetailActivity.class.getName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("goodsId", ((Goods) item).id).putExtra("ad.type", 21));
    }
}
