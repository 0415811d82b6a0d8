package com.bigkoo.pickerview.lib;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.belnetix.widget.wheelview.OnWheelChangedListener;
import com.belnetix.widget.wheelview.WheelAdapter;
import com.belnetix.widget.wheelview.WheelView;

import java.util.List;

/**
 * The two wheels of the options picker (ids options1 and options2 inside the picker view). With
 * linkage, the second wheel shows the list that belongs to the first wheel's current item.
 */
public class WheelOptions {
    /** The screen height the picker is sized against. */
    public int screenheight;
    private final WheelView wheel1, wheel2;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private String label1 = "", label2 = "";
    private boolean linkage, linkageListenerAdded;

    public WheelOptions(View pickerView) {
        wheel1 = (WheelView) pickerView.findViewById(R.id.options1);
        wheel2 = (WheelView) pickerView.findViewById(R.id.options2);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.linkage = linkage;
        wheel1.setAdapter(labeled(options1, label1));
        wheel1.setCurrentItem(0);
        if (options2 == null) {
            wheel2.setVisibility(View.GONE);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        wheel2.setAdapter(labeled(options2.get(0), label2));
        wheel2.setCurrentItem(0);
        if (linkage && !linkageListenerAdded) {
            linkageListenerAdded = true;
            wheel1.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!WheelOptions.this.linkage || WheelOptions.this.options2 == null) {
                        return;
                    }
                    wheel2.setAdapter(labeled(WheelOptions.this.options2.get(newValue), label2));
                    wheel2.setCurrentItem(0);
                }
            });
        }
    }

    public void setLabels(String label1, String label2) {
        this.label1 = label1 == null ? "" : label1;
        this.label2 = label2 == null ? "" : label2;
        if (options1 != null) {
            wheel1.setAdapter(labeled(options1, this.label1));
        }
        if (options2 != null) {
            wheel2.setAdapter(labeled(options2.get(linkage ? wheel1.getCurrentItem() : 0), this.label2));
        }
    }

    /** The current index of each wheel. */
    public int[] getCurrentItems() {
        return new int[]{wheel1.getCurrentItem(), wheel2.getCurrentItem()};
    }

    /** Turns both wheels back to their first items. */
    public void reset() {
        wheel1.setCurrentItem(0);
        wheel2.setCurrentItem(0);
    }

    private static WheelAdapter labeled(final List<?> items, final String label) {
        return new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return index >= 0 && index < items.size() ? items.get(index) + label : null;
            }
        };
    }
}
