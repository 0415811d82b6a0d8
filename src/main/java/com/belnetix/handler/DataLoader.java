/*
 * Starts background loads of city and birthday picker data. Each call starts a new thread, and its
 * result is posted on the EventBus rather than returned.
 */
package com.belnetix.handler;

import android.content.Context;

public final class DataLoader {

    Context context;

    public DataLoader(Context context) {
        this.context = context;
    }

    public final void loadCities() {
        new CityLoadThread(this).start();
    }

    public final void loadBirthDays() {
        new BirthDayLoadThread(this).start();
    }
}
