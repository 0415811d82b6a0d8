/*
 * Shows and edits the logged-in user's profile. loadUserInfo fills the views from
 * UserInfoManager's cached user, pickers and a text dialog change the fields on screen, and any
 * options-menu item sends the fields through UserInfoManager.updateUser. A changed avatar is first
 * compressed and uploaded through FileTransferManager, with listeners taking progress and the
 * response. UserInfoEvent, CitiesEvent and BirthDayEvent arrive on the main thread to toggle
 * progress, show pickers, toast messages and, for state 104, store the user locally and reload the
 * screen. Pickers and popups are created lazily on first use and dismissed in onDestroy.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import r.lib.util.Logger;

import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.User;
import belnetix.base.model.UserInfoEvent;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bigkoo.pickerview.OptionsPopupWindow;
import com.belnetix.R;
import com.belnetix.handler.DataLoader;
import com.belnetix.handler.FileTransferManager;
import com.belnetix.model.event.BirthDayEvent;
import com.belnetix.model.event.CitiesEvent;
import com.belnetix.model.requests.UploadRequest;
import com.belnetix.ui.popupwindow.BottomActionPopupWindow;
import com.belnetix.ui.popupwindow.TextInputPopupWindow;
import com.belnetix.widget.component.ImageProgressViewHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 用户详情页面
 */
public class UserDetailActivity extends CLBBaseActivity implements View.OnClickListener {

    /**
     * Views bound in onCreate. The avatar ImageView carries two tags: R.id.userAvatar holds the
     * avatar path or URL, and R.id.avatar holds a Boolean that, when true, sends the options menu
     * down the avatar branch.
     */
    UserDetailViewHolder viewHolder;
    /**
     * Compresses the chosen avatar image for upload; it is finished in onDestroy.
     */
    ImageProgressViewHolder progressHolder;
    private BottomActionPopupWindow photoPopup;
    /**
     * Created on the first avatar upload and cancelled in onDestroy if it exists.
     */
    private FileTransferManager uploadHandler;
    private OptionsPopupWindow birthdayPicker, cityPicker, genderPicker;
    private TextInputPopupWindow editDialog;
    /**
     * One DataLoader shared by the birthday and city pickers; whichever is opened first creates
     * it.
     */
    private DataLoader photoHelper;

    private final int typeNickName = 1;
    private final int typeSignature = 2;
    /**
     * Records which text field the shared edit dialog was opened for, typeSignature or
     * typeNickName. It is set just before showEditDialog.
     */
    int editField;

