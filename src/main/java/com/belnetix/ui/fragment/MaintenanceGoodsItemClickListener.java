/*
 * Opens the goods detail screen for a tapped maintenance goods row and waits for its result.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.model.Goods;
import com.belnetix.ui.ScanGoodsDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class MaintenanceGoodsItemClickListener implements RRefreshableAdapterView.OnListItemClickListener {
    final MaintenanceGoodsListFragment fragment;

    MaintenanceGoodsItemClickListener(MaintenanceGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View parent, ListItem item, int position, long id) {
        // Request code 4001 identifies this launch when the result comes back to the fragment. The
        // goodsId extra holds the tapped goods id, and the ad.type extra holds the fragment's
        // pageSize.
        fragment.startActivityForResult(new Intent(
                fragment.getActivity(),
                ScanGoodsDetailActivity.class)
                .putExtra("goodsId",
                        ((Goods) item).id)
                .putExtra("ad.type",
                        fragment.pageSize),
                4001);
    }
}
