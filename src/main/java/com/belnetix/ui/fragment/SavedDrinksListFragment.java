/*
 * Lists the user's saved drinks, optionally filtered by a keyword, in a plain ListView backed by
 * SavedDrinksAdapter. Each time the fragment becomes shown and visible to the user, it joins
 * EventBus, resets savedCount to 0 and asks the DrinksManager singleton to load the saved drinks
 * with the current token and keyword. Results come back as SavedDrinksEvent: progress states go to
 * the host DrinksActivity, and a completed load in mode 1 copies the size of the manager's
 * savedDrinks list into savedCount and redraws the list. Hiding the fragment or destroying its
 * view leaves EventBus.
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
import com.belnetix.model.event.SavedDrinksEvent;
import com.belnetix.model.requests.LoadSavedDrinksRequest;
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

public class SavedDrinksListFragment extends BasePagerFragment {
    /**
     * Android re-creates fragments through a public no-argument constructor, so one is required.
     */
    public SavedDrinksListFragment(){}

    ListView listView;
    private SavedDrinksAdapter adapter;
    String keyword;
    /**
     * savedCount is 0 while a load is running and is taken from DrinksManager when a mode 1 result
     * arrives.
     */
    int savedCount, pageIndex;

    final public SavedDrinksListFragment setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    /**
     * The keyword is read on each reveal, so a change takes effect the next time the fragment is
     * shown.
     */
    final public SavedDrinksListFragment setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the show path here, so the first load starts once the activity exists.
        onHiddenChanged(false);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(container.getContext());
        adapter = new SavedDrinksAdapter(this);
        listView.setAdapter(adapter);

        return listView;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SavedDrinksEvent eventArgs) {
        // State 103 changes the list only for mode 1, and 105 resolves its message text with this
        // fragment's resources.
        switch (eventArgs.state) {
            case 101:
                ((DrinksActivity)getActivity()).showProgress();
                break;
            case 102:
                ((DrinksActivity)getActivity()).hideProgress();
                break;
            case 103:
                if (eventArgs.mode == 1){
                    // For example, if the manager holds 5 saved drinks, savedCount becomes 5 and
                    // the adapter is told to redraw.
                    savedCount = DrinksManager.getInstance().savedDrinks.size();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 105:
                ((DrinksActivity)getActivity()).showMessage(eventArgs.message.getText(getResources()));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // EventBus throws when a registered subscriber is registered again, so both directions
            // check first; this lets repeated hide and show calls run safely.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        } else if(userVisible){
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);

            // Each reveal starts a fresh load, so returning to the page always reloads with the
            // current keyword.
            savedCount = 0;
            DrinksManager.getInstance().loadSavedDrinks(new LoadSavedDrinksRequest(
                    LoginManager.getDefaultInstance().getLoginAccount().token, keyword));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so no event reaches the progress or list calls
        // after destruction.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Holds the views of one saved-drink row, including its quantity controls and add-to-cart
     * view.
     */
    static class ViewHolder implements DataModel {
        ImageView goodsImg;
        TextView goodsTitle, goodsDescription, goodsPrice;
        NumberController numberController;
        EditText goodsNumberEdit;

        View goodsNumberSubtraction, goodsNumberPlus;
        @OnClick View addToCart;
    }
}
