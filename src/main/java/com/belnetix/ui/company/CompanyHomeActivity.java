package com.belnetix.ui.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;
import r.lib.util.Logger;

import belnetix.base.CLBBaseApplication;
import belnetix.base.callback.Task;
import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.LoadCarsRequest;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.MessageEvent;
import belnetix.base.model.MyCarListEvent;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseDispatcher;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.backgroud.StateService;
import com.belnetix.handler.AdHandler;
import com.belnetix.handler.MessageHandler;
import com.belnetix.model.AppVersion;
import com.belnetix.model.event.HomeEvent;
import com.belnetix.model.event.UnReadMessageEvent;
import com.belnetix.model.requests.TopAdRequest;
import com.belnetix.model.requests.UnReadMessageRequest;
import com.belnetix.ui.LoginActivity;
import com.belnetix.ui.WashCarExActivity;
import com.belnetix.ui.dialog.AnimatedDialog;
import com.belnetix.widget.HomeTopAdIndicatorView;
import com.belnetix.widget.MyAutoScrollViewPager;
import com.belnetix.widget.component.IndicatorViewPagerHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Home screen for a logged-in company account: banner ads, wash-car and car-service entries, and
 * logout.
 */
public class CompanyHomeActivity extends CLBBaseActivity implements
		View.OnClickListener
{
	AdHandler updateHandler;
	MyAutoScrollViewPager bannerPager;
	private boolean paused;

	@Override
	protected final View createContentView()
	{
		return getLayoutInflater().inflate(R.layout.activity_company_home, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// Back always opens a confirmation dialog instead of the default handling; what follows is
		// up to the dismiss listener.
		AnimatedDialog dialog = new AnimatedDialog(this);

		Resources res = getResources();
		dialog.setMessage(res.getString(R.string.tip_exit_program));
		dialog.setOnDismissListener(new DismissFinishListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		case R.id.btnWashCar:
			startActivity(new Intent(this, WashCarExActivity.class));
			break;
		case R.id.btnCarService:
			startActivity(new Intent(this, CompanyCarInfoActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		LoginManager lmr = LoginManager.getDefaultInstance();
		// Without a login account the login screen is started as an app task and this activity
		// finishes before reading any user data below.
		if (lmr.getLoginAccount() == null)
		{
			final CLBBaseApplication app = (CLBBaseApplication) getApplication();
			app.runTask(new Task()
			{
				@Override
				public final void run()
				{
					startActivity(new Intent()
							.setClassName(AppContext.get().getPackageName(),
									LoginActivity.class.getName())
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							.putExtra("donotLogin", true));

				}
			});

			finish();
			return;
		}

		// 启动后台服务
		startService(new Intent(CompanyHomeActivity.this, StateService.class));

		// The same service is also started by action name, limited to this package, with a
		// "state.option" extra.
		startService(new Intent("chelaibao.stateService")
				.setPackage(getPackageName()).putExtra("state.option",
						11111));

		setupTitleBar(true, UserInfoManager.getDefaultInstance().getUser().nickName);

		findViewById(R.id.btnWashCar).setOnClickListener(this);
		findViewById(R.id.btnCarService).setOnClickListener(this);

		// 广告
		bannerPager = (MyAutoScrollViewPager) findViewById(R.id.bannerPager);
		final LinearLayout indicatorGroup = (LinearLayout) findViewById(R.id.indicatorGroup);

		final View bannerContainer = findViewById(R.id.adContainer);

		updateHandler = new AdHandler(this);
		// 请求图片
		ViewTreeObserver vto = getContentView().getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			private boolean laidOut;

			@Override
			@SuppressWarnings("deprecation")
			public final void onGlobalLayout()
			{
				// Global layout fires on every layout pass; this flag limits the sizing and the ad
				// request to the first one.
				if (laidOut)
				{
					return;
				}
				laidOut = true;
				final int width = getContentView().getWidth();
				LinearLayout.LayoutParams lp =
						(LinearLayout.LayoutParams) bannerContainer
								.getLayoutParams();
				// 广告尺寸
				final int height = width * 266 / 750;
				// Keeps a 750:266 banner ratio with integer division, e.g. width 1080 gives
				// 1080*266/750 = 383.
				lp.height = height;
				lp.width = width;
				bannerContainer.setLayoutParams(lp);
				Logger.d("广告尺寸-" + lp.height + " - " + lp.width);

				TopAdRequest req = new TopAdRequest();
				updateHandler.loadTopAd(req, new AdLoadCallback(CompanyHomeActivity.this, width, height)
				{
					@Override
					public void success()
					{
						// The banner container is shown only when at least one ad arrives;
						// failures and empty results leave it unchanged.
						if (!updateHandler.topAds.isEmpty())
						{
							bannerContainer.setVisibility(View.VISIBLE);
							int size = updateHandler.topAds.size();
							IndicatorViewPagerHolder holder = new IndicatorViewPagerHolder(
									indicatorGroup, bannerPager);
							holder.setIndicatorViewClz(HomeTopAdIndicatorView.class);
							holder.setCurrent(0);
							holder.setAdapter(new AdPagerAdapter(this, size));
							bannerPager.setSlideBorderMode(0);
							bannerPager.setInterval(5000);
							bannerPager.setCycle(true);
							bannerPager.startAutoScroll(1000);
						}
					}
					@Override
					public void onMessage(ResponseMessage message)
					{

					}
					@Override
					public void failed()
					{
					}
				});
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// One logout item with id 0, always shown in the action bar; onOptionsItemSelected treats
		// any item as logout.
		menu.add(0, 0, 0, R.string.text_logout);

		MenuItem mi = menu.getItem(0);

		((SupportMenuItem) mi).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	protected void onDestroy()
	{
		// Stops the state service and releases the car manager, the dispatcher and the ad handler
		// before the base teardown.
		stopService(new Intent(CompanyHomeActivity.this, StateService.class));
		CarManager.getInstance().detach();
		ResponseDispatcher.release();
		updateHandler.detach();

		super.onDestroy();
	}

	@Override
	public void onEvent(MessageEvent event)
	{
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(MyCarListEvent event)
	{
		// 判断页面生命周期
		if (!isForeground())
		{
			return;
		}

		switch (event.state)
		{
		// 101 shows and 102 hides the progress indicator; both return before the toast.
		case 101:
			showProgress();
			return;

		case 102:
			dismissProgress();
			return;

		// Type 2 reloads the car list with no callback; 103 and 105 then fall through to the
		// toast, all other states do nothing.
		case 103:
			if (event.type == 2)
			{
				CarManager state = CarManager.getInstance();
				final String token =
						LoginManager.getDefaultInstance().getLoginAccount().token;
				state.loadCars(new LoadCarsRequest(token),
						(RequestCallback) null);
			}
			break;

		case 105:
			break;

		default:
			return;
		}
		// Reached only for states 103 and 105.
		event.message.showShortToast(this);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(HomeEvent event)
	{
		switch (event.option)
		{
		// Option 2 offers an app update; accepting starts the update service with the version's
		// URL, a title and an icon.
		case 2:
			final AppVersion version = event.getVersion();
			AlertDialog.Builder builder = new AlertDialog.Builder(CompanyHomeActivity.this)//
					.setTitle(
							getResources().getString(R.string.update_app_title)
									+ version.getVersionString())//
					.setMessage(version.getVersionDescription())//
					.setPositiveButton(R.string.text_app_update,
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									CompanyHomeActivity.this.startService(new Intent(
											"back.updateService")
											.setPackage(getPackageName())
											.putExtra("url", version.getUrl())
											.putExtra(
													"title",
													AppContext
															.getString(R.string.app_name)
															+ version.getVersionString())
											.putExtra("icon",
													R.drawable.ic_update)
											.putExtra("option", 1));
								}
							}).setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									// 取消
									dialog.dismiss();
								}
							});
			builder.show();
			break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(UnReadMessageEvent event)
	{
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		final CLBBaseApplication app = (CLBBaseApplication) getApplication();
		// Any menu item opens the login screen in a new task with donotLogin set.
		app.runTask(new Task()
		{
			@Override
			public final void run()
			{
				startActivity(new Intent()
						.setClassName(AppContext.get().getPackageName(),
								LoginActivity.class.getName())
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("donotLogin", true));

			}
		});
		return true;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		paused = false;
		// Banner rotation stops while the screen is hidden; onResume starts it again.
		bannerPager.stopAutoScroll();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		LoginManager lmr = LoginManager.getInstance(getApplicationContext());
		LoginAccount account = lmr.getLoginAccount();
		MessageHandler handler = MessageHandler.getInstance(getApplicationContext());

		// The unread count is requested on every resume using the logged-in account's token and
		// account name.
		handler.getUnReadCount((RequestHolder) new UnReadMessageRequest(account.token)
				.setOwner(account.account));
		if (!paused)
		{
			bannerPager.startAutoScroll();
		}
	}
}
