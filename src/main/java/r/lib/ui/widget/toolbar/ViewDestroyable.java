package r.lib.ui.widget.toolbar;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

/**
 * Controls the activity's Toolbar, which becomes its action bar: title, navigation button and
 * extra views.
 */
public class ViewDestroyable implements r.lib.ui.widget.popup.ViewDestroyable {
    protected AppCompatActivity context;
    protected Toolbar toolbar;

    public ViewDestroyable(@NonNull AppCompatActivity context, @IdRes int toolbarId) {
        this.context = context;
        this.toolbar = (Toolbar) context.findViewById(toolbarId);
        context.setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitle(CharSequence title) {
        // the activity's title is what AppCompat puts on its action bar once creation finishes
        context.setTitle(title);
    }

    public void addView(View view, ViewGroup.LayoutParams params) {
        toolbar.addView(view, params);
    }

    public void showNavigationView(@DrawableRes int iconRes, View.OnClickListener listener) {
        toolbar.setNavigationIcon(iconRes);
        toolbar.setNavigationOnClickListener(listener);
    }

    public void hideNavigationView() {
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);
    }

    @Override
    public void destroyView() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(null);
        }
        toolbar = null;
        context = null;
    }
}
