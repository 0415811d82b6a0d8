/*
 * Lists the logged-in user's saved goods in a pull-to-refresh list. A SavedGoodsItemProvider is
 * set up with a token-bearing SavedGoodsListRequest, the SavedGoods item class and load type 3. It
 * is then handed, with the PullToRefreshListView, to RRefreshableAdapterView. A global-layout
 * listener is attached to the content layout, and the list wrapper is finished in onDestroy before
 * the superclass runs.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.model.SavedGoods;
import com.belnetix.model.requests.SavedGoodsListRequest;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserSavedListActivity extends CLBBaseActivity {

    RRefreshableAdapterView listView;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_user_saved_list, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(false, getResources().getString(R.string.uc_mygoods));
        getTitleBar().showBackView(new SavedListBackListener(this));
        SavedGoodsItemProvider type = new SavedGoodsItemProvider(this);
        // The token is read once here, so the request keeps the account that was logged in when
        // the screen opened.
        type.request = new SavedGoodsListRequest(LoginManager.getDefaultInstance().getLoginAccount().token);
        type.itemClz = SavedGoods.class;
        type.loadType = 3;
        PullToRefreshListView listview = (PullToRefreshListView) findViewById(R.id.listview);
        listView = new RRefreshableAdapterView(listview, type, null);
        // The content layout is laid out after onCreate returns, so SavedListLayoutListener fires
        // later.
        getContentLayout().getViewTreeObserver().addOnGlobalLayoutListener(new SavedListLayoutListener(this));
    }

    @Override
    protected void onDestroy() {
        listView.finish();
        super.onDestroy();
    }
}
