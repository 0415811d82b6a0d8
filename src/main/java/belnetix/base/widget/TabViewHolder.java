package belnetix.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belnetix.base.ui.ViewUtils;

import r.lib.util.DataModel;

public class TabViewHolder implements DataModel {

    public TextView tabText;

    public ImageView tabIcon;

    public TextView tabNotify;

    public TabViewHolder(View view) {
        ViewUtils.injectViews(this, view);
    }

    /**
     * Adds i to the number parsed from the badge, where "99+" counts as 100 and other unparsable
     * text counts as 0. The badge is
     * shown above 0 and displays "99+" above 99.
     */
    public void addNotifyNum(long i) {
        long mNum = 0;
        String text = tabNotify.getText().toString();
        try {
            mNum = Long.valueOf(text);
        } catch (NumberFormatException e) {
            if ("99+".equals(text))
                mNum = 100;
        }
        mNum += i;
        if (mNum > 0)
            tabNotify.setVisibility(View.VISIBLE);
        tabNotify.setText(mNum > 99 ? "99+" : Long.toString(mNum));
    }

    /**
     * Resets the text to "0" so the next addNotifyNum starts from zero.
     */
    public void clearNotify() {
        tabNotify.setText("0");
        tabNotify.setVisibility(View.GONE);
    }
}
