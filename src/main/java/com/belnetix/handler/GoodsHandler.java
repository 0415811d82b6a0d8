/*
 * Loads goods categories and goods details through the inherited sendRequest, each through one
 * shared listener. The category listener fills the categories list, and the detail listener posts
 * GoodsEvents. detach empties both the category list and the detail cache.
 */
package com.belnetix.handler;

import belnetix.base.RequestManager;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.GoodsEvent;
import com.belnetix.model.requests.GetCategoriesRequest;
import com.belnetix.model.requests.GoodsDetailRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 商品处理
 */
public final class GoodsHandler extends RequestManager {

    /** 分类缓存 */
    public ArrayList categories = new ArrayList();

    /** 商品详情缓存 */
    public HashMap goodsCache = new HashMap();

    /** 商品详情监听 */
    private ResponseListener goodsDetailListener = new GoodsDetailListener(this);

    /** 分类列表监听 */
    private ResponseListener goodsCategoryListener = new GoodsCategoryListener(this);

    @Override
    public final void detach() {
        super.detach();
        categories.clear();
        goodsCache.clear();
    }

    /**
     * 获取商品分类列表
     */
    public final void loadCategories(GetCategoriesRequest request) {
        sendRequest(request, goodsCategoryListener);
    }

    /**
     * 获取商品详情
     */
    public final void loadGoodsDetail(GoodsDetailRequest request) {
        // Posts 101 before sending. The matching 102 comes from GoodsDetailListener when a
        // response arrives, or from the next line when sendRequest returns false.
        EventBus.getDefault().post(new GoodsEvent(101));
        if (!sendRequest(request, goodsDetailListener)) {
            EventBus.getDefault().post(new GoodsEvent(102));
        }
    }
}
