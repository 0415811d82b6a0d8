/*
 * Car picker that loads the cars of the account through CarManager into CarSelectLoadCallback and
 * lists them with CarSelectAdapter, with close, clear and confirm actions in separate listeners.
 * pendingSelection remembers the row position and views of a selected car, so clearSelection can
 * deselect it and redraw that row in place.
 */
package com.belnetix.ui;

import belnetix.base.model.Car;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;

import java.util.ArrayList;
import java.util.List;

import r.lib.ui.widget.adapter.ItemViewInfo;
import android.widget.TextView;
import r.lib.util.DataModel;

public class CarSelectListActivity extends CLBBaseActivity {

    /**
     * Emptied in onDestroy before the base teardown.
     */
    List<Car> carItems;
    int selectedIndex;
    ItemViewInfo pendingSelection;
    CarSelectAdapter adapter;

    public CarSelectListActivity() {
        carItems = new ArrayList();
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_carsel_slide, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(false, getResources().getString(R.string.carsel_slide_title));
        getTitleBar().showBackView(new CarSelectCloseListener(this));
        findViewById(R.id.cl_cleared).setOnClickListener(new CarSelectClearListener(this));
        findViewById(R.id.cl_sel_done).setOnClickListener(new CarSelectConfirmListener(this));

        adapter = new CarSelectAdapter(this);
        ((ListView) findViewById(R.id.cl_list_view)).setAdapter(adapter);
        // Results are delivered to CarSelectLoadCallback, which holds this activity.
        CarManager.getInstance().loadCarList(LoginManager.getDefaultInstance().getLoginAccount().account,
                new CarSelectLoadCallback(this));

    }

    @Override
    protected void onDestroy() {
        carItems.clear();
        super.onDestroy();
    }

    /**
     * Requires a pending selection; it is set to null at the end, so a second call before another
     * selection throws NullPointerException.
     */
    public final void clearSelection() {
        adapter.getCar(pendingSelection.position).selected = false;
        // refresh the row so it no longer shows as selected
        adapter.getView(pendingSelection.position, pendingSelection.convertView, pendingSelection.parent);

        // The next selection must store a fresh ItemViewInfo before this can run again.
        pendingSelection = null;
    }

    /**
     * 车辆列表视图容器
     */
    static class ListViewHolder implements DataModel {
        View layout;
        TextView numberTV;
        TextView carNumberTV;
    }
}
