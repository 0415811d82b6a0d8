package r.lib.ui.widget.pager;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

public class PagerRadioHelper extends RadioPagerBinder {
    public PagerRadioHelper(ViewPager pager, RadioGroup group) {
        super(pager, group);
    }
}
