package r.lib.ui.widget.tab;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import r.lib.ui.widget.pager.RadioPagerBinder;

public class TabPagerBinder extends RadioPagerBinder {
    public TabPagerBinder(ViewPager pager, RadioGroup group) {
        super(pager, group);
    }
}
