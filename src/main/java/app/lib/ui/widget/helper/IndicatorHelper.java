package app.lib.ui.widget.helper;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import r.lib.ui.widget.pager.RadioPagerBinder;

public class IndicatorHelper extends RadioPagerBinder {
    public IndicatorHelper(ViewPager pager, RadioGroup group) {
        super(pager, group);
    }
}
