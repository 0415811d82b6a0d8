/*
 * Shows a category list next to a pull-to-refresh goods grid. onCreate sets up a list type for
 * Goods items with loadType 3 and a click listener, wraps the grid in an RRefreshableAdapterView,
 * binds CategoryAdapter to the category list and attaches a layout listener to the grid.
 * Categories are requested through the shared GoodsHandler using the login token. A CategoryEvent
 * with state 103 redraws the category list, and state 105 queues CategoryGoodsDelayTask on the
 * thread pool. onDestroy tears down the refreshable view, the handler and the pool.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.lib.ui.widget.helper.LoadingDialog;
import r.lib.util.DataModel;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.handler.GoodsHandler;
import com.belnetix.model.Goods;
import com.belnetix.model.event.CategoryEvent;
import com.belnetix.model.requests.GetCategoriesRequest;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryGoodsActivity extends CLBBaseActivity {
    /**
     * A cached pool made in onCreate and shut down in onDestroy. It runs the
     * CategoryGoodsDelayTask queued when a CategoryEvent has state 105.
     */
    private ExecutorService executor;
    GoodsHandler categoryHandler;
    CategoryAdapter listAdapter;
    LoadingDialog selectedCategoryRow;
    int pageCount;
    int pageIndex;
    boolean paused;
    RRefreshableAdapterView refreshableView;
    private RRefreshableAdapterView.ListType listType;

    /**
     * Takes the activity as a parameter and reads its categoryHandler, so it can only run after
     * onCreate has assigned that handler.
     */
    static void loadCategories(CategoryGoodsActivity activity) {
        GoodsHandler handler = activity.categoryHandler;
        String token = LoginManager.getDefaultInstance().getLoginAccount().token;
        handler.loadCategories(new GetCategoriesRequest(token));
    }

    /**
     * The grid's cell size is known (pageIndex, pageCount): the categories are loaded.
     */
    final void initGoodsList() {
        loadCategories(this);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_category_goods, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A cached pool starts threads on demand and reuses idle ones, so repeated retries do not
        // each create a thread.
        this.executor = Executors.newCachedThreadPool();
        this.categoryHandler = new GoodsHandler();
        initTitle(false, getResources().getString(R.string.shop_title_category));
        getNavigationBar().showBackView(new CategoryGoodsBackListener(this));
        initDelayHandler();
        // CategoryGoodsViewProvider is stored as the ListType. Its item class, load type and item
        // click listener are set before the type is passed to RRefreshableAdapterView.
        this.listType = new CategoryGoodsViewProvider(this);
        this.listType.itemClz = Goods.class;
        this.listType.loadType = 3;
        this.listType.onListItemClickListener = new CategoryGoodsItemClickListener(this);
        PullToRefreshGridView pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.goodsGV);
        this.refreshableView = new RRefreshableAdapterView(pullToRefreshGridView, this.listType);
        ListView listView = (ListView) findViewById(R.id.categoryLV);
        this.listAdapter = new CategoryAdapter(this);
        listView.setAdapter(this.listAdapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
        // The listener gets the grid itself, so it can work with the grid's measured layout.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new CategoryGoodsLayoutListener(this, pullToRefreshGridView));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets tasks already queued on the executor finish but accepts no new ones.
        this.refreshableView.finish();
        this.categoryHandler.detach();
        this.executor.shutdown();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CategoryEvent categoryEvent) {
        switch (categoryEvent.state) {
            case 103:
                this.listAdapter.notifyDataSetChanged();
                return;
            case 105:
                // On failure, retry in the background.
                this.executor.execute(new CategoryGoodsDelayTask(this));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
    }

    /**
     * Both holders are DataModel types for the category rows and the goods cells.
     */
    static class CategoryViewHolder implements DataModel {
        View categoryIndicatorV;
        TextView categoryNameTV;
    }

    static class GoodsViewHolder implements DataModel {
        ImageView goodsIV;
        TextView goodsNameTV;
        TextView goodsPriceTV;
    }
}
