package r.lib.ui.widget.list;

import android.view.View;
import android.view.ViewGroup;

import r.lib.ui.widget.adapter.ItemViewInfo;

public class SelectedItem extends ItemViewInfo {
    public SelectedItem(int position, View view, ViewGroup parent) {
        super(position, view, parent);
    }
}
