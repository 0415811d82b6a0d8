/*
 * Base for page indicators: IndicatorViewPagerHolder creates subclasses by reflection and switches
 * them with setSelect.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.view.View;

public abstract class IndicatorView extends View {
    public IndicatorView(Context context) {
        super(context);
    }

    public abstract void setSelect(boolean select);
}
