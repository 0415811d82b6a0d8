/*
 * Drop-down popup that lists areas in a grid under a label showing the current city and area. The
 * constructor closes the popup on any click on the content view, opens area selection from
 * tv_your_area and attaches a HomeAreaAdapter to the grid. setItems moves areas from the caller's
 * list into the adapter. Both show methods refresh the adapter once the window is up.
 */
package com.belnetix.ui.popupwindow;

import com.belnetix.model.Area;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.lib.ui.BasePopup;

import com.belnetix.R;

import java.util.List;

public final class HomeAreaChoosePopupWindow extends BasePopup {

    private TextView areaLabel;
    private String areaCode;
    private GridView gridView;

    HomeAreaAdapter adapter;

    View.OnClickListener gridItemListener = new HomeAreaSelectAreaClickListener(this);

    public HomeAreaChoosePopupWindow(Context context) {
        super(context);

        gridView = (GridView) getContentView().findViewById(R.id.gv);

        getContentView().setOnClickListener(new HomeAreaDismissClickListener(this));

        areaLabel = (TextView) getContentView().findViewById(R.id.tv_cur_area);
        getContentView().findViewById(R.id.tv_your_area).setOnClickListener(
                new HomeAreaOpenAreaClickListener(this, context));

        adapter = new HomeAreaAdapter(this, context);
        gridView.setAdapter(adapter);
        setFocusable(true);
    }

    @Override
    protected final View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.home_area_popup_window, null);
    }

    /**
     * areaCode is only stored; the label is city, a space, then area, so city X with area Y shows
     * "X Y".
     */
    public final void setArea(String areaCode, String areaName, String cityName) {
        this.areaCode = areaCode;
        areaLabel.setText(cityName + " " + areaName);
    }

    public final void setItems(List<Area> data) {
        // Notifications stay off during the refill so each clear and add does not refresh the
        // grid; the show methods call notifyDataSetChanged afterwards.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        for (int i = 0, len = data.size(); i < len; i++) adapter.add(data.get(i));
        adapter.setNotifyOnChange(true);
        // The caller's list is emptied after copying, so the caller must not expect its contents
        // to remain.
        data.clear();
    }

    public final boolean isAdapterEmpty() {
        return adapter.isEmpty();
    }


    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        adapter.notifyDataSetChanged();
    }
}
