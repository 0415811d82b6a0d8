package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import belnetix.testing.AppTest;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
public class MallAndOrdersTest extends AppTest {

    private HomeActivity home;

    private ShopActivity shop() {
        home = (HomeActivity) login("京A12345", "123456");
        home.findViewById(R.id.carShopBtn).performClick();
        return next(home, ShopActivity.class);
    }

    /** The screen the app started last from outside an activity (ad and list item clicks). */
    private <T extends android.app.Activity> T started(Class<T> expected) {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void theMallShowsItsAdsAndTheirTargetsOpen() {
        ShopActivity shop = shop();
        ViewGroup part1 = (ViewGroup) shop.findViewById(R.id.shopBodyPart1);
        await(() -> part1.getChildCount() == 1 && shop.gridAdapter.getCount() == 2);
        part1.performClick();
        GoodsListActivity list = started(GoodsListActivity.class);
        AbsListView goods = (AbsListView) list.findViewById(android.R.id.list);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 2);
        shop.findViewById(R.id.shopBodyPart4).performClick();
        ShopGoodsListActivity shopGoods = started(ShopGoodsListActivity.class);
        AbsListView all = ((com.handmark.pulltorefresh.library.PullToRefreshGridView) shopGoods.findViewById(R.id.shop_goods_list)).getRefreshableView();
        await(() -> all.getAdapter().getCount() == 5);
    }

