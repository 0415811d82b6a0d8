/*
 * Opens the package-deal detail screen for a tapped goods row.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.Goods;
import com.belnetix.ui.PackageDealDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;
import r.lib.util.AppContext;

final class GoodsPackageItemClickListener implements RRefreshableAdapterView.OnListItemClickListener {

    final GoodsPackageDealListFragment fragment;

    GoodsPackageItemClickListener(GoodsPackageDealListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View parent, ListItem item, int position, long id) {
        // The launch starts from the application context rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed and no result comes back. The goodsId extra holds the
        // tapped item's id, and the ad.type extra holds the fragment's pageSize field. The item
        // must be a Goods or the cast throws.
        AppContext
                .getContext()
                .startActivity(
                        new Intent()
                                .setClassName(AppContext.getContext().getPackageName(),
                                        PackageDealDetailActivity.class.getName())
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("goodsId", ((Goods) item).id)
                                .putExtra("ad.type", fragment.pageSize));
    }
}
