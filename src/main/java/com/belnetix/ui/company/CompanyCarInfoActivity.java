/*
 * Shows one car's details and history in a two-page ViewPager once a car number is known. onCreate
 * asks CarManager to check and pick a car for the logged-in account. The callback either finishes,
 * loads the chosen plate, or opens CarSelectListActivity with request 701, whose result
 * onActivityResult turns into loadCar or finish. loadCar builds the pager, the tab indicator and
 * two overlay views. The fields pages, currentIndex and currentPage are shared between loadCar and
 * the page-change listener to track which overlay is shown and to slide it while scrolling.
 */
package com.belnetix.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import app.lib.ui.BaseFragment;
import r.lib.ui.widget.indicator.RadioGroupPagerIndicator;

import belnetix.base.callback.PickResultCallback;
import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.Car;
import belnetix.base.ui.CLBBaseActivity;

import com.alibaba.fastjson.JSON;
import com.belnetix.R;
import com.belnetix.ui.CarSelectListActivity;
import com.belnetix.ui.fragment.CarDetailFragment;
import com.belnetix.ui.fragment.CarHistoryListFragment;

public class CompanyCarInfoActivity extends CLBBaseActivity
{
	/**
	 * Ties the tab radio group to the pager so tab checks and page changes follow each other.
	 */
	private RadioGroupPagerIndicator barIndicator;
	/**
	 * Indexed by pager position in the listener, so its length must match the adapter's count of
	 * 2.
	 */
	View[] pages;
	/**
	 * Pager position last selected; starting at 0 opens on the details page.
	 */
	int currentIndex = 0;
	/**
	 * Overlay being slid during a scroll; it is captured again at the start of each drag.
	 */
	View currentPage;

	/**
	 * Reached from both pick paths in onCreate and onActivityResult; cphm is handed to both
	 * fragments.
	 */
	private void loadCar(final String cphm)
	{
		ViewPager pager = (ViewPager) findViewById(R.id.vpCtnt);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
		{
			@Override
			public final int getCount()
			{
				return 2;
			}

			@Override
			public final Fragment getItem(int p)
			{
				// Stays null for any position other than 0 or 1, which getCount of 2 keeps from
				// being asked.
				BaseFragment result = null;
				if (p == 0)
				{
					CarDetailFragment carDeatilFragment = new CarDetailFragment();
					carDeatilFragment.setCarNumber(cphm);
					carDeatilFragment.setServerRequired();
					result = carDeatilFragment;
				}
				else if (p == 1)
				{
					CarHistoryListFragment carHistoryFragment = new CarHistoryListFragment();
					carHistoryFragment.setCarNumber(cphm);
					// setPagerVisible only stores the flag while the fragment is not initialized,
					// so it is set here on the fresh instance.
					carHistoryFragment.setPagerVisible(true);
					result = carHistoryFragment;
				}
				return result;
			}
		});
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			// True from the first non-idle scroll state until idle, so currentPage is captured
			// once per gesture rather than on every state change.
			private boolean dragging;

			@Override
			public void onPageSelected(int arg0)
			{
				// Shows the overlay for the new page and hides the one captured when the drag
				// began.
				pages[arg0].setVisibility(View.VISIBLE);
				currentPage.setVisibility(View.GONE);
				currentIndex = arg0;
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPx)
			{
				// Example: width 400 and offset 0.25 give left 100, so the overlay is laid out 100
				// px to the right with its top and bottom unchanged.
				int left = (int) (currentPage.getWidth() * offset);
				currentPage.layout(left, currentPage.getTop(),
						left + currentPage.getWidth(), currentPage.getBottom());
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{
				if (arg0 == ViewPager.SCROLL_STATE_IDLE)
				{
					dragging = false;
				}
				else
				{
					if (!dragging)
					{
						dragging = true;
						currentPage = pages[currentIndex];
					}
				}
			}
		});

		barIndicator =
				new RadioGroupPagerIndicator(pager, (RadioGroup) findViewById(R.id.tabCarInfoBar));
		// The listener reads pages and currentPage, so both must be filled before the user first
		// scrolls.
		pages = new View[2];
		pages[0] = findViewById(R.id.page1);
		pages[1] = findViewById(R.id.page2);
		pager.setCurrentItem(currentIndex);
		currentPage = pages[currentIndex];
		// Only the overlay for the starting index is made visible here.
		pages[currentIndex].setVisibility(View.VISIBLE);
	}

	@Override
	protected final View createContentView()
	{
		return getLayoutInflater()
				.inflate(R.layout.activity_company_car_info, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
		// Matches the request code used in onSelectCar. An OK result carries the car as JSON in
		// the "car" extra; a null car or any other result closes the activity.
		case 701:
			// 取得车辆
			if (resultCode == Activity.RESULT_OK)
			{
				Car car =
						JSON.parseObject(data.getStringExtra("car"),
								Car.class);
				if (car != null)
				{
					loadCar(car.carNumber);
				}
				else
				{
					finish();
				}
			}
			else
			{
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Resources res = getResources();
		setupTitleBar(false, res.getString(R.string.title_company_my_car_text));
		getTitleBar().showBackView(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				finish();
			}
		});

		CarManager carManager = CarManager.getInstance();
		LoginManager loginManager = LoginManager.getDefaultInstance();
		// The callback decides the path: onBack finishes, onCarSelected loads that plate at once,
		// onSelectCar opens the selection list.
		carManager
			.checkAndPickCar(loginManager.getLoginAccount().account,
					new PickResultCallback()
					{
						@Override
						public final void onBack()
						{
							finish();
						}

						@Override
						public final void onCarSelected(
								String selectedLicenceNumber)
						{
							loadCar(selectedLicenceNumber);
						}

						@Override
						public final void onSelectCar()
						{
							Intent it =
									new Intent(CompanyCarInfoActivity.this,
											CarSelectListActivity.class);
							startActivityForResult(it, 701);
						}
					});
	}
}
