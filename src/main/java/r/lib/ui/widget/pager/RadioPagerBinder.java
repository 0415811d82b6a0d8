package r.lib.ui.widget.pager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Keeps a RadioGroup and a ViewPager in step: checking the i-th radio button shows page i, and
 * selecting page i checks the i-th radio button.
 */
public class RadioPagerBinder implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private final ViewPager pager;
    private final RadioGroup group;

    public RadioPagerBinder(ViewPager pager, RadioGroup group) {
        this.pager = pager;
        this.group = group;
        pager.addOnPageChangeListener(this);
        group.setOnCheckedChangeListener(this);
    }

    private RadioButton buttonAt(int index) {
        for (int i = 0, n = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && n++ == index) {
                return (RadioButton) child;
            }
        }
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        for (int i = 0, n = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child.getId() == checkedId) {
                    if (pager.getCurrentItem() != n) pager.setCurrentItem(n);
                    return;
                }
                n++;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        RadioButton button = buttonAt(position);
        if (button != null && !button.isChecked()) {
            button.setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void release() {
        pager.removeOnPageChangeListener(this);
        group.setOnCheckedChangeListener(null);
    }

    public void unbind() {
        release();
    }
}
