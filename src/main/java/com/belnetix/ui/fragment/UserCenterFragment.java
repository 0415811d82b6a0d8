/*
 * Shows the signed-in user's profile together with a menu of account screens. onViewCreated
 * injects the views into a ViewHolder, wires every menu entry to onClick and sizes the header from
 * a configured height. onResume then fills in the avatar, address, name and VIP display from the
 * stored user and login account. onHiddenChanged refreshes the VIP star count each time the
 * fragment is shown again. Most menu entries start one activity each; share opens a popup, and
 * logout hands a task to the application.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.lib.ui.BaseFragment;

import belnetix.base.CLBBaseApplication;
import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.User;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.ui.FeedbackActivity;
import com.belnetix.ui.MaintenanceBookListActivity;
import com.belnetix.ui.MyCarListActivity;
import com.belnetix.ui.MyOrderListActivity;
import com.belnetix.ui.MyWalletActivity;
import com.belnetix.ui.UserDetailActivity;
import com.belnetix.ui.UserSavedListActivity;
import com.belnetix.ui.popupwindow.InvitPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import r.lib.util.ConfigStore;
import r.lib.util.DataModel;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Set in onViewCreated; onResume and onHiddenChanged dereference it, so they rely on the view
     * having been created.
     */
    ViewHolder viewHolder;
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ucDetailBtn:
			startActivity(new Intent(getActivity(), UserDetailActivity.class));
			break;
		case R.id.ucMyOrderTxt:
			startActivity(new Intent(getActivity(), MyOrderListActivity.class));
			break;
		case R.id.ucMyWalletTxt:
			startActivity(new Intent(getActivity(), MyWalletActivity.class));
			break;
		case R.id.ucFeedbackTxt:
			startActivity(new Intent(getActivity(), FeedbackActivity.class));
			break;
		// The invite popup is anchored to the fragment's root view at the bottom edge, with no
		// offset.
		case R.id.ucShareTxt:
			InvitPopupWindow window = new InvitPopupWindow(getActivity());
			window.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
			break;
		case R.id.ucMyAppointmentTxt:
			startActivity(new Intent(getActivity(), MaintenanceBookListActivity.class));
			break;
		case R.id.ucLogout:
			((CLBBaseApplication)getActivity().getApplication()).runTask(new UserCenterLoginListener(this));
			break;
		case R.id.ucMyCarListTxt:
			startActivity(new Intent(getActivity(), MyCarListActivity.class));
			break;
        // After starting UserSavedListActivity, this case falls through to default, which only
        // breaks.
        case R.id.ucMyGoodsTxt:
            startActivity(new Intent(getActivity(), UserSavedListActivity.class));
		default :
			break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_center_frag, container, false);
		return view;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
		    // Only the star count is refreshed here; the bar's visibility is set in onResume.
		    viewHolder.ucVipRBar.setNumStars(LoginManager.getDefaultInstance().getLoginAccount().vipLevel);
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
        User user = UserInfoManager.getInstance(getActivity().getApplicationContext()).getUser();
        // With no stored user, nothing is updated and the views keep their previous contents.
        if (user != null) {
            ImageLoader.getInstance().displayImage(user.avatar, viewHolder.ucBackAvatarIV,
                    DisplayOptionsProvider.getDisplayOptions(), new AvatarLoadListener(this));
            viewHolder.ucAddrTV.setText(user.address);
            viewHolder.ucUserName.setText(user.nickName);
            LoginAccount loginAccount = LoginManager.getInstance(getActivity().getApplicationContext()).getLoginAccount();
            // A userType of 2 replaces the rating bar with the family image. Otherwise the bar is
            // shown with one star per VIP level, and a level of 0 or below leaves both views as
            // they were.
            if (UserInfoManager.getDefaultInstance().getUser().userType == 2) {
                viewHolder.ucVipRBar.setVisibility(View.GONE);
                viewHolder.vipFamillyIV.setVisibility(View.VISIBLE);
            } else if (loginAccount.vipLevel > 0) {
                viewHolder.ucVipRBar.setVisibility(View.VISIBLE);
                viewHolder.ucVipRBar.setNumStars(loginAccount.vipLevel);
            }
        }
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewHolder = new ViewHolder();
		
		ViewUtils.injectViews(viewHolder, view);
		viewHolder.ucDetailBtn.setOnClickListener(this);
		viewHolder.ucMyOrderTxt.setOnClickListener(this);
		viewHolder.ucMyWalletTxt.setOnClickListener(this);
		viewHolder.ucFeedbackTxt.setOnClickListener(this);
		viewHolder.ucShareTxt.setOnClickListener(this);
		viewHolder.ucMyAppointmentTxt.setOnClickListener(this);
		viewHolder.ucLogout.setOnClickListener(this);
		viewHolder.ucMyCarListTxt.setOnClickListener(this);
		viewHolder.ucMyGoodsTxt.setOnClickListener(this);
		// The header height comes from the app.configure store under user.center.backimg.height
		// and defaults to 0, so a missing entry collapses the header; the width fills the parent.
		LinearLayout.LayoutParams param = 
		    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
		    (Integer)ConfigStore.getValue("app.configure", getActivity().getApplicationContext(), "user.center.backimg.height", 0));

		viewHolder.ucTopLayout.setLayoutParams(param);
	}

    /**
     * Filled by ViewUtils.injectViews; onViewCreated dereferences each click target right after
     * the injection.
     */
    static class ViewHolder implements DataModel {
        public CircleImageView avatar;
        public View ucLogout;
        public TextView ucAddrTV;
        public ImageView vipFamillyIV;
        public View ucDetailBtn;
        public TextView ucUserName;
        public View ucMyOrderTxt;
        public View ucMyWalletTxt;
        public View ucShareTxt;
        public View ucFeedbackTxt;
        public View ucTopLayout;
        public ImageView ucBackAvatarIV;
        public View ucMyAppointmentTxt;
        public View ucMyGoodsTxt;
        public RatingBar ucVipRBar;
        View ucMyCarListTxt;
    }

}
