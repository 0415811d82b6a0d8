package app.lib.ui.widget.helper;

import android.view.View;
import android.view.ViewGroup;

import r.lib.ui.widget.adapter.ItemViewInfo;

/**
 * The selected row of a list whose content is loading for it.
 */
public class LoadingDialog extends ItemViewInfo {
    public LoadingDialog(int position, View view, ViewGroup parent) {
        super(position, view, parent);
    }
}
