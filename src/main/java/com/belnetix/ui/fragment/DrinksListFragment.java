/*
 * A pager page that lists the drinks of one category in a ListView built in code. While the page
 * is shown and user-visible it subscribes to DrinksEvent on the EventBus, and each time it becomes
 * visible it zeroes drinksCount and asks DrinksManager to load the category with the login token.
 * Incoming events drive the host DrinksActivity's loading indicator and toasts, and a finished
 * mode-1 load copies the size of DrinksManager's drinks list into drinksCount before refreshing
 * the adapter. categoryId must be set before the page first becomes visible, because every request
 * reads it then.
 */
package com.belnetix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import belnetix.base.loader.LoginManager;

import com.belnetix.handler.DrinksManager;
import com.belnetix.model.event.DrinksEvent;
import com.belnetix.model.requests.DrinksRequest;
import com.belnetix.ui.DrinksActivity;
import com.belnetix.ui.base.BasePagerFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.belnetix.widget.component.NumberController;
import r.lib.util.DataModel;
import r.lib.util.OnClick;

public class DrinksListFragment extends BasePagerFragment {
    ListView listView;
    /**
     * Zeroed before each load and set from DrinksManager's drinks list size when a state-103,
     * mode-1 event arrives.
     */
    int drinksCount;
    private DrinksListAdapter adapter;
    private String categoryId;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public final DrinksListFragment setCategoryId(String pId) {
        categoryId = pId;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the visible branch of onHiddenChanged once the activity exists; when userVisible is
        // still false, nothing is registered or loaded here.
        onHiddenChanged(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(container.getContext());
        // The adapter receives this fragment rather than a data list.
        adapter = new DrinksListAdapter(this);
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Delivered on the main thread because every branch touches views or the activity; the casts
     * require the host to be a DrinksActivity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DrinksEvent event) {
        switch (event.state) {
            case 101:
                ((DrinksActivity) getActivity()).showLoading();
                break;
            case 102:
                ((DrinksActivity) getActivity()).hideLoading();
                break;
            case 103:
                // Only a mode-1 result updates drinksCount and the list; a state-103 event with
                // any other mode is ignored.
                if (event.mode == 1) {
                    drinksCount = DrinksManager.getInstance().drinks.size();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 105:
                ((DrinksActivity) getActivity()).showToast(event.message.getText(getResources()));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // EventBus rejects registering the same subscriber twice, so both directions check
            // isRegistered first.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } else {
            if (userVisible) {
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
                // The count is cleared before the request goes out, so it stays zero until the
                // matching event reports the new list.
                drinksCount = 0;
                DrinksManager.getInstance().loadDrinks(new DrinksRequest(LoginManager.getDefaultInstance().getLoginAccount().token, categoryId));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    static class ViewHolder implements DataModel {
        View goodsNumberSubtraction;
        @OnClick
        View addToCart;
        EditText goodsNumberEdit;
        View goodsNumberPlus;
        NumberController numberController;
        ImageView goodsImg;
        TextView goodsTitle;
        TextView goodsDescription;
        TextView goodsPrice;
    }
}
