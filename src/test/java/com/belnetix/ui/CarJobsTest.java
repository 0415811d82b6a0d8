package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import belnetix.testing.AppTest;
import com.belnetix.R;
import com.belnetix.ui.popupwindow.CarNumberPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class CarJobsTest extends AppTest {

    private HomeActivity home;

    private MyCarListActivity myCars(String account) {
        home = (HomeActivity) login(account, "123456");
        ((android.view.ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ucMyCarListTxt).performClick();
        MyCarListActivity list = next(home, MyCarListActivity.class);
        await(() -> list.carListAdapter.getCount() > 0);
        assertEquals("我的车辆", title(list));
        return list;
    }

    /** The message of the confirmation dialog that shows next. */
    private static String dialogText() {
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    private List<JSONObject> carsOnServer(String account) {
        return server.state.cars.get(account);
    }

    /** Types a plate into the add-car popup, with the province from its picker, and confirms. */
    private void addCar(MyCarListActivity list, int province, String rest) {
        Shadows.shadowOf(list).clickMenuItem(0);
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof CarNumberPopupWindow);
        await(() -> events(belnetix.base.model.ProvincesEvent.class).stream().anyMatch(e -> e.state == 103));
        popup.getContentView().findViewById(R.id.provinceTV).performClick();
        View picker = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((com.belnetix.widget.wheelview.WheelView) picker.findViewById(R.id.options1)).setCurrentItem(province);
        picker.findViewById(R.id.btnSubmit).performClick();
        ((EditText) popup.getContentView().findViewById(R.id.carNumberET)).setText(rest);
        popup.getContentView().findViewById(R.id.ok).performClick();
    }

    @Test
    public void aCarIsAddedWithTheProvincePickerAndListed() {
        MyCarListActivity list = myCars("京B54321");
        addCar(list, 1, "t12345");
        await(() -> carsOnServer("京B54321").size() == 2);
        assertEquals("津T12345", carsOnServer("京B54321").get(1).getString("carNumber"));
        await(() -> list.carListAdapter.getCount() == 2);
    }

    @Test
    public void aPlateTheServerAlreadyHasShowsItsMessage() {
        MyCarListActivity list = myCars("京B54321");
        addCar(list, 0, "A12345");
        assertEquals("车牌号京A12345已被添加，如有疑问请联系客服", dialogText());
        assertEquals(1, carsOnServer("京B54321").size());
    }

    @Test
    public void aCarIsRemovedAfterConfirmation() {
        server.state.cars.get("京B54321").add(JSONObject.parseObject("{\"carId\":\"c9\",\"carNumber\":\"京B99999\",\"carImg\":\"\"}"));
        MyCarListActivity list = myCars("京B54321");
        ListView rows = (ListView) list.findViewById(R.id.lst_command);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.deleteBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> carsOnServer("京B54321").size() == 1);
        assertEquals("京B54321", carsOnServer("京B54321").get(0).getString("carNumber"));
        await(() -> list.carListAdapter.getCount() == 1);
    }

    @Test
    public void anOwnerWithOneCarReadsTheNoticeBeforeAdding() {
        MyCarListActivity list = myCars("京A12345");
        Shadows.shadowOf(list).clickMenuItem(0);
        assertTrue(dialogText().startsWith("添加车辆后"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(Shadows.shadowOf(app).getLatestPopupWindow() instanceof CarNumberPopupWindow);
    }

    private MyCarActivity myCar(String account) {
        home = (HomeActivity) login(account, "123456");
        home.findViewById(R.id.carMyCarBtn).performClick();
        return next(home, MyCarActivity.class);
    }

    private static android.widget.GridView propGrid(MyCarActivity car) {
        android.widget.GridView grid = (android.widget.GridView) car.findViewById(R.id.lst_settings);
        await(() -> car.carList != null && !car.carList.isEmpty());
        return grid;
    }

    @Test
    public void theDashboardListsTheCarsPropertiesAndOpensTheirPage() throws Exception {
        MyCarActivity car = myCar("京A12345");
        android.widget.GridView grid = propGrid(car);
        assertEquals("京A12345", car.carNumber);
        // every property but the overview is listed, after the header row
        List<String> listed = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof belnetix.base.model.CarProp) listed.add(((belnetix.base.model.CarProp) item).name);
        }
        assertEquals(java.util.Arrays.asList("里程", "发动机", "胎压"), listed);
        grid.performItemClick(null, grid.getNumColumns() + 2, 0);
        android.content.Intent page = Shadows.shadowOf(car).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        try (java.io.InputStream in = new java.net.URL(page.getStringExtra("url")).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertEquals("胎压", page.getStringExtra("title"));
            assertTrue(html, html.contains("四轮胎压"));
        }
    }

    @Test
    public void theInfoPageShowsTheCarsDetails() {
        MyCarActivity car = myCar("京A12345");
        propGrid(car);
        car.findViewById(R.id.btn_edit_carinfo).performClick();
        MyCarInfoActivity info = next(car, MyCarInfoActivity.class);
        ListView list = (ListView) info.findViewById(R.id.list_my_car_info);
        String header = ((TextView) ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString();
        assertTrue(header, header.startsWith("车型 : 大众 朗逸 2015款"));
        assertEquals(2 + 3, list.getAdapter().getCount());
        // the first property row carries the heading, and 里程 shows its total
        View mileage = list.getAdapter().getView(1, null, list);
        assertEquals("参数详情", ((TextView) mileage.findViewById(R.id.carPropDetailTV)).getText().toString());
        assertEquals("总里程 : 12500km", subPropText(mileage));
    }

    /** The text of the first sub-property a property row shows. */
    static String subPropText(View row) {
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) row.findViewById(R.id.subPropVG)).getChildAt(0);
        return ((TextView) rows.getChildAt(0)).getText().toString();
    }

    @Test
    public void aCarCountThatFailedIsFetchedAgain() {
        // the home screen's count of the cars fails once on the server
        List<JSONObject> cars = server.state.cars.put("京A12345", null);
        home = (HomeActivity) login("京A12345", "123456");
        await(() -> Shadows.shadowOf(app).getLatestPopupWindow() instanceof CarNumberPopupWindow);
        server.state.cars.put("京A12345", cars);
        home.findViewById(R.id.carMyCarBtn).performClick();
        MyCarActivity car = next(home, MyCarActivity.class);
        propGrid(car);
        assertEquals("京A12345", car.carNumber);
    }

    @Test
    public void anOwnerOfTwoCarsPicksOneFirst() {
        server.state.cars.get("京B54321").add(JSONObject.parseObject("{\"carId\":\"c9\",\"carNumber\":\"京B99999\",\"carImg\":\"\"}"));
        MyCarActivity car = myCar("京B54321");
        await(() -> Shadows.shadowOf(car).peekNextStartedActivity() != null);
        CarSelectListActivity select = next(car, CarSelectListActivity.class);
        ListView list = (ListView) select.findViewById(R.id.cl_list_view);
        await(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).performClick();
        select.findViewById(R.id.cl_sel_done).performClick();
        Shadows.shadowOf(car).receiveResult(Shadows.shadowOf(car).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        assertEquals("京B99999", car.carNumber);
        propGrid(car);
    }

    @Test
    public void anewCarPhotoIsUploadedAndSaved() throws Exception {
        MyCarActivity car = myCar("京A12345");
        car.findViewById(R.id.img_car).performClick();
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_weibo).performClick();
        android.content.Intent album = Shadows.shadowOf(car).getNextStartedActivity();
        Shadows.shadowOf(car).receiveResult(album, android.app.Activity.RESULT_OK, pickedPhoto());
        JSONObject user = server.state.users.get("京A12345");
        await(() -> user.getString("carImg").startsWith("upload/"));
        await(() -> belnetix.base.loader.LoginManager.getLoginAccount().carImg.endsWith(user.getString("carImg")));
    }
}
