package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import belnetix.testing.AppTest;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTest {

    private HomeActivity home;

    private void topicsTab() {
        home = (HomeActivity) login("京A12345", "123456");
        ((ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the topic at a position of the topics tab. */
    private TopicDetailActivity openTopic(int position) {
        topicsTab();
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) home.findViewById(R.id.refreshList)).getRefreshableView();
        await(() -> list.getAdapter().getCount() > position + 2);
        list.performItemClick(list.getAdapter().getView(position + 1, null, list), position + 1, list.getAdapter().getItemId(position + 1));
        TopicDetailActivity topic = next(home, TopicDetailActivity.class);
        // the replies have loaded once
        await(() -> topic.replies != null);
        return topic;
    }

    private static void reply(TopicDetailActivity topic, String text) {
        ((EditText) topic.findViewById(R.id.topicReplyEdit)).setText(text);
        topic.findViewById(R.id.publish).performClick();
    }

    @Test
    public void aTopicsRepliesAreShownAndAnsweredToTheTopicOrToAReply() {
        JSONObject first = server.state.topics.get(0);
        TopicDetailActivity topic = openTopic(0);
        reply(topic, "五千公里换一次");
        await(() -> first.getJSONArray("replies").size() == 1);
        await(() -> topic.replyCount == 1);

        ExpandableListView replies = topic.viewHolder.refreshList.getRefreshableView();
        replies.performItemClick(null, replies.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        reply(topic, "谢谢");
        JSONArray under = first.getJSONArray("replies").getJSONObject(0).getJSONArray("subReplies");
        await(() -> under.size() == 1);
        assertEquals("王先生", under.getJSONObject(0).getString("replayTo"));
        assertEquals(2, first.getIntValue("replyNumber"));
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        TopicDetailActivity topic = openTopic(0);
        reply(topic, "");
        ShadowLooper.idleMainLooper();
        assertTrue(server.state.topics.get(0).getJSONArray("replies").isEmpty());
    }

    @Test
    public void aNewTopicIsPostedWithItsPicture() throws Exception {
        topicsTab();
        Shadows.shadowOf(home).clickMenuItem(R.id.addTopicBtn);
        AddTopicActivity add = next(home, AddTopicActivity.class);
        ((EditText) add.findViewById(R.id.topicContentEdit)).setText("周末自驾去郊外");
        ((ViewGroup) add.findViewById(R.id.topicImgsLayout)).getChildAt(0).findViewById(R.id.addImgIV).performClick();
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_weibo).performClick();
        android.content.Intent album = Shadows.shadowOf(add).getNextStartedActivity();
        Shadows.shadowOf(add).receiveResult(album, android.app.Activity.RESULT_OK, pickedPhoto());
        assertEquals(2, ((ViewGroup) add.findViewById(R.id.topicImgsLayout)).getChildCount());
        Shadows.shadowOf(add).clickMenuItem(R.id.m_addtopic);
        await(() -> server.state.topics.size() == 3);
        JSONObject posted = server.state.topics.get(0);
        assertEquals("周末自驾去郊外", posted.getString("content"));
        assertTrue(server.state.files.containsKey(posted.getString("pictures")));
        await(add::isFinishing);
    }

    private GalleryActivity galleryOfTheTopicWithAPicture() {
        TopicDetailActivity topic = openTopic(1);
        ViewGroup pictures = (ViewGroup) topic.findViewById(R.id.imgsLayout);
        pictures.getChildAt(0).performClick();
        return next(topic, GalleryActivity.class);
    }

    /** Takes the rows the app adds; other calls are not made. */
    static final class MediaStoreOfALegacyApp extends android.content.ContentProvider {
        final java.util.List<android.content.ContentValues> added;

        MediaStoreOfALegacyApp(java.util.List<android.content.ContentValues> added) {
            this.added = added;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            added.add(values);
            return android.net.Uri.withAppendedPath(uri, Integer.toString(added.size()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A finger rests on the shown picture until it counts as a long press. */
    private static void longPress(View picture) {
        await(() -> ((android.widget.ImageView) picture).getDrawable() != null);
        long time = android.os.SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        picture.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void aTopicsPictureIsShownFullScreenAndSaved() {
        // the device's media store, which takes a file path from an app that targets SDK 22
        java.util.List<android.content.ContentValues> added = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new MediaStoreOfALegacyApp(added));
        GalleryActivity gallery = galleryOfTheTopicWithAPicture();
        assertEquals(1, ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.viewPager)).getAdapter().getCount());
        longPress(((android.support.v4.view.ViewPager) gallery.findViewById(R.id.viewPager)).getChildAt(0));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSaveShare).performClick();
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/chelaibaosave/clb_goods1.jpg");
        await(saved::exists);
        await(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        assertEquals(saved.getAbsolutePath(), added.get(0).getAsString(android.provider.MediaStore.MediaColumns.DATA));
    }

    @Test
    public void aTopicsPictureIsSharedThroughAnInstalledApp() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.getPackageManager()).installPackage(wechat);
        GalleryActivity gallery = galleryOfTheTopicWithAPicture();
        longPress(((android.support.v4.view.ViewPager) gallery.findViewById(R.id.viewPager)).getChildAt(0));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        int before = cn.sharesdk.framework.ShareSDK.shared().size();
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.shareWeChatBtn).performClick();
        await(() -> cn.sharesdk.framework.ShareSDK.shared().size() > before);
        assertTrue(cn.sharesdk.framework.ShareSDK.shared().get(before).contains("goods1.jpg"));
    }

    private com.belnetix.ui.company.CompanyHomeActivity companyHome() {
        return (com.belnetix.ui.company.CompanyHomeActivity) login("京C00001", "123456");
    }

    @Test
    public void aShopsHomeShowsTheBannerAndItsServices() {
        com.belnetix.ui.company.CompanyHomeActivity company = companyHome();
        assertEquals(server.state.users.get("京C00001").getString("nickName"), title(company));
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) company.findViewById(R.id.bannerPager);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        company.findViewById(R.id.btnWashCar).performClick();
        next(company, WashCarExActivity.class);
        settle();
        Shadows.shadowOf(company).clickMenuItem(0);
        android.content.Intent login = Shadows.shadowOf(company).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("donotLogin", false));
    }

    @Test
    public void aShopSeesItsCarsDetailAndOrderHistory() {
        JSONObject order = JSONObject.parseObject("{\"orderType\":3,\"carNumber\":\"京C00001\",\"shopId\":\"s1\",\"content\":\"标准洗车 x1\","
                + "\"status\":0,\"totalPrice\":30.0,\"cancelable\":0,\"remark\":\"1\",\"goods\":[],\"date\":1765000000000}");
        order.put("id", "NO9");
        order.put("orderNumber", "NO9");
        order.put("account", "京A12345");
        server.state.orders.add(order);
        com.belnetix.ui.company.CompanyHomeActivity company = companyHome();
        company.findViewById(R.id.btnCarService).performClick();
        com.belnetix.ui.company.CompanyCarInfoActivity car = next(company, com.belnetix.ui.company.CompanyCarInfoActivity.class);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) car.findViewById(R.id.vpCtnt);
        await(() -> pages.getAdapter() != null);
        ListView props = (ListView) car.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        await(() -> props.getAdapter() != null && props.getAdapter().getCount() == 1 + 3);
        android.view.View mileage = props.getAdapter().getView(1, null, props);
        assertEquals("参数详情", ((android.widget.TextView) mileage.findViewById(R.id.carPropDetailTV)).getText().toString());
        assertEquals("总里程 : 12500km", CarJobsTest.subPropText(mileage));
        pages.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        android.support.v4.app.Fragment history = car.getSupportFragmentManager().getFragments().get(1);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) history.getView()).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        MyOrderDetailActivity detail = next(car, MyOrderDetailActivity.class);
        await(() -> "NO9".equals(((android.widget.TextView) detail.findViewById(R.id.orderCodeTxt)).getText().toString()));
    }
}
