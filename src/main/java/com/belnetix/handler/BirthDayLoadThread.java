/*
 * Builds year and month picker data on a background thread and posts both lists in a 103
 * BirthDayEvent.
 */
package com.belnetix.handler;

import android.text.format.DateFormat;

import com.belnetix.model.event.BirthDayEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

final class BirthDayLoadThread extends Thread {

    final DataLoader service;

    BirthDayLoadThread(DataLoader service) {
        this.service = service;
    }

    @Override
    public final void run() {
        List<String> years = new ArrayList<>();
        //两次存放，一次用作复制月份，另一次存放
        List<List<String>> months = new ArrayList<>();
        List<String> monthTemp = new ArrayList<>();
        int i, j;
        for (j = 0; j < 12; j++) {
            monthTemp.add(Integer.toString(j + 1));   //一月为1，从1开始显示
        }

        // Years run from 1950 up to, but not including, the year on the device clock, so for year
        // Y there are Y minus 1950 entries.
        for (j = 1950, i = Integer.valueOf(DateFormat.format("yyyy", System.currentTimeMillis()).toString()); j < i; j++) {
            years.add(Integer.toString(j));
            // Every entry of months is the same monthTemp list of 1 to 12, so changing one entry
            // changes them all.
            months.add(monthTemp);
        }

        EventBus.getDefault().post(new BirthDayEvent(103).setYearMonth(years, months));
    }
}
