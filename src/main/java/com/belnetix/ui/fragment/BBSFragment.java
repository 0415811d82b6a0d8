/*
 * Shows a pull-to-refresh list of forum topics. onViewCreated computes thumbnail sizes from the
 * stored screen width and builds a list type whose TopicListRequest carries the login token. It
 * attaches item-click, scroll and data-loaded listeners and hands the list type to
 * RRefreshableAdapterView. Each topic's image strip is built by bindTopicImages and cached by list
 * position. Hiding stops listening and cancels a running load, and needsRefresh makes the next
 * showing reload.
 */
package com.belnetix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import belnetix.base.image.ImageOptions;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.handler.MessageHandler;
import com.belnetix.handler.TopicManager;
import com.belnetix.model.Topic;
import com.belnetix.model.requests.TopicGoodRequest;
import com.belnetix.model.requests.TopicListRequest;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

import app.lib.ui.BaseFragment;
import r.lib.util.ConfigStore;

public class BBSFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by every thumbnail and by the trailing dots cell; it is set in onViewCreated, so
     * bindTopicImages needs that to have run first.
     */
    LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Starts true and is set again when hiding cancels a load; onHiddenChanged(false) clears it
     * and reloads.
     */
    private boolean needsRefresh = true;
    private RRefreshableAdapterView refreshView;
    /**
     * Maps a list position to the image row built for it, so rebinding that position reuses the
     * same views.
     */
    HashMap cachedTagViews = new HashMap();

    // Shows up to three of the comma separated images, plus "..." when there are more; rows are cached per position.
    static void bindTopicImages(BBSFragment fragment, ViewGroup group, String imgs, int position) {
        // Lookup is by position only: once a row is cached for a position, imgs is not read again
        // for it.
        View cached = (View) fragment.cachedTagViews.get(position);
        group.removeAllViews();
        if (cached == null) {
            // Null or empty imgs hides the group and caches nothing, so the position is checked
            // again on the next bind.
            if (TextUtils.isEmpty(imgs)) {
                group.setVisibility(View.GONE);
            } else {
                String[] urls = imgs.split(",");
                if (urls != null && urls.length > 0) {
                    group.setVisibility(View.VISIBLE);
                    LinearLayout imgsLayout = new LinearLayout(fragment.getActivity().getApplicationContext());
                    imgsLayout.setOrientation(LinearLayout.HORIZONTAL);
                    int shownCount;
                    // At most three thumbnails are shown: "a,b,c,d,e" shows a, b and c, then the
                    // dots cell since 5 > 3; "a,b" shows two and no dots.
                    if (urls.length > 3) {
                        shownCount = 3;
                    } else {
                        shownCount = urls.length;
                    }
                    for (int i = 0; i < shownCount; i++) {
                        ImageView imageView = new ImageView(fragment.getActivity().getApplicationContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        ImageLoader.getInstance().displayImage(urls[i], imageView, ImageOptions.thumbnailOptions());
                        imgsLayout.addView(imageView, fragment.itemLayoutParams);
                    }
                    if (urls.length > shownCount) {
                        TextView moreText = new TextView(fragment.getActivity().getApplicationContext());
                        moreText.setText("...");
                        moreText.setTextSize(16.0f);
                        moreText.setTextColor(fragment.getResources().getColor(R.color.txt_regedit));
                        moreText.setGravity(Gravity.CENTER);
                        imgsLayout.addView(moreText, fragment.itemLayoutParams);
                    }
                    fragment.cachedTagViews.put(position, imgsLayout);
                    group.addView(imgsLayout);
                }
            }
        } else {
            // A View can have only one parent, so a cached row still attached to another item's
            // group is detached first; addView would otherwise throw IllegalStateException.
            ViewGroup parent = (ViewGroup) cached.getParent();
            if (parent != null) {
                parent.removeView(cached);
            }
            group.setVisibility(View.VISIBLE);
            group.addView(cached);
        }
    }

    public final void refresh() {
        this.refreshView.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        Topic topic;
        switch (v.getId()) {
            case R.id.goodTxt:
                // The clicked view's tag must be an Integer position into the refresh view's
                // items.
                topic = (Topic) this.refreshView.getItemAt(((Integer) v.getTag()).intValue());
                TopicManager topicManager = TopicManager.getDefaultInstance();
                LoginManager.getDefaultInstance();
                topicManager.praiseTopic(new TopicGoodRequest(LoginManager.getLoginAccount().token, topic.topicId), new TopicLikeCallback(this, v, topic));
                return;
            case R.id.shareTopicView:
                Toast.makeText(getContext(), v.getTag().toString(), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bbs, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // A load still running when the fragment is hidden is cancelled and flagged, so it is
            // redone on the next showing.
            if (this.refreshView.isLoading()) {
                this.refreshView.cancelAccess();
                this.needsRefresh = true;
            }
            this.refreshView.stopListen();
            MessageHandler.getInstance(getContext()).markAsRead("");
            return;
        }
        this.refreshView.startListen();
        // Showing again reloads only when needsRefresh is set; otherwise the list keeps what it
        // has.
        if (this.needsRefresh) {
            this.needsRefresh = false;
            this.refreshView.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int marginGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics());
        // Four columns after subtracting five 8dp gaps: on a 1080 px screen at density 3 the gap
        // is 24 px, so the width is (1080 - 120) / 4 = 240 px and the height is 240 * 3 / 4 = 180
        // px. The screen width comes from ConfigStore, with a fallback of 0.
        int gridWidth = (((Integer) ConfigStore.get("app.configure", view.getContext(), "app.screen.width", 0)).intValue() - (marginGap * 5)) / 4;
        this.itemLayoutParams = new LinearLayout.LayoutParams(gridWidth, (gridWidth * 3) / 4);
        this.itemLayoutParams.rightMargin = marginGap;
        PullToRefreshListView pullToRefreshView = (PullToRefreshListView) view.findViewById(R.id.refreshList);
        ((ListView) pullToRefreshView.getRefreshableView()).setOnScrollListener(new ScrollPauseListener(this));
        RRefreshableAdapterView.ListType listType = new BbsListAdapter(this);
        LoginManager.getInstance(view.getContext());
        LoginAccount account = LoginManager.getLoginAccount();
        listType.request = new TopicListRequest(account.token, "", "");
        listType.itemClz = Topic.class;
        listType.loadType = 3;
        listType.onListItemClickListener = new TopicItemClickListener(this);
        listType.onDataLoadedListener = new TopicDataLoadedListener(this);
        this.refreshView = new RRefreshableAdapterView(pullToRefreshView, listType, null);
        this.refreshView.autoRefresh();
        // needsRefresh is still true here, so this call starts listening and also issues another
        // autoRefresh after the one above.
        onHiddenChanged(false);
    }
}
