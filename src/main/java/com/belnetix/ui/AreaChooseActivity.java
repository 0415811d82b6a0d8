/*
 * Area picker that shows a sectioned city list with a letter index and a search list. onCreate
 * builds the current area name from the account settings, stores it in AreaHandler as the selected
 * area, and then wires adapters and listeners. Typing asks AreaHandler for matching child areas.
 * Results come back as MyAreaEvent, where type 2 refreshes the city list and type 1 fills the
 * search list. onDestroy resets the state of AreaHandler.
 */
package com.belnetix.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserSettings;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.handler.AreaHandler;
import com.belnetix.model.Area;
import com.belnetix.model.event.MyAreaEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import android.widget.TextView;
import r.lib.util.DataModel;
import android.widget.EditText;
import android.widget.ListView;
import com.belnetix.widget.BladeView;
import com.belnetix.widget.PinnedHeaderListView;

public class AreaChooseActivity extends CLBBaseActivity implements TextWatcher, View.OnTouchListener {

    /**
     * Size of the areaList in AreaHandler at the last type 2 result.
     */
    int cityCount;
    /**
     * Backing list for the search adapter; it is replaced on each type 1 result and cleared when
     * the search text is emptied.
     */
    List<Area> searchResults;
    AreaChooseActivity.ViewHolder viewHolder;
    AreaListAdapter searchAdapter;
    AreaSectionAdapter cityAdapter;

    public AreaChooseActivity() {
        searchResults = new ArrayList();
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_carhouse, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(false, getResources().getString(R.string.area_title));
        getTitleBar().showBackView(new AreaBackListener(this));
        setLoadingDismissListener(new AreaDismissListener(this));

        viewHolder = new AreaChooseActivity.ViewHolder();
        ViewUtils.injectViews(viewHolder, getContentView());
        // Assumes a logged-in account with stored settings; either lookup returning null would
        // throw here.
        LoginAccount loginAccount = LoginManager.getInstance(getApplicationContext()).getLoginAccount();
        UserSettings settings = LoginManager.getInstance(getApplicationContext()).getSettings(loginAccount.account);
        // Example: parent A with area B and parentIsRoot false gives A B; with parentIsRoot true
        // it gives only A; with no parent name the result is empty whatever the area.
        StringBuilder areaName = new StringBuilder();
        if (!TextUtils.isEmpty(settings.parentAreaName)) {
            areaName.append(settings.parentAreaName);
            if (!TextUtils.isEmpty(settings.areaName)) {
                if (!settings.parentIsRoot) {
                    areaName.append(" ").append(settings.areaName);
                }
            }
        }

        Area oldSelectedArea = new Area();
        oldSelectedArea.name = areaName.toString();
        oldSelectedArea.initials = "#";
        AreaHandler.getInstance(getApplicationContext()).setSelectedArea(oldSelectedArea);

        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new AreaLayoutListener(this));
        viewHolder.searchEdit.addTextChangedListener(this);

        cityAdapter = new AreaSectionAdapter(this);
        viewHolder.citys_list.setAdapter(cityAdapter);
        // The section adapter also receives the scroll events of the list.
        viewHolder.citys_list.setOnScrollListener(cityAdapter);
        viewHolder.citys_list.setPinnedHeaderView(
                getLayoutInflater().inflate(R.layout.item_citys_heardview, viewHolder.citys_list, false));
        viewHolder.citys_list.setOnItemClickListener(new AreaItemClickListener(this));
        // Touching either list hides the soft keyboard through onTouch.
        viewHolder.citys_list.setOnTouchListener(this);
        viewHolder.citys_bladeview.setOnItemClickListener(new AreaLetterListener(this));

        searchAdapter = new AreaListAdapter(this);
        viewHolder.cirys_searchlist.setAdapter(searchAdapter);
        viewHolder.cirys_searchlist.setOnItemClickListener(new AreaSearchItemClickListener(this));
        viewHolder.cirys_searchlist.setOnTouchListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Uses the same null-context lookup as afterTextChanged, while onCreate looked the handler
        // up with the application context.
        AreaHandler.getInstance((Context) null).reset();
        searchResults.clear();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text empties and hides the search list without a query; any other text,
        // even one character, triggers a lookup.
        if (s.length() == 0) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            viewHolder.cirys_searchlist.setVisibility(View.GONE);
        } else {
            AreaHandler.getInstance((Context) null).getChildAreas(s.toString());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the list still scrolls and handles clicks after the keyboard is hidden.
        ViewUtils.hideSoftInput(getApplicationContext(), v);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final MyAreaEvent e) {
        // 101 and 102 toggle the loading view, 103 delivers data, and 105 shows the message of the
        // event.
        switch (e.state) {
            case 101:
                showLoading();
                break;
            case 102:
                hideLoading();
                break;
            case 103:
                int type = e.type;
                if (type == 2) {
                    // Only the count is copied; the list itself stays in AreaHandler.
                    cityCount = AreaHandler.getInstance(getApplicationContext()).areaList.size();
                    cityAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    // The search list appears with its first result set and stays until the text
                    // is cleared.
                    if (!viewHolder.cirys_searchlist.isShown()) {
                        viewHolder.cirys_searchlist.setVisibility(View.VISIBLE);
                    }
                    searchResults.clear();
                    searchResults.addAll(e.areaList);
                    searchAdapter.notifyDataSetChanged();
                }
                break;
            case 105:
                showToast(e.message.getText(getResources()));
                break;
        }
    }

    /**
     * 地区列表视图容器
     */
    static class ListViewHolder implements DataModel {
        TextView areaTV;
        TextView areaGroup;
        View line;
    }

    /**
     * 界面容器
     */
    static class ViewHolder implements DataModel {
        EditText searchEdit;
        PinnedHeaderListView citys_list;
        BladeView citys_bladeview;
        ListView cirys_searchlist;
    }
}
