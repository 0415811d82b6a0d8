/*
 * Shows the option chosen in a single-column picker as the user's sex; only the first index is
 * used and option2 is ignored.
 */
package com.belnetix.ui;

import com.bigkoo.pickerview.OnOptionsSelectListener;

import java.util.ArrayList;

final class SexPickListener implements OnOptionsSelectListener {

    final UserDetailActivity activity;
    final ArrayList options;

    SexPickListener(UserDetailActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2) {
        // options is a raw list, so the element is cast to CharSequence when shown.
        activity.viewHolder.udSex.setText((CharSequence) options.get(options1));
    }
}
