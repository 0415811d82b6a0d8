package com.belnetix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.widget.CheckBox;

import belnetix.base.db.DatabaseHelper;
import belnetix.base.model.Message;
import belnetix.testing.AppTest;
import com.igexin.sdk.PushManager;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import com.belnetix.R;
import com.belnetix.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTest {

    private HomeActivity home;

    private void openTab(int index) {
        if (home == null) home = (HomeActivity) login("京A12345", "123456");
        ((ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The number on a tab's badge. */
    private String badge(int tab) {
        return ((TextView) ((ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(tab).findViewById(R.id.tabNotify)).getText().toString();
    }

    private JSONObject putInCart(String goodsId, int number) {
        JSONObject item = new JSONObject();
        item.put("shoppingCarItemId", "ci-" + goodsId);
        item.put("id", goodsId);
        item.put("goodsId", goodsId);
        item.put("name", "机油 " + goodsId);
        item.put("price", 10.0);
        item.put("number", number);
        item.put("totalNumber", 5);
        server.state.carts.computeIfAbsent("京A12345", k -> new ArrayList<>()).add(item);
        return item;
    }

    private ListView cartList() {
        return ((PullToRefreshListView) home.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    /** The shown row of the cart item at a position. */
    private View cartRow(int position) {
        ListView list = cartList();
        await(() -> list.getAdapter().getCount() > position + 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View delete = list.getChildAt(i).findViewById(R.id.deleteBtn);
            if (delete != null && Integer.valueOf(position).equals(delete.getTag())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + position);
    }

    @Test
    public void aCartQuantityChangeReachesTheServerWhenTheTabIsLeft() {
        JSONObject item = putInCart("g1", 2);
        openTab(1);
        cartRow(0).findViewById(R.id.goodsNumberPlus).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", ((TextView) cartRow(0).findViewById(R.id.goodsNumberEdit)).getText().toString());

        openTab(0);
        await(() -> item.getIntValue("number") == 3);
    }

    /** The footer's count of selected lines and their total (a row's line total has the same id). */
    private String footer() {
        View footer = (View) home.findViewById(R.id.s_car_count).getParent();
        return ((TextView) footer.findViewById(R.id.s_car_count)).getText() + " / " + ((TextView) footer.findViewById(R.id.totalPrice)).getText();
    }

    @Test
    public void aTypedQuantityStaysWithItsRowAndCountsInTheTotal() {
        JSONObject item = putInCart("g1", 2);
        putInCart("g2", 4);
        openTab(1);
        cartRow(1);
        tap(home.findViewById(R.id.select_all_btn));
        assertEquals("2 / 60.0", footer());
        // the row's number is touched before its digit, which the delete key erases: that leaves 1
        android.widget.EditText number = (android.widget.EditText) cartRow(0).findViewById(R.id.goodsNumberEdit);
        long time = android.os.SystemClock.uptimeMillis();
        number.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        number.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        number.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_FORWARD_DEL));
        number.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_FORWARD_DEL));
        ShadowLooper.idleMainLooper();
        assertEquals("2 / 50.0", footer());
        // the list is drawn again, every row with its own number
        tap(home.findViewById(R.id.select_all_btn));
        assertEquals("1", ((TextView) cartRow(0).findViewById(R.id.goodsNumberEdit)).getText().toString());

        openTab(0);
        await(() -> item.getIntValue("number") != 2);
        assertEquals(1, item.getIntValue("number"));
    }

    @Test
    public void deletingACartRowRemovesItOnTheServer() {
        JSONObject item = putInCart("g1", 2);
        putInCart("g2", 1);
        openTab(1);
        cartRow(1);
        tap(home.findViewById(R.id.select_all_btn));
        // a finger drags the row by its picture to the left, which moves it aside to show 删除
        View row = cartRow(0);
        View picture = row.findViewById(R.id.scarImage);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        float x = at[0] + picture.getWidth() / 2f, y = at[1] + picture.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        home.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            home.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + step * 20, android.view.MotionEvent.ACTION_MOVE, x - step * 26, y, 0));
        }
        home.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 120, android.view.MotionEvent.ACTION_UP, x - 130, y, 0));
        ShadowLooper.idleMainLooper();
        View delete = row.findViewById(R.id.deleteBtn);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(delete.getGlobalVisibleRect(shown) && shown.width() == delete.getWidth());
        delete.performClick();
        await(() -> server.state.carts.get("京A12345").size() == 1);
        assertTrue(!server.state.carts.get("京A12345").contains(item));
        await(() -> cartList().getAdapter().getCount() == 3);
        assertEquals("1", badge(1));
        assertEquals("1 / 10.0", footer());
    }

    /** The shown row of a list's item at an adapter position (after the list's header). */
    private static View row(ListView list, int position) {
        await(() -> list.getAdapter().getCount() > position + 2 && list.getChildCount() > position + 1);
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    @Test
    public void topicsAreListedAndALikeIsCounted() {
        openTab(2);
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.refreshList)).getRefreshableView();
        TextView good = (TextView) row(list, 0).findViewById(R.id.goodTxt);
        assertEquals("请问朗逸多久换一次机油？", ((TextView) row(list, 0).findViewById(R.id.contentTxt)).getText().toString().replace("[tag]", ""));
        assertEquals("2", good.getText().toString());

        good.performClick();
        await(() -> "3".equals(good.getText().toString()));
        assertEquals(3, server.state.topics.get(0).getIntValue("good"));
    }

    @Test
    public void aServerMessageIsListedWithItsBadgeAndReadWhenTheTabIsLeft() throws Exception {
        JSONObject sent = server.state.message(server.state.users.get("京A12345"), 1, "京A12345", "", "保养提醒");
        home = (HomeActivity) login("京A12345", "123456");
        await(() -> "1".equals(badge(3)));
        assertTrue(sent.getBooleanValue("confirmed"));

        openTab(3);
        ListView list = messageList();
        assertEquals("保养提醒", ((TextView) row(list, 0).findViewById(R.id.contentTxt)).getText().toString());

        openTab(0);
        Message saved = DatabaseHelper.getInstance(app).getMessageDao().queryForAll().get(0);
        assertTrue(!saved.unRead);
    }

    @Test
    public void selectedMessagesAreDeletedInEditMode() throws Exception {
        server.state.message(server.state.users.get("京A12345"), 1, "京A12345", "", "第一条");
        server.state.message(server.state.users.get("京A12345"), 1, "京A12345", "", "第二条");
        openTab(3);
        ListView list = messageList();
        row(list, 1);
        Shadows.shadowOf(home).clickMenuItem(R.id.editBtn);
        ShadowLooper.idleMainLooper();
        ((CheckBox) row(list, 0).findViewById(R.id.listSelector)).setChecked(true);
        android.widget.PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.go_top_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, DatabaseHelper.getInstance(app).getMessageDao().queryForAll().size());
        assertEquals(3, list.getAdapter().getCount());

        // back leaves edit mode first
        home.onBackPressed();
        assertTrue(!((MessageFragment) home.getSupportFragmentManager().findFragmentByTag("fragment.message")).isEditMode());
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    private ListView messageList() {
        return ((PullToRefreshListView) home.getSupportFragmentManager().findFragmentByTag("fragment.message").getView()).getRefreshableView();
    }

    /** The push service sends a message to this install: the SDK's broadcast reaches the app's receiver. */
    private static void push(String payload) {
        PushManager.getInstance().deliver("task1", "push1", payload.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPushedMessageAppearsInTheListWithItsBadge() throws Exception {
        openTab(3);
        ListView list = messageList();
        push("{\"messageId\":\"p1\",\"account\":\"京A12345\",\"type\":1,\"message\":\"洗车完成\",\"messageDate\":1765000000000}");
        ShadowLooper.idleMainLooper();
        assertEquals("洗车完成", ((TextView) row(list, 0).findViewById(R.id.contentTxt)).getText().toString());
        assertEquals("1", badge(3));
        assertEquals("p1", DatabaseHelper.getInstance(app).getMessageDao().queryForAll().get(0).messageId);
        assertTrue(PushManager.getInstance().feedback.contains("task1/push1/90001"));
    }

    /** The app was started, which starts the push SDK, and then left. */
    private static void startAndLeaveTheApp() {
        org.robolectric.Robolectric.buildActivity(com.belnetix.ui.InitActivity.class).setup().pause().stop();
    }

    @Test
    public void aPushWithNoScreenOpenNotifiesAndOpensTheMessageTab() {
        startAndLeaveTheApp();
        push("{\"messageId\":\"p2\",\"type\":1,\"message\":\"活动通知\",\"messageDate\":1765000000000}");
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("活动通知", shown.get(0).tickerText.toString());
        Intent opens = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("fragment.message", opens.getStringExtra("tab"));
    }

    /** The push of an order's news, which names the order. */
    private static void pushOrder(String order) {
        push("{\"messageId\":\"" + order + "\",\"type\":11,\"message\":\"订单" + order + "已完成\",\"detail\":\"" + order + "\",\"messageDate\":1765000000000}");
    }

    /** The notifications shown, each of which must open the order its text names. */
    private List<android.app.Notification> eachOpensItsOrder() {
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        for (android.app.Notification notification : shown) {
            String order = Shadows.shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("extraData");
            assertEquals("订单" + order + "已完成", notification.tickerText.toString());
        }
        return shown;
    }

    @Test
    public void eachOrderPushOpensItsOwnOrder() throws Exception {
        startAndLeaveTheApp();
        pushOrder("NO1");
        pushOrder("NO2");
        List<android.app.Notification> shown = eachOpensItsOrder();
        assertEquals(2, shown.size());
        // the user swipes the first away; then a third order's news arrives
        android.app.Notification first = shown.get(0).tickerText.toString().contains("NO1") ? shown.get(0) : shown.get(1);
        int code = Shadows.shadowOf(first.deleteIntent).getSavedIntent().getIntExtra("removeNotify", -1);
        ((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(code);
        first.deleteIntent.send();
        ShadowLooper.idleMainLooper();
        pushOrder("NO3");
        assertTrue(eachOpensItsOrder().stream().anyMatch(n -> n.tickerText.toString().contains("NO3")));
    }

    @Test
    public void logoutReturnsToLoginWithoutLoggingInAgain() {
        openTab(4);
        home.findViewById(R.id.ucLogout).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(com.belnetix.ui.LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("donotLogin", false));
        assertTrue(home.isFinishing());
        com.belnetix.ui.LoginActivity login = org.robolectric.Robolectric.buildActivity(com.belnetix.ui.LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theUserCenterOpensTheScreensItsRowsName() {
        openTab(4);
        home.findViewById(R.id.ucMyWalletTxt).performClick();
        assertEquals(com.belnetix.ui.MyWalletActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ucMyGoodsTxt).performClick();
        assertEquals(com.belnetix.ui.UserSavedListActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
