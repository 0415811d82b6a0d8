/*
 * Handles a tap on a category row. It moves the selected flag from the previous row to the tapped
 * one and repaints both rows in place through the adapter. It then remembers the tapped row and
 * reloads the goods grid for that category.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.AdapterView;

import belnetix.base.loader.LoginManager;

import com.belnetix.model.GoodsCategory;
import com.belnetix.model.requests.GoodsListRequest;

import r.lib.ui.widget.adapter.SelectedItem;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryGoodsActivity activity;

    CategoryItemClickListener(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
                                  View view, int position, long id) {
        // Tapping the row that is already selected returns at once, so it neither repaints nor
        // sends a new request.
        if ((this.activity.selectedCategoryRow != null) && (position == this.activity.selectedCategoryRow.position))
            return;
        if (this.activity.selectedCategoryRow != null) {
            this.activity.listAdapter
                    .getCategory(this.activity.selectedCategoryRow.position).selected = false;
            // Repaints the old row by binding its saved view again instead of refreshing the whole
            // list.
            this.activity.listAdapter.getView(this.activity.selectedCategoryRow.position,
                    this.activity.selectedCategoryRow.view, this.activity.selectedCategoryRow.parent);
        }
        GoodsCategory category = this.activity.listAdapter.getCategory(position);
        category.selected = true;
        this.activity.listAdapter.getView(position, view, parent);
        this.activity.selectedCategoryRow = new SelectedItem(position, view,
                parent);
        // The return value is unused; the call comes before the token is read from the login
        // account.
        LoginManager.getDefaultInstance();
        // resetRequest gives the grid a new request for the tapped category, built with the login
        // token.
        this.activity.refreshableView.resetRequest(new GoodsListRequest(LoginManager.getLoginAccount().token).setCategoryId(category.getCategoryId()));
    }
}
