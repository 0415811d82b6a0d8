package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import belnetix.testing.AppTest;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
public class ShopServicesTest extends AppTest {

    /** Scans table 5's code at shop s1 from the home screen's menu. */
    private DrinksActivity drinksAtTable(String account) throws Exception {
        HomeActivity home = (HomeActivity) login(account, "123456");
        Shadows.shadowOf(home).clickMenuItem(R.id.scanCodeBtn);
        scan(home, "30,5,s1");
        return next(home, DrinksActivity.class);
    }

    /** The list on a page of the drinks screen, opened by its tab, once it shows so many rows. */
    private static ListView page(DrinksActivity drinks, int index, int rows) {
        tap(((android.view.ViewGroup) drinks.findViewById(R.id.radioGroup)).getChildAt(index));
        assertEquals(index, ((ViewPager) drinks.findViewById(R.id.pager)).getCurrentItem());
        ListView list = (ListView) ((android.support.v4.app.Fragment) drinks.fragmentCache.get(index)).getView();
        await(() -> list.getAdapter().getCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** Orders some of the first drink on the menu and pays for the drinks cart. */
    private void buyBeer(DrinksActivity drinks, int bottles) {
        View row = page(drinks, 0, 2).getChildAt(0);
        // a menu row starts at one
        for (int i = 1; i < bottles; i++) {
            row.findViewById(R.id.goodsNumberPlus).performClick();
        }
        row.findViewById(R.id.addToCart).performClick();
        assertEquals(Integer.toString(bottles), ((TextView) drinks.findViewById(R.id.notifyNumTV)).getText().toString());
        tap(drinks.findViewById(R.id.drinksCartRB));
        drinks.findViewById(R.id.drinksCartPayBtn).performClick();
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.pwdET)).setText("123456");
        popup.findViewById(R.id.ok).performClick();
    }

    @Test
    public void drinksOrderedAtATableArePaidFromTheBalance() throws Exception {
        DrinksActivity drinks = drinksAtTable("京A12345");
        buyBeer(drinks, 2);
        await(() -> server.state.orders.size() == 1);
        JSONObject order = server.state.orders.get(0);
        assertEquals(0, order.getIntValue("status"));
        assertEquals(5, order.getIntValue("tableNumber"));
        assertEquals(500.0 - 24.0, server.state.users.get("京A12345").getDoubleValue("balance"), 0.001);
    }

    @Test
    public void aQuantityChangedInTheDrinksCartIsWhatIsPaid() throws Exception {
        DrinksActivity drinks = drinksAtTable("京A12345");
        page(drinks, 0, 2).getChildAt(0).findViewById(R.id.addToCart).performClick();
        tap(drinks.findViewById(R.id.drinksCartRB));
        ListView cart = (ListView) ((android.support.v4.app.Fragment) drinks.fragmentCache.get(2)).getView().findViewById(R.id.listView);
        await(() -> cart.getChildCount() == 1);
        cart.getChildAt(0).findViewById(R.id.goodsNumberPlus).performClick();
        drinks.findViewById(R.id.drinksCartPayBtn).performClick();
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("24.0", ((TextView) popup.findViewById(R.id.moneyTV)).getText().toString());
    }

