/*
 * Binds a menu view that opens HomeActivity with a "tab" extra on click and finishes the caller
 * when it is an activity. It also keeps a numeric badge in tabNotify, capped at "99+". tabNotify
 * must be set before addNotifyNum or clearNotify is called.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import belnetix.base.ui.ViewUtils;

import r.lib.util.DataModel;

import com.belnetix.ui.HomeActivity;

public class MenuShoppingCartHolder implements DataModel {
    public View menuView;
    public View showCartBtn;
    public TextView tabNotify;

    public MenuShoppingCartHolder(final Context context, View menuView) {
        this.menuView = menuView;
        ViewUtils.injectViews(this, menuView);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, HomeActivity.class).putExtra("tab", "fragment.shoppingcar"));
                // Non-activity contexts only start the new screen.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Example: a badge of "98" plus 5 gives 103 and shows "99+". A badge of "99+" plus -2 gives 98
     * and shows "98".
     */
    public void addNotifyNum(long num) {
        // Empty or non-numeric text counts as 0; the capped "99+" label counts as 100, as in
        // TabViewHolder.
        long old = 0;
        String text = tabNotify.getText().toString();
        try {
            old = Long.valueOf(text);
        } catch (NumberFormatException e) {
            if ("99+".equals(text)) {
                old = 100;
            }
        }
        old += num;
        // The badge is only ever made visible here; clearNotify is what hides it again.
        if(old > 0) {
            tabNotify.setVisibility(View.VISIBLE);
        }
        tabNotify.setText(old > 99 ? "99+" : Long.toString(old));
    }

    public void clearNotify() {
        tabNotify.setText("0");
        tabNotify.setVisibility(View.INVISIBLE);
    }
}
