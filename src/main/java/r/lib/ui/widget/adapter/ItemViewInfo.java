package r.lib.ui.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list row as an adapter drew it, so the row can be drawn again later (e.g. to clear its
 * highlight). view and convertView name the same row view.
 */
public class ItemViewInfo {
    public final int position;
    public final View view;
    public final View convertView;
    public final ViewGroup parent;

    public ItemViewInfo(int position, View view, ViewGroup parent) {
        this.position = position;
        this.view = view;
        this.convertView = view;
        this.parent = parent;
    }
}