    @Test
    public void aPaymentTheBalanceCannotCoverLeavesTheOrderToPayLater() throws Exception {
        server.state.users.get("京B54321").put("balance", 10.0);
        DrinksActivity drinks = drinksAtTable("京B54321");
        buyBeer(drinks, 1);
        await(() -> server.state.orders.size() == 1);
        assertEquals(1, server.state.orders.get(0).getIntValue("status"));
        await(() -> Shadows.shadowOf(drinks).peekNextStartedActivity() != null);
        assertEquals(MyOrderListActivity.class.getName(), Shadows.shadowOf(drinks).getNextStartedActivity().getComponent().getClassName());
        assertEquals("余额不足，订单已生成，请在我的订单中支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedDrinksAreTakenOut() throws Exception {
        DrinksActivity drinks = drinksAtTable("京A12345");
        View row = page(drinks, 1, 1).getChildAt(0);
        row.findViewById(R.id.goodsNumberPlus).performClick();
        row.findViewById(R.id.goodsNumberPlus).performClick();
        row.findViewById(R.id.addToCart).performClick();
        JSONObject beer = server.state.users.get("京A12345").getJSONArray("stored").getJSONObject(0);
        await(() -> beer.getIntValue("number") == 1);
        // the first tab, tapped again, brings the menu back
        page(drinks, 0, 2);
    }

    @Test
    public void aCodeOfAnotherKindIsRefusedWithAMessage() throws Exception {
        HomeActivity home = (HomeActivity) login("京A12345", "123456");
        Shadows.shadowOf(home).clickMenuItem(R.id.scanCodeBtn);
        scan(home, "WIFI:S:home,T:WPA,P:secret");
        assertEquals(home.getString(R.string.view_code_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(home).peekNextStartedActivity());
    }

    /** Opens the wash screen from the dashboard and scans a wash code at shop s1 on its first page. */
    private android.app.Activity washAtShop(String account, Class<? extends android.app.Activity> screen) throws Exception {
        HomeActivity home = (HomeActivity) login(account, "123456");
        home.findViewById(R.id.carWashBtn).performClick();
        android.app.Activity wash = next(home, screen);
        await(() -> wash.findViewById(R.id.washParamVG) != null && ((android.view.ViewGroup) wash.findViewById(R.id.washParamVG)).getChildCount() > 0);
        wash.findViewById(R.id.washCarBtn).performClick();
        scan(wash, "23,0,s1,w1");
        return wash;
    }

    @Test
    public void anOwnerOrdersAWashByScanningTheShopsCode() throws Exception {
        android.app.Activity wash = washAtShop("京A12345", WashCarActivity.class);
        assertTrue(((TextView) wash.findViewById(R.id.level0PriceTV)).getText().toString().startsWith("30.0"));
        await(() -> server.state.orders.size() == 1);
        JSONObject order = server.state.orders.get(0);
        assertEquals("京A12345", order.getString("carNumber"));
        assertEquals(25.0, order.getDoubleValue("totalPrice"), 0.001);
        await(() -> Shadows.shadowOf(wash).peekNextStartedActivity() != null);
        assertEquals(MyOrderListActivity.class.getName(), Shadows.shadowOf(wash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherUsersOrderAWashTheSameWay() throws Exception {
        washAtShop("京B54321", WashCarExActivity.class);
        await(() -> server.state.orders.size() == 1);
        assertEquals(28.0, server.state.orders.get(0).getDoubleValue("totalPrice"), 0.001);
    }

    @Test
    public void maintenanceIsBookedWithPickedGoodsATimeAndThePrepayment() throws Exception {
        MaintenanceBookActivity book = bookingScreen();
        assertEquals(book.getString(R.string.app_maintenance_book_title), title(book));
        android.view.ViewGroup items = (android.view.ViewGroup) book.findViewById(R.id.gridLayout);
        assertEquals("预约需预付100元，到店保养时抵扣。", ((TextView) book.findViewById(R.id.bookTipsTV)).getText().toString());

        // booking waits for an item with its goods
        tap(book.findViewById(R.id.okBtn));
        assertEquals(book.getString(R.string.maintenance_book_select_please), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        pickGoods(book, items.getChildAt(0));

        com.belnetix.widget.wheelview.WheelView day = (com.belnetix.widget.wheelview.WheelView) book.findViewById(R.id.dayWV);
        day.setCurrentItem(1);
        // 重置时间 turns the wheels back, and they stay to choose from
        tap(book.findViewById(R.id.bookBtn));
        assertEquals(0, day.getCurrentItem());
        assertTrue(day.isShown());
        day.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        TextView chosen = (TextView) book.findViewById(R.id.timerChoosedTV);
        assertTrue(chosen.isShown() && chosen.getText().toString().equals(book.timeWheelHolder.getTime()));
        // a wrong pay password books nothing; the next try books the items picked by then
        View popup = payPrepayment(book, "654321");
        assertEquals("支付密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(popup.findViewById(R.id.cancel));
        pickGoods(book, items.getChildAt(1));
        payPrepayment(book, "123456");
        await(() -> server.state.bookings.size() == 1);
        JSONObject booking = server.state.bookings.get(0);
        assertEquals("更换机油，车内清洁", booking.getString("content"));
        assertEquals(400.0, server.state.users.get("京A12345").getDoubleValue("balance"), 0.001);
        await(book::isFinishing);
    }

    @Test
    public void aBookingAtTheStartingTimeIsStoredWithTheTimeShown() throws Exception {
        MaintenanceBookActivity book = bookingScreen();
        android.view.ViewGroup items = (android.view.ViewGroup) book.findViewById(R.id.gridLayout);
        pickGoods(book, items.getChildAt(0));
        String shown = ((TextView) book.findViewById(R.id.timerChoosedTV)).getText().toString();
        assertEquals(book.timeWheelHolder.getTime(), shown);
        payPrepayment(book, "123456");
        await(() -> server.state.bookings.size() == 1);
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日HH时mm分").parse(shown).getTime(),
                server.state.bookings.get(0).getLongValue("reserveDate"));
    }

    @Test
    public void cancelTakesBackThePickedItemsConfirmation() throws Exception {
        MaintenanceBookActivity book = bookingScreen();
        pickGoods(book, ((android.view.ViewGroup) book.findViewById(R.id.gridLayout)).getChildAt(0));
        tap(book.findViewById(R.id.cancelBtn));
        tap(book.findViewById(R.id.okBtn));
        assertEquals(book.getString(R.string.maintenance_book_select_please), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 京A12345's booking screen, opened from 我的爱车, once it shows its two maintenance items and its tips. */
    private MaintenanceBookActivity bookingScreen() {
        HomeActivity home = (HomeActivity) login("京A12345", "123456");
        home.findViewById(R.id.carMyCarBtn).performClick();
        MyCarActivity car = next(home, MyCarActivity.class);
        await(() -> car.carNumber != null);
        car.findViewById(R.id.btn_maintenance_save).performClick();
        MaintenanceBookActivity book = next(car, MaintenanceBookActivity.class);
        await(() -> ((android.view.ViewGroup) book.findViewById(R.id.gridLayout)).getChildCount() == 2
                && ((TextView) book.findViewById(R.id.bookTipsTV)).length() > 0);
        return book;
    }

    /** Picks the first goods of a maintenance item on the booking screen. */
    private void pickGoods(MaintenanceBookActivity book, View item) {
        tap(item);
        GoodsListActivity goods = next(book, GoodsListActivity.class);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) goods.findViewById(R.id.goods_list)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        ScanGoodsDetailActivity detail = next(goods, ScanGoodsDetailActivity.class);
        View choose = detail.findViewById(R.id.single);
        await(() -> choose.getVisibility() == View.VISIBLE);
        choose.performClick();
        Shadows.shadowOf(goods).receiveResult(Shadows.shadowOf(goods).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(detail).getResultCode(), Shadows.shadowOf(detail).getResultIntent());
        Shadows.shadowOf(book).receiveResult(Shadows.shadowOf(book).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(goods).getResultCode(), Shadows.shadowOf(goods).getResultIntent());
    }

    /** 确定 on the booking screen, then the pay password in the popup it shows, which it returns. */
    private View payPrepayment(MaintenanceBookActivity book, String password) {
        tap(book.findViewById(R.id.okBtn));
        await(() -> Shadows.shadowOf(app).getLatestPopupWindow() instanceof com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.pwdET)).setText(password);
        tap(popup.findViewById(R.id.ok));
        return popup;
    }

    /** A booking of 京A12345 on the server, waiting (status 0). */
    private JSONObject booking(String id) {
        JSONObject booking = JSONObject.parseObject("{\"account\":\"京A12345\",\"carNumber\":\"京A12345\",\"content\":\"更换机油\","
                + "\"prepaidMoney\":100.0,\"prepaidStatus\":1,\"reserveStatus\":0,\"reserveDate\":1765000000000,\"shopId\":\"s1\","
                + "\"goods\":[{\"name\":\"全合成机油 4L\",\"title\":\"更换机油\"}]}");
        booking.put("id", id);
        server.state.bookings.add(booking);
        return booking;
    }

    private MaintenanceBookListActivity bookings(int count) {
        HomeActivity home = (HomeActivity) login("京A12345", "123456");
        ((android.view.ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ucMyAppointmentTxt).performClick();
        MaintenanceBookListActivity list = next(home, MaintenanceBookListActivity.class);
        await(() -> list.fragments.get(0) != null && rows(list).getAdapter().getCount() == count + 2);
        return list;
    }

    private static ListView rows(MaintenanceBookListActivity list) {
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) ((android.support.v4.app.Fragment) list.fragments.get(0)).getView()).getRefreshableView();
    }

    @Test
    public void aBookingIsListedAndItsDetailShown() {
        booking("BK1");
        MaintenanceBookListActivity list = bookings(1);
        ListView rows = rows(list);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 0);
        MaintenanceRecordDetailActivity detail = next(list, MaintenanceRecordDetailActivity.class);
        await(() -> "京A12345".equals(((TextView) detail.findViewById(R.id.bookCarTxt)).getText().toString()));
        ListView goods = (ListView) detail.findViewById(R.id.orderGoodsList);
        assertEquals(1, goods.getAdapter().getCount());
        // paid when booked: no 支付 to press
        assertTrue(!detail.findViewById(R.id.payBtn).isShown());
    }

    @Test
    public void aStatusPageThatComesBackListsItsBookingsAgain() {
        booking("BK1");
        booking("BK2").put("reserveStatus", 2);
        MaintenanceBookListActivity list = bookings(1);
        android.view.ViewGroup tabs = (android.view.ViewGroup) list.findViewById(R.id.m_tab);
        // two pages away, the first page's view is gone, and it comes back with a new one
        tap(tabs.getChildAt(1));
        tap(tabs.getChildAt(2));
        assertTrue(((android.support.v4.app.Fragment) list.fragments.get(0)).getView() == null);
        ListView expired = ((com.handmark.pulltorefresh.library.PullToRefreshListView) ((android.support.v4.app.Fragment) list.fragments.get(2)).getView()).getRefreshableView();
        await(() -> expired.getAdapter().getCount() == 3);
        tap(tabs.getChildAt(0));
        await(() -> rows(list).getAdapter().getCount() == 3);
    }

    @Test
    public void aRecreatedBookingListSwitchesToItsPagesWithTheirStatus() {
        booking("BK1");
        booking("BK2").put("reserveStatus", 1);
        booking("BK3").put("reserveStatus", 1);
        login("京A12345", "123456");
        org.robolectric.android.controller.ActivityController<MaintenanceBookListActivity> screen =
                org.robolectric.Robolectric.buildActivity(MaintenanceBookListActivity.class).setup();
        await(() -> screen.get().fragments.get(0) != null && rows(screen.get()).getAdapter().getCount() == 3);
        // turned: the pages come back from the fragment manager, not from the adapter's getItem
        MaintenanceBookListActivity list = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        tap(((android.view.ViewGroup) list.findViewById(R.id.m_tab)).getChildAt(1));
        ListView page = ((com.handmark.pulltorefresh.library.PullToRefreshListView) ((android.support.v4.app.Fragment) list.fragments.get(1)).getView()).getRefreshableView();
        await(() -> page.getAdapter().getCount() == 4);
        Shadows.shadowOf(list).clickMenuItem(R.id.m_maintenance_book_selection);
        ShadowLooper.idleMainLooper();
        assertTrue(Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void selectedBookingsAreDeleted() {
        booking("BK1");
        booking("BK2");
        MaintenanceBookListActivity list = bookings(2);
        Shadows.shadowOf(list).clickMenuItem(R.id.m_maintenance_book_selection);
        ShadowLooper.idleMainLooper();
        ListView rows = rows(list);
        tap(rows.getChildAt(1).findViewById(R.id.listSelector));
        TextView delete = (TextView) Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.go_top_btn);
        assertEquals("删除", delete.getText().toString());
        tap(delete);
        await(() -> server.state.bookings.size() == 1);
        assertEquals("BK2", server.state.bookings.get(0).getString("id"));
        // the list shows what the server keeps, and its message
        await(() -> rows.getAdapter().getCount() == 3 && "订单已删除".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBookingScreenCallsCustomerService() throws Exception {
        Intent open = new Intent(app, MaintenanceBookActivity.class).putExtra("carnumber", "京A12345");
        login("京A12345", "123456");
        MaintenanceBookActivity book = org.robolectric.Robolectric.buildActivity(MaintenanceBookActivity.class, open).setup().get();
        Shadows.shadowOf(book).clickMenuItem(R.id.m_action_customer_service);
        Intent dial = Shadows.shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + book.getString(R.string.app_customer_service_phone), dial.getDataString());
    }
}
