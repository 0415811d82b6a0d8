/*
 * Home screen made of a header and a stack of body-ad sections. The header has the car avatar,
 * four feature buttons and the area label. Body-ad sections are grids built from AdHandler's
 * bodyAds when an AdsEvent reports state 103, each preceded by a grey divider. The fragment is
 * registered on the EventBus from onCreateView to onDestroyView, and area events refresh the area
 * label. Account changes reach it through the presenter's listener, attached when the view is
 * created or shown and cleared when hidden; the listener refreshes avatar and area. onDestroy
 * detaches the ad handler and releases the progress holder, the banner transfer and the image
 * loader thread helper.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserSettings;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.handler.AdHandler;
import com.belnetix.handler.FileTransferManager;
import com.belnetix.model.Ad;
import com.belnetix.model.Area;
import com.belnetix.model.event.AdsEvent;
import com.belnetix.model.event.AreaHandleEvent;
import com.belnetix.model.event.MyAreaEvent;
import com.belnetix.ui.AreaChooseActivity;
import com.belnetix.ui.CityOnlineActivity;
import com.belnetix.ui.MyCarActivity;
import com.belnetix.ui.ShopActivity;
import com.belnetix.ui.WashCarActivity;
import com.belnetix.ui.WashCarExActivity;
import com.belnetix.ui.popupwindow.BottomActionPopupWindow;
import com.belnetix.widget.component.ImageProgressViewHolder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.lib.callback.Condition;
import app.lib.ui.BaseFragment;
import r.lib.util.ConfigStore;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;
import android.widget.TextView;
import r.lib.util.DataModel;
import r.lib.util.OnClick;
import android.widget.Button;
import com.belnetix.widget.MyAutoScrollViewPager;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the header view first, then a divider and a GridLayout for each run of ads sharing a
     * part value.
     */
    private ViewGroup adContainer;
    /**
     * Created on the first avatar tap and reused; activity results are forwarded to it once it
     * exists.
     */
    BottomActionPopupWindow popupWindow;
    ThreadHelper imageLoader;
    HomeFragment.HeaderViewHolder headerViewHolder;
    AdHandler adHandler;
    /**
     * May stay null; onDestroy cancels it only when set.
     */
    FileTransferManager bannerHandler;
    ImageProgressViewHolder topProgressHolder;
    /**
     * Pixel width of one grid column and pixel height of a section divider, used when ad cells are
     * laid out.
     */
    int cellWidth, dividerHeight;
    /**
     * Crop size read from configuration with a default of 0, passed to the avatar popup when it is
     * first created.
     */
    int carCropWidth, carCropHeight;
    /**
     * Columns per ad grid; an ad spans adSize of them.
     */
    int columnCount = 3;

    /**
     * Attached to the presenter while the page is shown; for a non-null account it redraws the
     * avatar and then the area label, so the label is set twice.
     */
    private Condition accountListener = new Condition() {
        @Override
        public void satisfied(Object o) {
            updateCarAvatar();

            LoginAccount account = (LoginAccount) o;
            if (account != null) {
                updateAreaName(account.account);
            }
        }
    };


    /**
     * Returns early when no one is logged in; otherwise refreshes the area label, then shows
     * either the default drawable centred or the account's car image cropped to fill.
     */
    public final void updateCarAvatar() {
        // The instance is not kept; it is obtained before the static getLoginAccount call below.
        LoginManager.getInstance(getContext());
        LoginAccount loginAccount = LoginManager.getLoginAccount();
        if (loginAccount == null) {
            return;
        }

        updateAreaName(loginAccount.account);

        // An empty value and the literal "carNoAvatar" both mean no car picture.
        if (TextUtils.isEmpty(loginAccount.carImg)
                || "carNoAvatar".equals(loginAccount.carImg)) {
            headerViewHolder.carAvatar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            headerViewHolder.carAvatar.setImageResource(R.drawable.ic_car_avatar_default);
        } else {
            headerViewHolder.carAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(loginAccount.carImg, headerViewHolder.carAvatar, DisplayOptionsProvider.getAvatarOptions());
        }
    }

    /**
     * Builds the label from the account's areaName. A name shorter than 4 characters gets
     * label_area appended: a 3-character name becomes name plus that suffix, while a 5-character
     * name is shown as it is. With an empty name the button text is left untouched.
     */
    private void updateAreaName(String accountName) {
        // 更新区域
        LoginManager loginManager = LoginManager.getInstance(getActivity().getApplicationContext());
        UserSettings userSettings = loginManager.getSettings(accountName);
        StringBuilder finalName = new StringBuilder();
        if (!TextUtils.isEmpty(userSettings.areaName)) {
            finalName.append(userSettings.areaName);
            if (userSettings.areaName.length() < 4) {
                finalName.append(getResources().getString(R.string.label_area));
            }

            headerViewHolder.carOnlineBtn.setText(finalName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before the popup has ever been created are dropped.
        if (popupWindow != null) {
            popupWindow.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adLayout:
                //广告跳转
                Object o = v.getTag();
                if (o != null) {
                    int position = (Integer) o;
                    Ad bodyAd = adHandler.bodyAds.get(position);
                    AdHandler.openAd(bodyAd);
                }
                break;
            case R.id.carAvatar:
                // The crop size in effect at the first tap is the one the popup keeps.
                if (popupWindow == null) {
                    popupWindow = new BottomActionPopupWindow(getActivity(), this, new AvatarUploadCallback(this), carCropWidth, carCropHeight);
                }

                popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;

            // 洗车
            case R.id.carWashBtn:
                // Users of type 1 go to WashCarActivity, all others to WashCarExActivity.
                if (UserInfoManager.getDefaultInstance().getUser().userType == 1) {
                    startActivity(new Intent(getActivity(), WashCarActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WashCarExActivity.class));
                }
                break;

            // 我的车
            case R.id.carMyCarBtn:
                startActivity(new Intent(getActivity(), MyCarActivity.class));
                break;

            // 汽配城
            case R.id.carShopBtn:
                startActivity(new Intent(getActivity(), ShopActivity.class));
                break;

            // 车区在线
            case R.id.carOnlineBtn:
                /**
                 * 如果点击“车区在线”，进入到界面的点击逻辑为
                 * ①如果区域没有选择，则直接进入“选择区域”界面
                 * ②如果区域已经选择，直接进入“车区在线”界面
                 */
                System.currentTimeMillis();
                LoginManager.getInstance(getActivity().getApplicationContext());
                LoginManager.getDefaultInstance();
                String account = LoginManager.getLoginAccount().account;
                UserSettings userSettings = LoginManager.getSettings(account);
                // With no own area, a remembered non-root parent area is posted as a type-1
                // AreaHandleEvent marked not to be saved. Without one, the user goes to the area
                // chooser. With an area already set, the user goes straight to the online screen.
                boolean areaSelected = !TextUtils.isEmpty(userSettings.areaId); // 自己的区域
                if (!areaSelected) {
                    if (!TextUtils.isEmpty(userSettings.parentAreaId) && !userSettings.parentIsRoot) { // 记住最后一个定位的区域（不需要保存）
                        Area area = new Area(userSettings.parentAreaId, userSettings.parentAreaName, null);
                        EventBus.getDefault().post(new AreaHandleEvent(1).setParent(area).setSave(false));
                    } else {
                        startActivity(new Intent(getActivity(), AreaChooseActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), CityOnlineActivity.class));

                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so event handlers run only while the
        // view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.home_layout, container, false);
    }

    @Override
    public void onDestroy() {
        // These references are created in onViewCreated, so a view must have been created before
        // onDestroy runs.
        adHandler.detach();
        topProgressHolder.finish();
        if (bannerHandler != null)
            bannerHandler.cancel();
        imageLoader.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AdsEvent event) {
        // Ads are grouped by consecutive part values. Each change of part starts a divider and a
        // fresh GridLayout with the column counter reset. The same part appearing again later,
        // after another part, opens a new section.
        if (event.state == 103) {
            int adCount = adHandler.bodyAds.size();
            int completedCount = 0;
            int headerCount = -1;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            GridLayout gridLayout = null;
            for (int i = 0; i < adCount; i++) {
                Ad ad = adHandler.bodyAds.get(i);
                //构建header
                if (headerCount != ad.part) {
                    //新增header
                    headerCount = ad.part;
                    //添加分隔
                    {
                        // The divider spans the full width at dividerHeight and uses a fixed light
                        // grey.
                        View view = new View(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
                        view.setLayoutParams(layoutParams);
                        view.setBackgroundColor(Color.rgb(219, 217, 217));
                        adContainer.addView(view);
                    }

                    //生成新的gridLayout
                    gridLayout = new GridLayout(getActivity());
                    gridLayout.setColumnCount(columnCount);
                    gridLayout.setOrientation(GridLayout.HORIZONTAL);
                    adContainer.addView(gridLayout);
                    completedCount = 0;
                }

                //膨胀图片
                HomeFragment.AdViewHolder holder = new HomeFragment.AdViewHolder();
                // Inflated against the grid only for layout params, not attached;
                // injectViewsAndClicks binds the holder and sends adLayout clicks to onClick.
                View rootView = inflater.inflate(R.layout.house_house_item, gridLayout, false);
                ViewUtils.injectViewsAndClicks(holder, rootView, this);

                holder.adLayout.setTag(i);

                //计算图片宽度
                int adSize = ad.adSize;
                // For example, a cellWidth of 120 and an adSize of 2 give a 240-pixel cell.
                final int width = cellWidth * adSize;

                int adMargin = 0;
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = width;
                // completedCount counts columns used in the current row. With 3 columns and size-1
                // ads, the third ad fills the row and gets no right gap, and the fourth starts a
                // new row at column 0.
                int completed = completedCount + adSize;
                //一行排满
                if (completed > columnCount) {
                    // An ad that would overflow the row restarts the count. For example, after two
                    // size-1 ads the counter is 2; a size-2 ad makes 4, which is more than 3, so
                    // the counter resets and the ad takes columns 0 and 1. Every cell that does
                    // not end exactly at the last column keeps a 1-pixel right gap and margin.
                    completedCount = 0;
                    holder.adLayout.setPadding(0, 0, 1, 1);
                    adMargin = 1;
                } else if (completed < columnCount) {
                    holder.adLayout.setPadding(0, 0, 1, 1);
                    adMargin = 1;
                } else {
                    holder.adLayout.setPadding(0, 0, 0, 1);
                }
                completedCount += adSize;
                // The start column is the counter before this ad; in the example above it is 2 - 2
                // = 0.
                layoutParams.columnSpec = GridLayout.spec(completedCount - adSize, adSize);
                layoutParams.setGravity(Gravity.FILL);

                //load image
                ImageLoader.getInstance().displayImage(ad.imgPath, holder.adImgIV, DisplayOptionsProvider.getDefaultOptions(), new AdImageLoadListener(this, holder, layoutParams, width, adMargin));
                holder.adImgIV.setScaleType(ImageView.ScaleType.FIT_XY);

                // The cell is added at once with its params, before its image has finished
                // loading.
                gridLayout.addView(holder.adLayout, layoutParams);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MyAreaEvent event) {
        // Only a finished type-4 area event refreshes the label.
        if (event.state == 103
                && (event.type == 4)) {
            LoginManager loginManager = LoginManager.getDefaultInstance();
            updateAreaName(loginManager.getLoginAccount().account);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AreaHandleEvent event) {
        // Also refreshes the label on state 2.
        if (event.state == 2) {
            LoginManager loginManager = LoginManager.getDefaultInstance();
            updateAreaName(loginManager.getLoginAccount().account);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // While hidden, account changes are not delivered; on showing, the avatar is re-read
            // first and the listener attached again.
            presenter.clearListener();
        } else {
            // 更新车辆头像
            updateCarAvatar();
            presenter.setListener(accountListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adContainer = (ViewGroup) view.findViewById(R.id.homeAreaContainer);
        imageLoader = LoaderManager.getInstance().create(getContext());
        // The header goes into adContainer before any ad section, so sections built later always
        // sit below it.
        View homeHeaderView = getLayoutInflater(null).inflate(R.layout.home_header_view, adContainer, false);
        adContainer.addView(homeHeaderView);
        topProgressHolder = new ImageProgressViewHolder();
        ViewUtils.injectViews(topProgressHolder, homeHeaderView);

        adHandler = new AdHandler(view.getContext());
        headerViewHolder = new HomeFragment.HeaderViewHolder();
        ViewUtils.injectViewsAndClicks(headerViewHolder, homeHeaderView, this);

        //计算头像指定宽高
        carCropWidth = (int) ConfigStore.getValue("app.configure", getActivity().getApplicationContext(), "car.crop.imgwidth", 0);
        carCropHeight = (int) ConfigStore.getValue("app.configure", getActivity().getApplicationContext(), "car.crop.imgheight", 0);
        // Only the height is tested; when it is 0 a pre-draw listener on the avatar is given this
        // fragment and the root view.
        if (carCropHeight == 0) {
            headerViewHolder.carAvatar.getViewTreeObserver().addOnPreDrawListener(new HomeTopAdPreDrawListener(this, view));
        }
        // The presenter may be null here, in which case no account listener is attached at
        // creation.
        if (presenter != null) {
            presenter.setListener(accountListener);
        }
    }

    /**
     * Holder for one ad cell; adLayout is the click target whose tag carries the ad index.
     */
    static class AdViewHolder implements DataModel {
        @OnClick
        View adLayout;
        ImageView adImgIV;
        TextView adTitleTV;
        TextView adSubTitleTV;
    }

    static class HeaderViewHolder implements DataModel {
        @OnClick
        public Button carWashBtn;
        @OnClick
        public Button carMyCarBtn;
        @OnClick
        public Button carShopBtn;
        @OnClick
        public Button carOnlineBtn;
        @OnClick
        public ImageView carAvatar;
        MyAutoScrollViewPager topAdIIV;
        LinearLayout pagerIndicatorLL;
        View headerView;
        View topAdRL;
    }
}
