package com.belnetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import belnetix.testing.AppTest;
import cn.smssdk.SMSSDK;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private RegisterActivity fillRegistration(String phone) {
        LoginActivity login = openLogin();
        login.findViewById(R.id.m_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.regPhone, phone);
        type(register, R.id.carNumberET, "京D88888");
        type(register, R.id.regPwd, "654321");
        type(register, R.id.regConfirmPwd, "654321");
        register.findViewById(R.id.countDown).performClick();
        await(() -> SMSSDK.readDeliveredCode("86", phone) != null);
        return register;
    }

    @Test
    public void registeringWithTheTextedCodeCreatesTheAccountAndOpensHome() {
        RegisterActivity register = fillRegistration("13900000009");
        register.findViewById(R.id.read_protocal).performClick();
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.user_agree_btn).performClick();
        assertTrue(((android.widget.CheckBox) register.findViewById(R.id.regProtocalCheck)).isChecked());
        assertTrue(!register.isFinishing());

        type(register, R.id.regValidateCode, SMSSDK.readDeliveredCode("86", "13900000009"));
        register.findViewById(R.id.confirm).performClick();
        await(() -> server.state.users.containsKey("京D88888"));
        await(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        next(register, HomeActivity.class);
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsRegistered() {
        RegisterActivity register = fillRegistration("13900000008");
        ((android.widget.CheckBox) register.findViewById(R.id.regProtocalCheck)).setChecked(true);
        String code = SMSSDK.readDeliveredCode("86", "13900000008");
        type(register, R.id.regValidateCode, code.equals("0000") ? "1111" : "0000");
        register.findViewById(R.id.confirm).performClick();
        await(() -> register.getString(R.string.sms_verify_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.state.users.containsKey("京D88888"));
    }

    /** Logs in and opens a row of the user center. */
    private <T extends android.app.Activity> T fromUserCenter(int row, Class<T> screen) {
        HomeActivity home = (HomeActivity) login("京A12345", "123456");
        ((android.view.ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(row).performClick();
        return next(home, screen);
    }

    /** Fills the reset form of 京A12345 and has the code texted. */
    private FindPwdActivity requestResetCode(String newPassword, String confirmation) {
        LoginActivity login = openLogin();
        login.findViewById(R.id.m_find_password).performClick();
        FindPwdActivity find = next(login, FindPwdActivity.class);
        type(find, R.id.carNumberET, "京A12345");
        type(find, R.id.fpPhone, "13800000001");
        type(find, R.id.fpPwd, newPassword);
        type(find, R.id.fpConfirmPwd, confirmation);
        find.findViewById(R.id.countDown).performClick();
        await(() -> SMSSDK.readDeliveredCode("86", "13800000001") != null);
        return find;
    }

    private FindPwdActivity findPassword(String newPassword, String confirmation) {
        FindPwdActivity find = requestResetCode(newPassword, confirmation);
        type(find, R.id.fpValidateCode, SMSSDK.readDeliveredCode("86", "13800000001"));
        find.findViewById(R.id.submit).performClick();
        return find;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        FindPwdActivity find = findPassword("111111", "111111");
        await(() -> "111111".equals(server.state.users.get("京A12345").getString("password")));
        await(() -> find.isFinishing());
    }

    @Test
    public void aClosedResetScreenTakesNoLaterCode() {
        FindPwdActivity find = requestResetCode("111111", "111111");
        back(find);

        RegisterActivity register = fillRegistration("13900000007");
        ((android.widget.CheckBox) register.findViewById(R.id.regProtocalCheck)).setChecked(true);
        type(register, R.id.regValidateCode, SMSSDK.readDeliveredCode("86", "13900000007"));
        register.findViewById(R.id.confirm).performClick();
        await(() -> server.state.users.containsKey("京D88888"));
        settle();
        assertEquals("123456", server.state.users.get("京A12345").getString("password"));
    }

    @Test
    public void aResetWithDifferingPasswordsIsRefused() {
        FindPwdActivity find = findPassword("111111", "111112");
        await(() -> find.getString(R.string.err_differentpwds).equals(tipText()));
        assertEquals("123456", server.state.users.get("京A12345").getString("password"));
    }

    private EditPwdActivity editPassword(String old) {
        UserDetailActivity detail = fromUserCenter(R.id.ucDetailBtn, UserDetailActivity.class);
        detail.findViewById(R.id.udAccountLayout).performClick();
        AccountManageActivity manage = next(detail, AccountManageActivity.class);
        manage.findViewById(R.id.acctedit_editpwd).performClick();
        EditPwdActivity edit = next(manage, EditPwdActivity.class);
        type(edit, R.id.epOldTxt, old);
        type(edit, R.id.epNewTxt, "222222");
        type(edit, R.id.epConfirmPwd, "222222");
        edit.findViewById(R.id.submit).performClick();
        return edit;
    }

    @Test
    public void changingThePasswordSavesItAndAsksForANewLogin() {
        EditPwdActivity edit = editPassword("123456");
        await(() -> "222222".equals(server.state.users.get("京A12345").getString("password")));
        await(() -> Shadows.shadowOf(edit).peekNextStartedActivity() != null);
        android.content.Intent intent = Shadows.shadowOf(edit).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("donotLogin", false));
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        EditPwdActivity edit = editPassword("000000");
        assertEquals(edit.getString(R.string.err_oldpwderr), ShadowToast.getTextOfLatestToast());
        assertEquals("123456", server.state.users.get("京A12345").getString("password"));
    }

    @Test
    public void thePhoneIsChangedWithACodeTextedToTheNewNumber() {
        UserDetailActivity detail = fromUserCenter(R.id.ucDetailBtn, UserDetailActivity.class);
        detail.findViewById(R.id.udAccountLayout).performClick();
        AccountManageActivity manage = next(detail, AccountManageActivity.class);
        manage.findViewById(R.id.acctedit_editphone).performClick();
        EditPhoneActivity edit = next(manage, EditPhoneActivity.class);
        type(edit, R.id.ephoneOld, "13800000001");
        type(edit, R.id.ephoneNew, "13900000001");
        edit.findViewById(R.id.countDown).performClick();
        await(() -> SMSSDK.readDeliveredCode("86", "13900000001") != null);
        type(edit, R.id.ephoneValidateCode, SMSSDK.readDeliveredCode("86", "13900000001"));
        edit.findViewById(R.id.submit).performClick();
        await(() -> "13900000001".equals(server.state.users.get("京A12345").getString("phone")));
    }

    /** Picks the rows of the picker popup shown last and confirms. */
    private void pick(int first, int second) {
        await(() -> Shadows.shadowOf(app).getLatestPopupWindow() instanceof com.bigkoo.pickerview.OptionsPopupWindow
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        android.view.View picker = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((com.belnetix.widget.wheelview.WheelView) picker.findViewById(R.id.options1)).setCurrentItem(first);
        ShadowLooper.idleMainLooper();
        ((com.belnetix.widget.wheelview.WheelView) picker.findViewById(R.id.options2)).setCurrentItem(second);
        picker.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void theProfileIsEditedWithThePickersAndSaved() {
        UserDetailActivity detail = fromUserCenter(R.id.ucDetailBtn, UserDetailActivity.class);
        detail.findViewById(R.id.udNickNameLayout).performClick();
        android.view.View input = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.input)).setText("老王");
        input.findViewById(R.id.ok).performClick();

        detail.findViewById(R.id.udSexLayout).performClick();
        pick(1, 0);
        detail.findViewById(R.id.udAddrLayout).performClick();
        pick(2, 1);
        detail.findViewById(R.id.udBirthdayLayout).performClick();
        pick(0, 2);

        Shadows.shadowOf(detail).clickMenuItem(R.id.m_save_user);
        com.alibaba.fastjson.JSONObject user = server.state.users.get("京A12345");
        await(() -> "老王".equals(user.getString("nickName")));
        assertEquals(2, user.getIntValue("sex"));
        assertEquals("广东 深圳", user.getString("address"));
        assertTrue(user.getString("birthday"), user.getString("birthday").endsWith("年3月"));
    }

    @Test
    public void aPickedAvatarIsCroppedUploadedAndSaved() throws Exception {
        UserDetailActivity detail = fromUserCenter(R.id.ucDetailBtn, UserDetailActivity.class);
        detail.findViewById(R.id.userDetailAvatar).performClick();
        Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_weibo).performClick();
        android.content.Intent album = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, album.getAction());
        Shadows.shadowOf(detail).receiveResult(album, android.app.Activity.RESULT_OK, pickedPhoto());

        Shadows.shadowOf(detail).clickMenuItem(R.id.m_save_user);
        com.alibaba.fastjson.JSONObject user = server.state.users.get("京A12345");
        await(() -> user.getString("avatar").startsWith("upload/"));
        assertTrue(server.state.files.containsKey(user.getString("avatar")));

        // a second save without a new photo keeps it
        settle();
        ShadowLooper.idleMainLooper();
        String avatar = user.getString("avatar");
        user.put("nickName", "");
        Shadows.shadowOf(detail).clickMenuItem(R.id.m_save_user);
        await(() -> !user.getString("nickName").isEmpty());
        assertEquals(avatar, user.getString("avatar"));
    }

    @Test
    public void theWalletShowsBalanceAndCreditAndOpensCharging() {
        MyWalletActivity wallet = fromUserCenter(R.id.ucMyWalletTxt, MyWalletActivity.class);
        await(() -> "500.0".equals(((android.widget.TextView) wallet.findViewById(R.id.walletBalance)).getText().toString()));
        assertEquals("120", ((android.widget.TextView) wallet.findViewById(R.id.walletIntegral)).getText().toString());
        wallet.findViewById(R.id.walletChargeBtn).performClick();
        next(wallet, ChargeActivity.class);
        wallet.findViewById(R.id.walletRecordBtn).performClick();
        next(wallet, ChargeRecordActivity.class);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        FeedbackActivity feedback = fromUserCenter(R.id.ucFeedbackTxt, FeedbackActivity.class);
        feedback.findViewById(R.id.submit).performClick();
        assertEquals(feedback.getString(R.string.err_emptyfeedback), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedbackEdit, "希望增加夜间洗车");
        feedback.findViewById(R.id.submit).performClick();
        await(() -> server.state.feedback.size() == 1);
        assertEquals("希望增加夜间洗车", server.state.feedback.get(0).getString("content"));
    }

    @Test
    public void anInviteIsSharedThroughAnInstalledAppOnly() {
        HomeActivity home = (HomeActivity) login("京A12345", "123456");
        ((android.view.ViewGroup) home.findViewById(R.id.bottomMenu)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ucShareTxt).performClick();
        android.view.View sheet = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        int before = cn.sharesdk.framework.ShareSDK.shared().size();
        sheet.findViewById(R.id.shareQQBtn).performClick();
        await(() -> home.getString(R.string.share_img_result_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, cn.sharesdk.framework.ShareSDK.shared().size());

        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        Shadows.shadowOf(app.getPackageManager()).installPackage(qq);
        sheet.findViewById(R.id.shareQQBtn).performClick();
        await(() -> home.getString(R.string.share_img_result_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cn.sharesdk.framework.ShareSDK.shared().get(before).contains("userId="));
    }

    @Test
    public void theSavedGoodsAreListed() {
        UserSavedListActivity saved = fromUserCenter(R.id.ucMyGoodsTxt, UserSavedListActivity.class);
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) saved.findViewById(R.id.listview)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("星光汽车服务(朝阳店)", ((com.belnetix.model.SavedGoods) list.getAdapter().getItem(1)).getStoreName());
    }
}
