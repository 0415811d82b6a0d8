/*
 * Keeps the cart's item list and sends cart requests for page loading, quantity sync, adding,
 * deleting and order creation. Listeners built in the constructor receive the responses and post
 * ShoppingCarEvent or GenOrderEvent codes; the send methods post 101 first and 102 if sendRequest
 * returns false. Quantity sync and order creation run off the calling thread on a cached thread
 * pool. CartSyncRunnable compares number against tempNumber, and genOrder copies cartItems into
 * orderItems before a worker builds the request from the selected items. After detach shuts the
 * pool down, sync is skipped and order creation falls back to a new thread.
 */
package com.belnetix.handler;

import android.text.TextUtils;

import belnetix.base.RequestManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.loader.PagedRequestCallback;
import belnetix.base.model.PagedRequest;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.R;
import com.belnetix.model.ShoppinCarItem;
import com.belnetix.model.event.GenOrderEvent;
import com.belnetix.model.event.ShoppingCarEvent;
import com.belnetix.model.requests.AddToShoppingCarRequest;
import com.belnetix.model.requests.DeleteShoppingCarItemRequest;
import com.belnetix.model.requests.GenOrderRequest;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * 处理购物车相关请求：刷新，添加，删除，生成订单等
 * 
 */
public final class ShoppingCarHandler extends RequestManager implements PagedRequestCallback {

    /** 购物车内的商品列表 */
    List<ShoppinCarItem> cartItems = new ArrayList<ShoppinCarItem>();
    /** 存储购物车内数量被修改的商品的索引 */
    Set<Integer> changedIndices = new HashSet<Integer>();
    /** 购物车商品存在set记录 */
    private Set<String> cartSet = new HashSet<String>();
    /** 添加购物车回调 */
    private ResponseListener addToCartListener;
    /** 删除购物车的回调 */
    private ResponseListener deleteCartItemListener;
    /** 删除购物车的位置 */
    int deletePosition = -1;
    /** 生成订单回调 */
    ResponseListener genOrderListener;
    /** 刷新回调 */
    private ResponseListener cartRefreshListener;
    /** 分页回调 */
    private ResponseListener cartPageListener;
    /** 缓存的线程池 */
    private ExecutorService executor;
    /** 同步的线程 */
    private FutureTask syncTask;
    /** Copy of cartItems taken by genOrder for the order worker */
    volatile List<ShoppinCarItem> orderItems;

    /**
     * Shared handler created on first use by getInstance; every caller shares its cart state.
     */
    private static ShoppingCarHandler instance;

    /**
     * Each listener gets this handler so it can reach its package fields, such as cartItems and
     * deletePosition. The cached pool creates threads as sync and order tasks need them.
     */
    private ShoppingCarHandler() {
        this.addToCartListener = new AddToCartListener(this);
        this.deleteCartItemListener = new DeleteCartItemListener(this);
        this.genOrderListener = new GenOrderListener(this);
        this.cartRefreshListener = new CartSyncListener(this);
        this.cartPageListener = new CartListListener(this);
        executor = Executors.newCachedThreadPool();
    }

    /**
     * 将选中的商品生成订单请求
     */
    static void genSelectedOrder(ShoppingCarHandler handler, String shopId) {
        // Reads the copy of cartItems that genOrder took. Only selected items are sent, as
        // shoppingCarItemId and number under "items". For example, 2 selected of 5 sends 2
        // entries. With nothing selected, 105 is posted with a resource message and no request is
        // sent. A logged-in account is required.
        JSONArray array = new JSONArray();
        // Uses the snapshot rather than cartItems, so changes to the live list after genOrder do
        // not alter which items are sent.
        List<ShoppinCarItem> items = handler.orderItems;
        int arrSize = items.size();
        for (int i = 0; i < arrSize; i++) {
            ShoppinCarItem item = items.get(i);
            if (item.selected) {
                JSONObject object = new JSONObject();
                object.put("shoppingCarItemId", item.shoppingCarItemId);
                object.put("number", item.number);
                array.add(object);
            }
        }
        if (array.size() == 0) {
            ResponseMessage errorMessage = new ResponseMessage();
            errorMessage.messageRes = R.string.err_notselectitems;
            EventBus.getDefault().post(
                    new GenOrderEvent(105).setMessage(errorMessage));
        } else {
            JSONObject object = new JSONObject();
            object.put("items", array);
            // The shopId passed through genOrder is attached to the request along with the account
            // token.
            GenOrderRequest orderRequest =
                    new GenOrderRequest(LoginManager.getDefaultInstance().getLoginAccount().token,
                            object.toJSONString()).setShopId(shopId);

            // 101 is posted only once there is something to send; the empty case goes straight to
            // 105 with no 101 or 102.
            EventBus.getDefault().post(new GenOrderEvent(101));
            // This runs on the worker thread, so sendRequest and these event posts happen off the
            // thread that called genOrder.
            if (!handler.sendRequest(orderRequest, handler.genOrderListener)) {
                EventBus.getDefault().post(new GenOrderEvent(102));
            }
        }
    }

