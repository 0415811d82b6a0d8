/*
 * Transparent drop-down showing saved accounts as old car numbers in a plain ListView without
 * dividers. The list is held by reference from setCarNumbers. The adapter is refreshed after each
 * showAsDropDown, and also on each new list while the window is showing.
 */
package com.belnetix.ui.popupwindow;

import belnetix.base.model.SavedAccount;
import java.util.List;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

public final class OldCarNumberPopupWindow extends PopupWindow {
    OldCarNumberCallback listener;
    List<SavedAccount> carNumbers;
    OldCarNumberAdapter adapter;

    public OldCarNumberPopupWindow(Context context, int width, int height) {
        super(context);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView contentView = new ListView(context);
        setContentView(contentView);

        setWidth(width);
        setHeight(height);

        adapter = new OldCarNumberAdapter(this);
        contentView.setAdapter(adapter);
        contentView.setDivider(null);
        contentView.setDividerHeight(0);

        setFocusable(true);
    }

    /**
     * setCarNumbers must have been called first, because the held list is cleared in place, and
     * that list is the caller's own.
     */
    public final void clearAndDismiss() {
        dismiss();
        carNumbers.clear();
    }

    public final void setListener(OldCarNumberCallback listener) {
        this.listener = listener;
    }

    public final void setCarNumbers(List<SavedAccount> carNumbers) {
        this.carNumbers = carNumbers;
        // While hidden, the refresh is left to showAsDropDown.
        if (isShowing()) adapter.notifyDataSetChanged();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        adapter.notifyDataSetChanged();
    }
}
