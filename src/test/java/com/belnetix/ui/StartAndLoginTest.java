package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.SavedAccount;
import belnetix.testing.AppTest;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTest {

    @Test
    public void firstRunShowsTheIntroAndItsLastPageLeadsToLogin() {
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        IntroActivity intro = (IntroActivity) next(init, IntroActivity.class);
        assertTrue(init.isFinishing());

        intro.indicatorView.setCurrent(2);
        ShadowLooper.idleMainLooper();
        intro.findViewById(R.id.completeBtn).performClick();
        next(intro, LoginActivity.class);
        assertTrue(intro.isFinishing());
    }

    private void typeAndLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.m_account)).setText(account);
        ((EditText) login.findViewById(R.id.m_password)).setText(password);
        login.findViewById(R.id.m_login_btn).performClick();
    }

    @Test
    public void aLaterRunGoesStraightToLogin() {
        LoginActivity login = openLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.m_login_btn).getVisibility());
    }

    @Test
    public void loginWithARegisteredAccountReachesHomeAndSavesTheAccount() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "京A12345", "123456");
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
        SavedAccount saved = LoginManager.getSavedAccount();
        assertEquals("京A12345", saved.account);

        // the next start fills the saved account in and logs in by itself
        LoginActivity again = openLogin();
        assertEquals("京A12345", ((EditText) again.findViewById(R.id.m_account)).getText().toString());
        await(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "京A12345", "654321");
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Shadows.shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anEmptyPasswordShowsTheValidationMessageAndSendsNothing() {
        LoginActivity login = openLogin();
        typeAndLogin(login, "京A12345", "");
        assertEquals(login.getString(R.string.clb_error_login_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(events(belnetix.base.model.LoginEvent.class).isEmpty());
    }

    @Test
    public void aDebugBuildSwitchesTheServerAddress() {
        app.getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        LoginActivity login = openLogin();
        login.findViewById(R.id.m_manager).performClick();
        ManagerActivity manager = next(login, ManagerActivity.class);
        assertEquals(server.baseUrl(), ((EditText) manager.findViewById(R.id.m_server_address)).getText().toString());

        ((EditText) manager.findViewById(R.id.m_server_address)).setText("http://127.0.0.1:1/api");
        Shadows.shadowOf(manager).clickMenuItem(0);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:1/api", belnetix.base.network.ApiHelper.getInstance().getServerAddress());
        assertEquals("http://127.0.0.1:1/api", r.lib.util.ConfigStore.get("app.configure", app, "app.manage.server.address", ""));
    }

    private LoginActivity loginWithoutAutoLogin() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("donotLogin", true)).setup().get();
    }

    @Test
    public void aSavedAccountIsPickedOrDeletedFromTheDropDown() {
        login("京A12345", "123456");
        LoginActivity second = loginWithoutAutoLogin();
        typeAndLogin(second, "京B54321", "123456");
        await(() -> Shadows.shadowOf(second).peekNextStartedActivity() != null);

        LoginActivity login = loginWithoutAutoLogin();
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.m_drop_down_arrow).performClick();
        android.widget.ListView accounts = (android.widget.ListView) Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(2, accounts.getAdapter().getCount());
        int first = "京A12345".equals(((SavedAccount) accounts.getAdapter().getItem(0)).account) ? 0 : 1;
        accounts.getAdapter().getView(first, null, accounts).findViewById(R.id.carNumberTV).performClick();
        assertEquals("京A12345", ((EditText) login.findViewById(R.id.m_account)).getText().toString());

        login.findViewById(R.id.m_drop_down_arrow).performClick();
        accounts.getAdapter().getView(first, null, accounts).findViewById(R.id.deleteIB).performClick();
        assertEquals("京B54321", ((EditText) login.findViewById(R.id.m_account)).getText().toString());
        assertTrue(!Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