    @Test
    public void theMallBannerPagesThroughItsAdsAndBack() {
        com.alibaba.fastjson.JSONArray header = server.state.seed.getJSONObject("categoryHeaderAds").getJSONArray("shop.category.header");
        header.add(header.getJSONObject(0).clone());
        header.add(header.getJSONObject(0).clone());
        ShopActivity shop = shop();
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) shop.findViewById(R.id.topAdIIV);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        for (int page : new int[]{1, 2, 0}) {
            banner.setCurrentItem(page);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (Integer.valueOf(0).equals(banner.getChildAt(i).getTag())) banner.getChildAt(i).performClick();
        }
        started(GoodsListActivity.class);
    }

    @Test
    public void goodsAreBrowsedByCategory() {
        ShopActivity shop = shop();
        shop.findViewById(R.id.allCategoryBtn).performClick();
        CategoryGoodsActivity categories = next(shop, CategoryGoodsActivity.class);
        ListView names = (ListView) categories.findViewById(R.id.categoryLV);
        await(() -> names.getAdapter().getCount() == 3);
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);
        AbsListView goods = ((com.handmark.pulltorefresh.library.PullToRefreshGridView) categories.findViewById(R.id.goodsGV)).getRefreshableView();
        await(() -> goods.getAdapter().getCount() > 0 && "车内香薰".equals(((com.belnetix.model.Goods) goods.getAdapter().getItem(0)).name));
    }

    @Test
    public void aGoodsDetailAddsTheGoodsToTheCart() {
        ShopActivity shop = shop();
        android.widget.GridView grid = (android.widget.GridView) shop.findViewById(R.id.shop_grid_view);
        await(() -> shop.gridAdapter.getCount() == 2);
        grid.performItemClick(null, grid.getNumColumns(), 0);
        ScanGoodsDetailActivity detail = started(ScanGoodsDetailActivity.class);
        View add = detail.findViewById(R.id.single);
        await(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        await(() -> server.state.carts.containsKey("京A12345") && server.state.carts.get("京A12345").size() == 1);
        assertEquals("g1", server.state.carts.get("京A12345").get(0).getString("goodsId"));
        await(() -> "1".equals(((TextView) ((ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(1).findViewById(R.id.tabNotify)).getText().toString()));
    }

    /** Puts goods in the user's cart on the server, as a goods detail's button does. */
    private void inCart(String goodsId, int number) {
        JSONObject goods = null;
        for (Object item : server.state.seed.getJSONArray("goods")) {
            if (((JSONObject) item).getString("id").equals(goodsId)) goods = (JSONObject) item;
        }
        JSONObject line = new JSONObject();
        line.put("shoppingCarItemId", "ci-" + goodsId);
        line.put("id", goodsId);
        line.put("goodsId", goodsId);
        line.put("name", goods.getString("name"));
        line.put("price", goods.getDoubleValue("price"));
        line.put("number", number);
        line.put("totalNumber", 10);
        server.state.carts.computeIfAbsent("京A12345", k -> new java.util.ArrayList<>()).add(line);
    }

    /** Selects the whole cart of so many items and scans the code to check it out. */
    private void checkOut(int items, String code) throws Exception {
        home = (HomeActivity) login("京A12345", "123456");
        ((ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> com.belnetix.handler.ShoppingCarHandler.getInstance().getCartItemCount() == items);
        home.findViewById(R.id.select_all_btn).performClick();
        home.findViewById(R.id.s_car_qcode).performClick();
        scan(home, code);
    }

    @Test
    public void theCartIsCheckedOutByScanningTheShopsCode() throws Exception {
        inCart("g1", 2);
        inCart("g2", 1);
        checkOut(2, "30,5,s1");
        await(() -> server.state.orders.size() == 1);
        JSONObject order = server.state.orders.get(0);
        assertEquals(299.0 * 2 + 49.0, order.getDoubleValue("totalPrice"), 0.001);
        assertEquals("s1", order.getString("shopId"));
        assertTrue(server.state.carts.get("京A12345").isEmpty());
        await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(MyOrderListActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** An order of the user on the server: unpaid (1) or paid (0). */
    private JSONObject order(String number, int status, double total) {
        JSONObject order = JSONObject.parseObject("{\"orderType\":1,\"carNumber\":\"京A12345\",\"shopId\":\"s1\",\"content\":\"全合成机油 x1\",\"cancelable\":1,\"remark\":\"1\",\"goods\":[]}");
        order.put("id", number);
        order.put("orderNumber", number);
        order.put("account", "京A12345");
        order.put("status", status);
        order.put("totalPrice", total);
        order.put("date", 1765000000000L);
        server.state.orders.add(order);
        return order;
    }

    private MyOrderListActivity orders() {
        home = (HomeActivity) login("京A12345", "123456");
        ((ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ucMyOrderTxt).performClick();
        return next(home, MyOrderListActivity.class);
    }

    /** The list of an order tab, once it shows the given number of orders. */
    private static ListView orderList(MyOrderListActivity orders, int tab, int count) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) orders.fragments.get(tab).getView()).getRefreshableView();
        await(() -> list.getAdapter().getCount() == count + 2);
        return list;
    }

    @Test
    public void ordersAreListedByPayStatus() {
        order("NO1", 1, 299.0);
        order("NO2", 0, 49.0);
        MyOrderListActivity orders = orders();
        assertEquals("NO1", ((com.belnetix.model.Order) orderList(orders, 0, 1).getAdapter().getItem(1)).getOrderNumber());
        ((android.widget.RadioGroup) orders.findViewById(R.id.rdg_tab)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("NO2", ((com.belnetix.model.Order) orderList(orders, 1, 1).getAdapter().getItem(1)).getOrderNumber());
    }

    private MyOrderDetailActivity openDetail(MyOrderListActivity orders) {
        ListView list = orderList(orders, 0, 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
        View pay = detail.findViewById(R.id.payBtn);
        await(() -> pay.getVisibility() == View.VISIBLE);
        assertEquals("NO1", ((TextView) detail.findViewById(R.id.orderCodeTxt)).getText().toString());
        pay.performClick();
        return detail;
    }

    private void confirmWith(String password) {
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.pwdET)).setText(password);
        popup.findViewById(R.id.ok).performClick();
    }

    @Test
    public void anOrderIsPaidFromItsDetailWithThePassword() {
        JSONObject order = order("NO1", 1, 299.0);
        MyOrderDetailActivity detail = openDetail(orders());
        confirmWith("123456");
        await(() -> order.getIntValue("status") == 0);
        assertEquals(500.0 - 299.0, server.state.users.get("京A12345").getDoubleValue("balance"), 0.001);
        await(detail::isFinishing);
    }

    @Test
    public void aWrongPasswordPaysNothing() {
        JSONObject order = order("NO1", 1, 299.0);
        MyOrderDetailActivity detail = openDetail(orders());
        confirmWith("000000");
        assertEquals(detail.getString(R.string.introduction_password_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.getIntValue("status"));
    }

    @Test
    public void selectedOrdersAreDeletedInEditMode() {
        order("NO1", 1, 299.0);
        order("NO3", 1, 49.0);
        MyOrderListActivity orders = orders();
        ListView list = orderList(orders, 0, 2);
        Shadows.shadowOf(orders).clickMenuItem(R.id.menu_edit);
        ShadowLooper.idleMainLooper();
        View bar = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        // 全选 checks every order shown, and 删除 deletes them all
        tap(bar.findViewById(R.id.toggle_mode_btn));
        for (int row = 1; row <= 2; row++) {
            assertTrue(((android.widget.CheckBox) list.getChildAt(row).findViewById(R.id.listSelector)).isChecked());
        }
        tap(bar.findViewById(R.id.go_top_btn));
        await(() -> server.state.orders.isEmpty());
        orderList(orders, 0, 0);
    }

    @Test
    public void aPackageDealIsOrderedForTheCarAtTheScannedShop() throws Exception {
        ShopActivity shop = shop();
        ViewGroup part3 = (ViewGroup) shop.findViewById(R.id.shopBodyPart3);
        await(() -> part3.getChildCount() == 1);
        part3.performClick();
        GoodsListActivity packages = started(GoodsListActivity.class);
        ListView list = (ListView) packages.findViewById(android.R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        PackageDealDetailActivity deal = started(PackageDealDetailActivity.class);
        View action = deal.findViewById(R.id.single);
        await(() -> action.getVisibility() == View.VISIBLE);
        action.performClick();
        scan(deal, "30,0,s1");
        await(() -> server.state.orders.size() == 1);
        JSONObject order = server.state.orders.get(0);
        assertEquals("京A12345", order.getString("carNumber"));
        assertEquals(199.0, order.getDoubleValue("totalPrice"), 0.001);
        await(() -> Shadows.shadowOf(deal).peekNextStartedActivity() != null);
        assertEquals(MyOrderListActivity.class.getName(), Shadows.shadowOf(deal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeThatIsNoShopsCreatesNoOrder() throws Exception {
        inCart("g1", 1);
        checkOut(1, "http://example.com/coupon");
        assertEquals(home.getString(R.string.view_code_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.orders.isEmpty());
    }
}
