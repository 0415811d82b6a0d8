package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import belnetix.testing.AppTest;
import com.belnetix.R;
import com.belnetix.model.Area;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    private HomeActivity home() {
        return (HomeActivity) login("京A12345", "123456");
    }

    /** The area button of a dashboard without an area opens the city list. */
    private AreaChooseActivity openAreaChooser(HomeActivity home) {
        home.findViewById(R.id.carOnlineBtn).performClick();
        AreaChooseActivity choose = next(home, AreaChooseActivity.class);
        await(() -> choose.cityCount > 0);
        return choose;
    }

    /** Picks a city in the city list the dashboard's area button opens. */
    private void chooseCity(HomeActivity home, String name) {
        AreaChooseActivity choose = openAreaChooser(home);
        int city = -1;
        for (int i = 1; i < choose.cityAdapter.getCount(); i++) {
            Area area = choose.cityAdapter.getArea(i);
            if (area != null && name.equals(area.name)) city = i;
        }
        choose.viewHolder.citys_list.performItemClick(null, city, city);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void choosingACityThenADistrictShowsItOnTheDashboard() {
        HomeActivity home = home();
        chooseCity(home, "北京");

        await(() -> home.areaPopup.isShowing());
        GridView grid = (GridView) home.areaPopup.getContentView().findViewById(R.id.gv);
        ListAdapter districts = grid.getAdapter();
        assertEquals(3, districts.getCount());
        TextView first = (TextView) districts.getView(0, null, grid).findViewById(R.id.areaBtn);
        assertEquals("朝阳区", first.getText().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("朝阳区" + home.getString(R.string.label_area),
                ((TextView) home.findViewById(R.id.carOnlineBtn)).getText().toString());

        // with an area chosen, the same button opens the area's page
        home.findViewById(R.id.carOnlineBtn).performClick();
        assertEquals("北京 朝阳区", title(next(home, CityOnlineActivity.class)));
    }

    @Test
    public void aCityWithoutDistrictsIsTheChosenArea() {
        HomeActivity home = home();
        chooseCity(home, "广州");
        await(() -> ("广州" + home.getString(R.string.label_area)).equals(((TextView) home.findViewById(R.id.carOnlineBtn)).getText().toString()));
        home.findViewById(R.id.carOnlineBtn).performClick();
        assertEquals("广州", title(next(home, CityOnlineActivity.class)));
    }

    @Test
    public void theTabExtraPicksTheTabAtStartAndLater() {
        HomeActivity home = home();
        assertEquals("fragment.home", home.currentTabTag());
        Intent toCart = new Intent(app, HomeActivity.class).putExtra("tab", "fragment.shoppingcar");
        home.onNewIntent(new Intent(app, HomeActivity.class).putExtra("tab", "fragment.message"));
        assertEquals("fragment.message", home.currentTabTag());
        HomeActivity cart = org.robolectric.Robolectric.buildActivity(HomeActivity.class, toCart).setup().get();
        assertEquals("fragment.shoppingcar", cart.currentTabTag());
    }

    @Test
    public void backAsksFirstAndOnlyAConfirmationLeaves() {
        HomeActivity home = home();
        home.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.tips_exit), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnDialogCancel).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(!dialog.isShowing() && !home.isFinishing());

        home.onBackPressed();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aScannedTableCodeOpensTheShopsDrinksAndLearnsItsArea() {
        HomeActivity home = home();
        Shadows.shadowOf(home).clickMenuItem(R.id.scanCodeBtn);
        Intent scan = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(com.belnetix.ui.zxing.CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Shadows.shadowOf(home).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("codeResult", "30,5,s1"));
        Intent drinks = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DrinksActivity.class.getName(), drinks.getComponent().getClassName());
        assertEquals("s1", drinks.getStringExtra("shopId"));
        assertEquals(5, drinks.getIntExtra("tableNumber", 0));
        await(() -> ("朝阳区" + home.getString(R.string.label_area)).equals(
                ((TextView) home.findViewById(R.id.carOnlineBtn)).getText().toString()));
    }

    @Test
    public void anAccountWithoutCarsIsAskedOnceToAddOne() {
        server.state.cars.get("京B54321").clear();
        login("京B54321", "123456");
        await(() -> Shadows.shadowOf(app).getLatestPopupWindow() instanceof com.belnetix.ui.popupwindow.CarNumberPopupWindow);
        android.widget.PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.dismiss();
        assertTrue(belnetix.base.loader.LoginManager.getSettings("京B54321").dontAddCar);
    }

    @Test
    public void theDashboardShowsTheAdsAndItsShortcutsOpenTheirScreens() {
        HomeActivity home = home();
        android.view.ViewGroup ads = (android.view.ViewGroup) home.findViewById(R.id.homeAreaContainer);
        await(() -> ads.findViewById(R.id.adLayout) != null && ads.findViewById(R.id.adLayout).getHeight() > 0);
        com.belnetix.widget.MyAutoScrollViewPager banner = (com.belnetix.widget.MyAutoScrollViewPager) home.findViewById(R.id.topAdIIV);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);

        ads.findViewById(R.id.adLayout).performClick();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ScanGoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("goodsId"));

        home.findViewById(R.id.carWashBtn).performClick();
        assertEquals(WashCarActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.carMyCarBtn).performClick();
        assertEquals(MyCarActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.carShopBtn).performClick();
        assertEquals(ShopActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchingTheCitiesByNamePicksTheFoundOne() {
        HomeActivity home = home();
        AreaChooseActivity choose = openAreaChooser(home);
        choose.viewHolder.searchEdit.setText("深");
        await(() -> choose.viewHolder.cirys_searchlist.getAdapter().getCount() == 1);
        choose.viewHolder.cirys_searchlist.performItemClick(null, 0, 0);
        assertTrue(choose.isFinishing());
        await(() -> home.areaPopup.isShowing());
        GridView grid = (GridView) home.areaPopup.getContentView().findViewById(R.id.gv);
        assertEquals("南山区", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.areaBtn)).getText().toString());
    }
}
