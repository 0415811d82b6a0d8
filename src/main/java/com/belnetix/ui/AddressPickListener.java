/*
 * Fills the user detail address field from a two-level picker, where the first index chooses a
 * province and the second a city within it.
 */
package com.belnetix.ui;

import com.bigkoo.pickerview.OnOptionsSelectListener;
import com.belnetix.model.event.CitiesEvent;

final class AddressPickListener implements OnOptionsSelectListener {

    final UserDetailActivity activity;
    final CitiesEvent event;

    AddressPickListener(UserDetailActivity activity, CitiesEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onOptionsSelect(int options1, int option2) {
        // The cities list runs in parallel with provinces, so options1 indexes both; e.g. 0 and 2
        // give provinces[0] + " " + cities[0][2].
        activity.viewHolder.udAddr.setText(new StringBuilder(event.provinces.get(options1)).append(" ")
        .append(event.cities.get(options1).get(option2)));
    }
}
