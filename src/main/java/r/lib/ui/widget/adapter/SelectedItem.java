package r.lib.ui.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.lib.ui.widget.helper.LoadingDialog;

public class SelectedItem extends LoadingDialog {
    public SelectedItem(int position, View view, ViewGroup parent) {
        super(position, view, parent);
    }
}
