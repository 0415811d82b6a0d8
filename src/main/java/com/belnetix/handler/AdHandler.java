/*
 * Turns an ad record into an activity launch and loads several kinds of ad lists, keeping them in
 * public cache fields. The static openAd picks the target screen and its intent extras from the
 * ad's type, then starts it through AppContext's context. Each instance load method passes its
 * request to the inherited sendRequest together with a listener. The general load reuses one
 * shared listener. The shop body, shop category, header and top loads build a new listener per
 * call, and the header and top loads also hand that listener the caller's callback. detach runs
 * the base detach, then empties the body, header, shop and category caches.
 */
package com.belnetix.handler;

import android.content.Context;
import android.content.Intent;

import app.lib.callback.RequestCallback;
import r.lib.util.AppContext;

import belnetix.base.RequestManager;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.Ad;
import com.belnetix.model.requests.GetShopBodyAdRequest;
import com.belnetix.model.requests.GetShopCategoryAdRequest;
import com.belnetix.model.requests.HeaderAdRequest;
import com.belnetix.model.requests.TopAdRequest;
import com.belnetix.ui.GoodsListActivity;
import com.belnetix.ui.ScanGoodsDetailActivity;
import com.belnetix.ui.ShopGoodsListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 广告处理
 */
public final class AdHandler extends RequestManager {
    /**
     * 跳转到指定目标
     * 
     * @param ad 启动参数
     */
    public static void openAd(Ad ad) {
        // Stays null for any type other than 21 to 25, so an unknown ad type opens nothing and the
        // startActivity below is skipped.
        Intent intent = null;
        switch (ad.type) {
        // Types 21 and 23 build the same intent: the goods detail screen, with detailId sent as
        // goodsId. The ad.type extra is the only thing that differs between them.
        case 21:
            // 商品详情
            intent = new Intent().setClassName(
                    AppContext.getContext().getPackageName(),
                    ScanGoodsDetailActivity.class.getName()).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("ad.type",
                    ad.type).putExtra("goodsId", ad.detailId);
            break;

        // Types 22 and 24 share one branch that opens the goods list, sending detailId as
        // category_id and the ad title as title.
        case 22:
        case 24:
            // 分类商品列表
            intent = new Intent().setClassName(
                    AppContext.getContext().getPackageName(),
                    GoodsListActivity.class.getName()).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("ad.type",
                    ad.type).putExtra("category_id", ad.detailId).putExtra("title",
                    ad.title);
            break;
        case 23:
            // 商品详情
            intent = new Intent().setClassName(
                    AppContext.getContext().getPackageName(),
                    ScanGoodsDetailActivity.class.getName()).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("ad.type",
                    ad.type).putExtra("goodsId", ad.detailId);
            break;
        // Type 25 opens the shop goods list, sending detailId as extraData. Unlike the other
        // branches, it adds no ad.type extra.
        case 25:
            // 店铺商品列表
            intent = new Intent().setClassName(
                    AppContext.getContext().getPackageName(),
                    ShopGoodsListActivity.class.getName()).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extraData",
                    ad.detailId).putExtra("title", ad.title);
            break;
        }
        // Every intent built above carries FLAG_ACTIVITY_NEW_TASK because it is started from
        // AppContext's context rather than from a calling Activity. Android requires that flag
        // when the starting context is not an Activity.
        if (intent != null) {
            AppContext.getContext().startActivity(intent);
        }
    }

    // 数据缓存

    /** 位置广告 */
    public ArrayList<Ad> topAds = new ArrayList<>();

    /** 内容广告 */
    public ArrayList<Ad> bodyAds = new ArrayList<>();
    
    /** 店铺位置广告 */
    public HashMap headerAds = new HashMap();

    /** 店铺分类广告 */
    public ArrayList<Ad> categoryAds = new ArrayList<>();
    
    /** 店铺内容广告 */
    public ArrayList<Ad> shopAds = new ArrayList<>();

    /** 公共广告监听 */
    private ResponseListener adsListener = new AdsListener(this);

    /**
     * Uses RequestManager's no-argument constructor, while the other constructor forwards a
     * context to it.
     */
    public AdHandler() {
    }

    /**
     * 构造函数
     * 
     * @param context 上下文
     */
    public AdHandler(Context context) {
        super(context);
    }

    /**
     * The base detach runs before the caches are emptied, so the next load of body, header, shop
     * or category ads starts from an empty collection.
     */
    @Override
    public final void detach() {
        super.detach();
        bodyAds.clear();
        headerAds.clear();
        shopAds.clear();
        categoryAds.clear();
    }

    /**
     * 获取广告列表内容
     * 
     * @param request 请求
     */
    public final void loadAds(RequestHolder request) {
        // Every general ad request shares the single adsListener field, so all of them report
        // through that one listener.
        sendRequest(request, adsListener);
    }

    /**
     * 获取店铺内容广告
     * 
     * @param request 请求
     */
    public final void loadBodyAds(GetShopBodyAdRequest request) {
        // Unlike loadAds, each shop body load and each category load gets its own listener object
        // built around this handler.
        sendRequest(request, new ShopAreaAdListener(this));
    }

    /**
     * 获取店铺分类广告
     * 
     * @param request 请求
     */
    public final void loadCategoryAds(GetShopCategoryAdRequest request) {
        sendRequest(request, new ShopCategoryAdListener(this));
    }

    /**
     * 获取店铺位置广告
     * 
     * @param request 请求
     */
    public final void loadHeaderAd(HeaderAdRequest request, RequestCallback callback) {
        // A non-null cache entry for the request's adCategoryId counts as already loaded. In that
        // case the callback succeeds at once and no request is sent.
        if (headerAds.get(request.adCategoryId) != null) {
            callback.success();
        } else {
            sendRequest(request, new HeaderAdListener(this, request, callback));
        }
    }

    /**
     * 获取顶部广告
     * 
     * @param request 请求
     * @param callback 回调
     */
    public final void loadTopAd(TopAdRequest request, RequestCallback callback) {
        // There is no cache check here, unlike loadHeaderAd. Every call sends the request, and the
        // caller's callback goes into a new BannerAdListener.
        sendRequest(request, new BannerAdListener(this, callback));
    }
}