    /**
     * Creates the handler on first call and returns the same instance afterwards.
     */
    public static ShoppingCarHandler getInstance() {
        if (instance == null) {
            instance = new ShoppingCarHandler();
        }
        return instance;
    }

    /**
     * Clears the cart and stops the pool from taking new tasks; tasks already submitted still run.
     * Afterwards syncCartItems does nothing and genOrder uses a GenOrderThread.
     */
    @Override
    public final void detach() {
        super.detach();
        cartItems.clear();
        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * 分页加载数据
     */
    @Override
    public final void loadPage(PagedRequest page) {
        // Each loadPage discards the items held before it, then hands the page request to the page
        // listener.
        cartItems.clear();
        sendRequest(page, cartPageListener);
    }

    /**
     * Empty: refreshing through this callback sends no request.
     */
    @Override
    public final void refreshPage(PagedRequest page) {
    }

    /**
     * 同步购物车数据
     */
    public final void refreshCart(RequestHolder object) {
        // Called by CartSyncRunnable with the update request; unlike the other send methods it
        // posts no 101 or 102 events.
        sendRequest(object, cartRefreshListener);
    }

    /**
     * 添加商品至购物车
     */
    public final void addToCart(AddToShoppingCarRequest object) {
        // An empty or null goodsId is rejected locally: 105 is posted with a resource message and
        // no request and no 101 are sent.
        if (TextUtils.isEmpty(object.goodsId)) {
            ResponseMessage errorMessage = new ResponseMessage();
            errorMessage.messageRes = R.string.err_addcartfailed;
            EventBus.getDefault().post(
                    new ShoppingCarEvent(105).setMessage(errorMessage));
        } else {
            EventBus.getDefault().post(new ShoppingCarEvent(101));
            if (!sendRequest(object, addToCartListener)) {
                EventBus.getDefault().post(new ShoppingCarEvent(102));
            }
        }
    }

    /**
     * 删除购物车商品
     */
    public final void deleteCartItem(DeleteShoppingCarItemRequest object, int position) {
        EventBus.getDefault().post(new ShoppingCarEvent(101));
        // Stored before sending so DeleteCartItemListener can remove this position when the result
        // arrives; only one delete position is held at a time, so a later call replaces it.
        deletePosition = position;
        if (!sendRequest(object, deleteCartItemListener)) {
            EventBus.getDefault().post(new ShoppingCarEvent(102));
        }
    }

    /**
     * 根据选中产品生成订单
     */
    public final void genOrder(String shopId) {
        // Copied on the calling thread so the worker reads a snapshot of the list. The items
        // themselves are shared, so their selected and number fields are read as they are when the
        // worker runs.
        orderItems = new ArrayList<ShoppinCarItem>(cartItems);
        // Once detach has shut the pool down, a new thread is used so that order creation still
        // runs.
        if (!executor.isShutdown()) {
            executor.execute(new GenOrderRunnable(this, shopId));
        } else {
            new GenOrderThread(this, shopId).start();
        }
    }

    /**
     * 获取购物车列表
     */
    public final List<ShoppinCarItem> getCartItems() {
        // Returns the live list, not a copy, so changes by callers change the handler's cart.
        return cartItems;
    }

    /**
     * 获取购物车中产品数量
     */
    public final int getCartItemCount() {
        return cartItems.size();
    }

    /**
     * 检查购物车是否有选中产品
     */
    public final boolean hasSelectedItem() {
        // Returns false for an empty cart and true at the first selected item; for example, only
        // the third of five selected returns true after three checks.
        int size = cartItems.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                if (cartItems.get(i).selected) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 检查购物车是否需要同步
     */
    public final void syncCartItems() {
        if (!executor.isShutdown()) {
            // Only one sync task runs at a time: a new one starts only if none exists or the last
            // one has finished or was cancelled, so a call made during a running sync is dropped.
            if (syncTask == null || syncTask.isDone() || syncTask.isCancelled()) {
                syncTask = new FutureTask(new CartSyncRunnable(this), null);
                executor.execute(syncTask);
            }
        }
    }
}
