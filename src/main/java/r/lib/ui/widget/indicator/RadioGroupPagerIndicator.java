package r.lib.ui.widget.indicator;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import r.lib.ui.widget.pager.RadioPagerBinder;

public class RadioGroupPagerIndicator extends RadioPagerBinder {
    public RadioGroupPagerIndicator(ViewPager pager, RadioGroup group) {
        super(pager, group);
    }
}
