/*
 * Writes the birthday chosen in a year/month picker into the user detail birthday field, adding
 * the localized year and month suffixes.
 */
package com.belnetix.ui;

import com.bigkoo.pickerview.OnOptionsSelectListener;
import com.belnetix.R;
import com.belnetix.model.event.BirthDayEvent;

final class BirthdayPickListener implements OnOptionsSelectListener {

    final UserDetailActivity activity;
    final BirthDayEvent event;

    BirthdayPickListener(UserDetailActivity activity, BirthDayEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onOptionsSelect(int options1, int option2) {
        // Month lists are kept per year under the same first index; e.g. options1 2 and option2 4
        // give years[2] + year suffix + monthes[2][4] + month suffix.
        activity.viewHolder.udBirthday.setText(new StringBuilder(event.years.get(options1)).append(activity.getResources().getString(R.string.tag_year))
        .append(event.monthes.get(options1).get(option2)).append(activity.getResources().getString(R.string.tag_month)));
    }
}
