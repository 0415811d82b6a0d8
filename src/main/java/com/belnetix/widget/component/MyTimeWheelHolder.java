/*
 * Keeps five linked wheels (year, month, day, hour, minute) for picking a booking time from now
 * onward. init() needs all five WheelView fields assigned first; it sets the earliest allowed slot
 * and builds the adapters that are later swapped in. Its change listeners cascade downward: year
 * picks the month range, and month and day pick the day and hour ranges. After each change the
 * selected time is pushed to the StringConsumer as text from getTime(). curDayStr, curMonthStr and
 * curYearStr record the first bookable day and decide when the shortened "current" adapters apply.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.graphics.Color;

import com.belnetix.R;
import com.belnetix.callback.StringConsumer;
import com.belnetix.widget.wheelview.NumericWheelAdapter;
import com.belnetix.widget.wheelview.OnWheelChangedListener;
import com.belnetix.widget.wheelview.ScreenInfo;
import com.belnetix.widget.wheelview.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import r.lib.util.DataModel;
import r.lib.util.Logger;

public class MyTimeWheelHolder implements DataModel{

	/**
	 * Public so the owner can assign the wheels; init() and every other method dereference all
	 * five, so they must be set before init() is called.
	 */
	public WheelView yearWV;
	public WheelView monthWV;
	public WheelView dayWV;
	public WheelView hourWV;
	public WheelView minuteWV;

	private DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");

	/**
	 * Earliest bookable day as "year-month-day" with unpadded numbers, set in init(); setHours()
	 * compares the wheels' items against it.
	 */
	String curDayStr;
	String curYearStr;
	StringConsumer onMaintenanceTimeChangedListener;

	/**
	 * The month adapter starts at the first bookable month and is used only in that month's year;
	 * the hour adapter starts at the first bookable hour and is used only on that day.
	 */
	NumericWheelAdapter curMonthAdapter;
	NumericWheelAdapter normalMonthAdapter;
	NumericWheelAdapter todayHourAdapter;
	NumericWheelAdapter normalHourAdapter;

	//31天的月份与30天的月份
	private List list_big = new ArrayList();
	private List list_little;
	/** 小月，大月日 */
	public static final int DAY_SMALL_MONTH = 30;
	public static final int DAY_BIG_MONTH = 31;
	/** 非，闰年2月日 */
	public static final int DAY_NORMAL_YEAR = 28;
	public static final int DAY_LEAP_YEAR = 29;
	//特殊月份日期适配器
	private NumericWheelAdapter smallMonthDayAdapter;
	private NumericWheelAdapter bigMonthDayAdapter;
	private NumericWheelAdapter leapYearDayAdapter;
	private NumericWheelAdapter yearDayAdapter;
	//当年当月日期适配器
	private NumericWheelAdapter curDayAdapter;
	private String curMonthStr;

	public MyTimeWheelHolder() {
		list_big.add("1");
		list_big.add("3");
		list_big.add("5");
		list_big.add("7");
		list_big.add("8");
		list_big.add("10");
		list_big.add("12");
		list_little = new ArrayList();
		list_little.add("4");
		list_little.add("6");
		list_little.add("9");
		list_little.add("11");
	}

	/**
	 * Returns the number of days in the month. Months in list_big give 31 and months in
	 * list_little give 30. Any other month falls through to the Gregorian leap-year test, so month
	 * 2 gives 29 for 2024 and 2000 and 28 for 1900 and 2023.
	 */
	private int checkYearMonth(int year, int month) {
		return list_big.contains(String.valueOf(month)) ? DAY_BIG_MONTH
				: list_little.contains(String.valueOf(month)) ? DAY_SMALL_MONTH : ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? DAY_LEAP_YEAR : DAY_NORMAL_YEAR;
	}

	/**
	 * Shows today's shortened hour list when the wheels show today, the full one otherwise, and
	 * turns the hour wheel back to its first item.
	 */
	final void setHours() {
		String tempDay = yearWV.getItem() + "-" + monthWV.getItem() + "-" + dayWV.getItem();
		if(curDayStr.equals(tempDay)){
			hourWV.setAdapter(todayHourAdapter);
		}else{
			hourWV.setAdapter(normalHourAdapter);
		}
		hourWV.setCurrentItem(0);
	}

	/**
	 * Picks the day adapter for the given year and month strings. In the first bookable month,
	 * days start at the first bookable day. Otherwise the length from checkYearMonth selects one
	 * of the four shared 1..N adapters.
	 */
	final void setDays(String year, String month) {
		if(curMonthStr.equals(year + month)){
			dayWV.setAdapter(curDayAdapter );
		}else{
			int checkYear = checkYearMonth(Integer.valueOf(year), Integer.valueOf(month));
			switch(checkYear){
			case DAY_NORMAL_YEAR:
				dayWV.setAdapter(yearDayAdapter );
				break;
			case DAY_SMALL_MONTH:
				dayWV.setAdapter(smallMonthDayAdapter );
				break;
			case DAY_BIG_MONTH:
				dayWV.setAdapter(bigMonthDayAdapter );
				break;
			case DAY_LEAP_YEAR:
				dayWV.setAdapter(leapYearDayAdapter );
				break;
			}
		}
	}

	/**
	 * Joins the five selected items with the 年/月/日/时/分 suffixes. This is the text every listener
	 * callback receives.
	 */
	public String getTime(){
		StringBuffer sb = new StringBuffer();
		sb.append(yearWV.getItem())
		.append("年")
		.append(monthWV.getItem())
		.append("月")
		.append(dayWV.getItem())
		.append("日")
		.append(hourWV.getItem())
		.append("时")
		.append(minuteWV.getItem())
		.append("分");
		return sb.toString();
	}

	/**
	 * 初始化各滚轮：每天8点到19点可预约，19点后只能从明天开始预约
	 */
	public void init(Context c) {

		// Booking hours run from 8 to 19. Before 8 the first bookable hour is 8. From 8 to 18 it
		// is the next whole hour, so at 10:xx it is 11 and at 18:xx it is 19. From 19 on, the date
		// moves to tomorrow and the first bookable hour stays 8.
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(new Date());
		// 年月日
		Logger.log(mCalendar.get(Calendar.YEAR) + " - " + mCalendar.get(Calendar.MONTH) + " - " + mCalendar.get(Calendar.DAY_OF_MONTH)
				+ " - " + mCalendar.get(Calendar.HOUR_OF_DAY) + " - " + mCalendar.get(Calendar.MINUTE));

		//早于此时不能预约
		int invalidHour = 8;
		//当天最早可预约的小时
		int recommanTm = 8;
		int endTime = 19;
		int time = mCalendar.get(Calendar.HOUR_OF_DAY);
		
		if (invalidHour > time) {
			recommanTm = invalidHour;
		} else if (invalidHour <= time && time < endTime) {
			recommanTm = time + 1;
		} else {
			// 已过当天可预约时段，从明天开始
			mCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		int year = mCalendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to get the month as shown on the wheel.
		int month = mCalendar.get(Calendar.MONTH) + 1;
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);

		
		curDayStr = year + "-" + month + "-" + day;
		curMonthStr = "" + year + month;
		curYearStr = String.valueOf(year);

		//年
		yearWV.setAdapter(new NumericWheelAdapter(year, year+2 ));
		yearWV.setCurrentItem(0);
		//月
		curMonthAdapter = new NumericWheelAdapter(month,12);
		normalMonthAdapter = new NumericWheelAdapter(1, 12);
		monthWV.setAdapter(curMonthAdapter);
		monthWV.setCurrentItem(0);

		//相关特殊月份的日适配器
		bigMonthDayAdapter = new NumericWheelAdapter(1,31);
		smallMonthDayAdapter = new NumericWheelAdapter(1,30);
		leapYearDayAdapter = new NumericWheelAdapter(1,29);
		yearDayAdapter = new NumericWheelAdapter(1,28);

		//当年当月的日适配器
		curDayAdapter = new NumericWheelAdapter(day,checkYearMonth(year, month));
		dayWV.setAdapter(curDayAdapter);
		dayWV.setCurrentItem(0);

		//当天的小时适配器
		todayHourAdapter = new NumericWheelAdapter(recommanTm, 19);
		normalHourAdapter = new NumericWheelAdapter(8, 19);
		hourWV.setAdapter(todayHourAdapter);
		hourWV.setCurrentItem(0);

		//分钟
		minuteWV.setAdapter(new NumericWheelAdapter(0, 59));
		minuteWV.setCurrentItem(0);
			
		// A year change swaps the month range and resets the month to its first item. It then
		// rebuilds the days for that month, all before notifying the listener.
		yearWV.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Logger.log("当前年－" + wheel.getItem());
				Logger.log(" 当前月－" + monthWV.getItem());
				String tempY = wheel.getItem();
				if(curYearStr.equals(tempY)){
					monthWV.setAdapter(curMonthAdapter );
				}else{
					monthWV.setAdapter(normalMonthAdapter);
				}
				monthWV.setCurrentItem(0);
				setDays(tempY, monthWV.getItem());
				
				if (onMaintenanceTimeChangedListener != null) {
					onMaintenanceTimeChangedListener.accept(getTime());
				}
			}
		});
		// A month change rebuilds the day range first. setHours() then reads the new day item and
		// picks the hour range.
		monthWV.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				Logger.log("当前年－" + yearWV.getCurrentItem());
				Logger.log(" 当前月－" + newValue);
				setDays(yearWV.getItem(), wheel.getItem());
				setHours();
				
				if (onMaintenanceTimeChangedListener != null) {
					onMaintenanceTimeChangedListener.accept(getTime());
				}
			}
		});
		dayWV.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setHours();
				
				if (onMaintenanceTimeChangedListener != null) {
					onMaintenanceTimeChangedListener.accept(getTime());
				}
			}
		});
		hourWV.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (onMaintenanceTimeChangedListener != null) {
					onMaintenanceTimeChangedListener.accept(getTime());
				}
			}
		});

		minuteWV.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (onMaintenanceTimeChangedListener != null) {
					onMaintenanceTimeChangedListener.accept(getTime());
				}
			}
		});

		yearWV.setCyclic(false);
		monthWV.setCyclic(false);
		dayWV.setCyclic(false);
		hourWV.setCyclic(false);
		minuteWV.setCyclic(false);

		ScreenInfo info = new ScreenInfo(c);

		int h = info.getHeight();
		int w = info.getWidth();
		int tSize = 0;
		// Text size is looked up for the listed screen widths. For any other width it is 3 per
		// whole hundred pixels of height; for example, a height of 1920 gives 19 * 3 = 57.
		switch (w) {
		case 480:
			tSize = 14;
			break;
		case 720:
			tSize = 26;
			break;
		case 1080:
			tSize = 44;
			break;
		case 1440:
			tSize = 52;
			break;

		default:
			tSize = h / 100 * 3;
		}
		Logger.log("宽度－" + info.getWidth() + " - " + tSize);
		yearWV.setTextSize(tSize);
		monthWV.setTextSize(tSize);
		dayWV.setTextSize(tSize);
		hourWV.setTextSize(tSize);
		minuteWV.setTextSize(tSize);

		yearWV.setNormalTextColor(Color.argb(180, 255, 255, 255));
		yearWV.setSelectedTextColor(Color.WHITE);
		yearWV.setShadowsColors(new int[] { 0xBB42C5D7, 0x42C5D7, 0x42C5D7 });
		yearWV.setCenterDrawable(c.getResources().getDrawable(R.drawable.bg_wheell_sctronic_bar));

		monthWV.setNormalTextColor(Color.argb(180, 255, 255, 255));
		monthWV.setSelectedTextColor(Color.WHITE);
		monthWV.setShadowsColors(new int[] { 0xBB42C5D7, 0x42C5D7, 0x42C5D7 });
		monthWV.setCenterDrawable(c.getResources().getDrawable(R.drawable.bg_wheell_sctronic_bar));

		dayWV.setNormalTextColor(Color.argb(180, 255, 255, 255));
		dayWV.setSelectedTextColor(Color.WHITE);
		dayWV.setShadowsColors(new int[] { 0xBB42C5D7, 0x42C5D7, 0x42C5D7 });
		dayWV.setCenterDrawable(c.getResources().getDrawable(R.drawable.bg_wheell_sctronic_bar));

		hourWV.setNormalTextColor(Color.argb(180, 255, 255, 255));
		hourWV.setSelectedTextColor(Color.WHITE);
		hourWV.setShadowsColors(new int[] { 0xBB42C5D7, 0x42C5D7, 0x42C5D7 });
		hourWV.setCenterDrawable(c.getResources().getDrawable(R.drawable.bg_wheell_sctronic_bar));

		minuteWV.setNormalTextColor(Color.argb(180, 255, 255, 255));
		minuteWV.setSelectedTextColor(Color.WHITE);
		minuteWV.setShadowsColors(new int[] { 0xBB42C5D7, 0x42C5D7, 0x42C5D7 });
		minuteWV.setCenterDrawable(c.getResources().getDrawable(R.drawable.bg_wheell_sctronic_bar));

		// Reports the starting time once, but only if a listener was set before init().
		if (onMaintenanceTimeChangedListener != null) {
			onMaintenanceTimeChangedListener.accept(getTime());
		}

	}

	/**
	 * Moves each wheel back to its first item and leaves the current adapters in place.
	 */
	public void resetTime(){
		yearWV.setCurrentItem(0);
		monthWV.setCurrentItem(0);
		dayWV.setCurrentItem(0);
		hourWV.setCurrentItem(0);
		minuteWV.setCurrentItem(0);
	}
	
	/**
	 * @param onMaintenanceTimeChangedListener the onMaintenanceTimeChangedListener to set
	 */
	public void setOnMaintenanceTimeChangedListener(StringConsumer onMaintenanceTimeChangedListener) {
		this.onMaintenanceTimeChangedListener = onMaintenanceTimeChangedListener;
	}
}