    String pendingAvatar;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_user_detail, null);
    }


    @Override
    public void onBackPressed() {
        // Each back press closes at most one showing popup, checked in this order; only when none
        // is showing does the screen close.
        if (birthdayPicker!=null&&birthdayPicker.isShowing()){
            birthdayPicker.dismiss();
        }else if (cityPicker!=null&&cityPicker.isShowing()){
            cityPicker.dismiss();
        }else if (genderPicker!=null&&genderPicker.isShowing()){
            genderPicker.dismiss();
        }else if (editDialog!=null&&editDialog.isShowing()){
            editDialog.dismiss();
        }else if (photoPopup!=null&&photoPopup.isShowing()){
            photoPopup.dismiss();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(true, getResources().getString(R.string.title_userdetail));
        getTitleBar().showBackView(new UserDetailBackListener(this));
        setLoadingDismissListener(new UserDetailDismissListener(this));
        viewHolder = new UserDetailViewHolder();
        // Views must be injected before loadUserInfo writes into them; the activity becomes the
        // handler for the @OnClick views.
        ViewUtils.injectViewsAndClicks(viewHolder, getContentLayout(), this);
        progressHolder = new ImageProgressViewHolder();
        ViewUtils.injectViews(progressHolder,getContentLayout());
        // Also sets the avatar tags that onOptionsItemSelected reads, so the Boolean cast there
        // finds a value.
        this.loadUserInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item leads to a save; the item id is not checked.
        if ((Boolean) viewHolder.avatar.getTag(R.id.avatar)){
            //表示要更换头像
           if (!TextUtils.isEmpty(pendingAvatar)){
               saveUser(pendingAvatar);
           }else {
               // Progress is shown before compression. If compression yields no file, progress is
               // hidden again and nothing is uploaded.
               this.showProgress();
               File avatarFile=progressHolder.getCompressedImage((String) viewHolder.avatar.getTag(R.id.userAvatar));
               if (avatarFile!=null){
                   // Avatar taps stay disabled until a UserInfoEvent with state 102 re-enables the
                   // view.
                   viewHolder.userDetailAvatar.setEnabled(false);
                   if (uploadHandler==null){
                       uploadHandler=new FileTransferManager();
                   }
                   // Uploads with the current login token. AvatarUploadListener receives upload
                   // progress and UserUpdateResponseListener the response.
                   uploadHandler.upload(new UploadRequest(LoginManager.getDefaultInstance().getLoginAccount().token)
                           .setUpFile(avatarFile)
                           .setProgressListener(new AvatarUploadListener(this)),
                           new UserUpdateResponseListener(this));
               }else {
                   this.hideProgress();
               }
           }
        }else {
            // With no avatar change, the fields are saved with an empty avatar argument.
            saveUser("");
        }
        return true;
    }

    /**
     * 构建待更新的用户更新参数
     */
    void saveUser(String local) {
        // Builds a fresh User from the five text views and the given avatar, instead of copying
        // the cached user.
        User user = new User();
        Logger.log("更新用户－" + user);
        user.signature = viewHolder.udSignatureTxt.getText().toString();
        user.birthday = viewHolder.udBirthday.getText().toString();
        user.setUserSex(viewHolder.udSex.getText().toString());
        user.nickName = viewHolder.udNickName.getText().toString();
        user.avatar = local;
        user.address = viewHolder.udAddr.getText().toString();
        UserInfoManager.getDefaultInstance().updateUser(LoginManager.getDefaultInstance().getLoginAccount().token, user);
    }

    /**
     * Static entry so other classes in this package can call saveUser with an avatar value.
     */
    static void updateUser(UserDetailActivity activity, String avatar) {
        activity.saveUser(avatar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.udBirthdayLayout:
                // The first tap only creates the picker and asks DataLoader for birthdays; the
                // picker appears when onEvent(BirthDayEvent) gets state 103. Later taps show it
                // directly.
                if (birthdayPicker == null) {
                    birthdayPicker = new OptionsPopupWindow(getApplicationContext());
                    if (photoHelper == null) {
                        photoHelper = new DataLoader(getApplicationContext());
                    }
                    photoHelper.loadBirthDays();
                } else
                    birthdayPicker.showAtLocation(this.getContentLayout(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.udAddrLayout:
                // Same two-step pattern as the birthday picker, completed by onEvent(CitiesEvent).
                if (cityPicker == null) {
                    cityPicker = new OptionsPopupWindow(getApplicationContext());
                    if (photoHelper == null) {
                        photoHelper = new DataLoader(getApplicationContext());
                    }
                    photoHelper.loadCities();
                } else
                    cityPicker.showAtLocation(this.getContentLayout(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.udSexLayout:
                // Options come from the user_sex_options array and are set only once.
                // SexPickListener receives the same list the picker shows.
                if (genderPicker == null) {
                    genderPicker = new OptionsPopupWindow(getApplicationContext());
                    ArrayList<String> dataList = new ArrayList<String>();
                    dataList.addAll(Arrays.asList(getResources().getStringArray(R.array.user_sex_options)));
                    genderPicker.setPicker(dataList);
                    genderPicker.setOnOptionsSelectListener(new SexPickListener(this, dataList));
                }
                genderPicker.showAtLocation(this.getContentLayout(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.udAccountLayout:
                startActivity(new Intent(this, AccountManageActivity.class));
                break;
            case R.id.udSignatureLayout:
                // editField is set before the dialog opens because both text fields share one
                // dialog and one callback.
                editField = typeSignature;
                showEditDialog(viewHolder.udSignatureTxt.getText().toString(), getResources().getString(R.string.hint_signature));
                break;
            case R.id.udNickNameLayout:
                editField = typeNickName;
                showEditDialog(viewHolder.udNickName.getText().toString(), getResources().getString(R.string.hint_nickname));
                break;
            case R.id.userDetailAvatar:
                if (photoPopup == null) {
                    // Built once with AvatarPickCallback and reused on later taps.
                    photoPopup = new BottomActionPopupWindow(this, null, new AvatarPickCallback(this), 750, 450);
                }
                photoPopup.showAtLocation(getContentLayout(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 展示用户可编辑内容
     */
    private void showEditDialog(String content, String title) {
        // The dialog and its callback are built once. Hint and text are reset on every open, so
        // the previous field's content does not carry over.
        if (editDialog == null) {
            editDialog = new TextInputPopupWindow(getApplicationContext());
            editDialog.setCallback(new UserTextEditCallback(this));
        }
        editDialog.setHint(title);
        editDialog.setText(content);
        editDialog.showAtLocation(this.getContentLayout(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 载入用户当前信息
     */
    private void loadUserInfo() {
        // Reads the cached user; this runs from onCreate and again after state 104.
        User user = UserInfoManager.getInstance(getApplicationContext()).getUser();
        Logger.log("user-" + user);
        viewHolder.udAddr.setText(user.address);
        viewHolder.udSex.setText(user.getUserSex());
        viewHolder.udSignatureTxt.setText(user.signature);
        viewHolder.udBirthday.setText(user.birthday);
        viewHolder.udNickName.setText(user.nickName);
        // Stores the current avatar and resets the changed flag to false, so the next save skips
        // the avatar branch until the flag is set to true again.
        viewHolder.avatar.setTag(R.id.userAvatar,user.avatar);
        viewHolder.avatar.setTag(R.id.avatar,false);
        ImageLoader.getInstance().displayImage(user.avatar, viewHolder.avatar, DisplayOptionsProvider.getAvatarOptions());
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UserInfoEvent message) {
        // States 101 and 102 show and hide progress; 102 also re-enables the avatar view that was
        // disabled for the upload.
        switch (message.state) {
            case 101:
                this.showProgress();
                break;
            case 102:
                viewHolder.userDetailAvatar.setEnabled(true);
                this.hideProgress();
                break;
            case 104:
                //用户信息更新完成
                viewHolder.avatar.setTag(R.id.avatar, false);
                User user = UserInfoManager.getInstance(getApplicationContext()).getUser();
                if (!TextUtils.isEmpty(pendingAvatar)) {
                    user.avatar = "file:///" + (String) viewHolder.avatar.getTag(R.id.userAvatar);
                } else
                    user.avatar = (String) viewHolder.avatar.getTag(R.id.userAvatar);
                //同步到客户端
                UserInfoManager.getDefaultInstance().saveUser(user);
                // Cleared so the next avatar save goes through compression and upload again.
                pendingAvatar = null;
                this.loadUserInfo();
            // Reached for 105 and, since no break precedes it, after 104 as well; both toast the
            // event's message.
            case 105:
                this.showToast(message.message.getText(getResources()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CitiesEvent event) {
        // Only state 103 fills and shows the picker. This relies on onClick having created
        // cityPicker before it requested the cities.
        if (event.state == 103) {
            cityPicker.setPicker(event.provinces, event.cities);
            cityPicker.setOnOptionsSelectListener(new AddressPickListener(this, event));
            cityPicker.showAtLocation(getContentLayout(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BirthDayEvent event) {
        // Same as the cities case, but with year and month labels. This relies on onClick having
        // created birthdayPicker.
        if (event.state == 103) {
            birthdayPicker.setPicker(event.years, event.monthes);
            birthdayPicker.setLabels(this.getResources().getString(R.string.year), this.getResources().getString(R.string.month));
            birthdayPicker.setOnOptionsSelectListener(new BirthdayPickListener(this, event));
            birthdayPicker.showAtLocation(getContentLayout(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the avatar popup only once it has been created.
        if (photoPopup != null)
            photoPopup.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancels the upload manager if one was created, then dismisses each picker and popup
        // before super.onDestroy.
        if (uploadHandler!=null)
            uploadHandler.cancel();
        progressHolder.finish();
        // Pickers are dismissed and reset; the text dialog and avatar popup are only dismissed.
        if (birthdayPicker != null)
            birthdayPicker.dismissAndReset();
        if (cityPicker != null)
            cityPicker.dismissAndReset();
        if (genderPicker != null)
            genderPicker.dismissAndReset();
        if (editDialog != null)
            editDialog.dismiss();
        if (photoPopup != null)
            photoPopup.dismiss();
        super.onDestroy();
    }
}
