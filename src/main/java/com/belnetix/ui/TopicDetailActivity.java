/*
 * Shows one topic and its replies in a pull-to-refresh expandable list with a reply input.
 * onCreate parses the topic from the "extraData" JSON extra, builds a header with the author,
 * content, date and picture thumbnails, installs TopicReplyAdapter and posts refreshRunnable after
 * 200 ms. TopicReplyEvent results arrive on the main thread. They toggle the loading state, clear
 * the input, or copy replies from TopicManager into replies and childCounts and expand every
 * group. selectedReply ties a chosen reply to the input hint, and resetReplySelection and
 * showReplyTarget keep the two in step.
 */
package com.belnetix.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.StringCodec;
import belnetix.base.ui.ViewUtils;
import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.User;
import belnetix.base.ui.CLBBaseActivity;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.handler.TopicManager;
import com.belnetix.model.Topic;
import com.belnetix.model.TopicReply;
import com.belnetix.model.event.TopicReplyEvent;
import com.belnetix.model.requests.TopicReplyListRequest;
import com.belnetix.widget.FlowLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import r.lib.util.ConfigStore;
import r.lib.util.DataModel;
import r.lib.util.OnClick;

public class TopicDetailActivity extends CLBBaseActivity {
    /**
     * Holder for the fields of one reply row.
     */
    static class ListViewHolder implements DataModel {
        CircleImageView avatar;
        TextView userName;
        TextView dateTxt;
        TextView contentTxt;
        View layout;
        View line;
    }

    /**
     * Activity-level views filled by injectViewsAndClicks in onCreate; publish is the click-marked
     * field and gets TopicReplySubmitListener.
     */
    static class ViewHolder implements DataModel {
        public PullToRefreshExpandableListView refreshList;
        @OnClick
        public View publish;
        public EditText topicReplyEdit;
    }

    /**
     * Parsed once in onCreate; its topicId keys the reply list request.
     */
    Topic topic;
    String token, userId;
    /**
     * Assigned the manager's own list on mode 4 or 5 events, so it refers to that list rather than
     * a copy.
     */
    List<TopicReply> replies;
    /**
     * Maps a group index to that reply's subReplieList size. It is rebuilt in full on each mode 4
     * or 5 event and cleared in onDestroy.
     */
    SparseIntArray childCounts = new SparseIntArray();
    /**
     * Size of replies at the last rebuild, which is also the number of groups expanded.
     */
    int replyCount;
    /**
     * The reply the input currently targets; resetReplySelection clears its selected flag and sets
     * this back to null.
     */
    ExpandableItemView selectedReply;

    TopicReplyAdapter replyAdapter;
    private HeaderViewHolder headerHolder;
    ViewHolder viewHolder;
    /**
     * Single Runnable instances, so scheduleRefresh and scheduleReload post the same objects each
     * time.
     */
    private Runnable refreshRunnable = new TopicRefreshStartTask(this), reloadRunnable = new
            TopicRefreshCompleteTask(this);

    @Override
    protected final View inflateLayout() {
        View v = getLayoutInflater().inflate(R.layout.topic_detail_activity, null);
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewHolder = new ViewHolder();
        initViews();
        ViewUtils.injectViewsAndClicks(viewHolder, getContentView(), new TopicReplySubmitListener(this));
        setLoadingDismissListener(new TopicReplyDismissListener(this));
        setupTitleBar(true, getResources().getString(R.string.topic_detail));
        getTitleBar().showBackView(new TopicCloseClickListener(this));

        // Every header field below and the reply request are read from this parsed object.
        topic = JSON.parseObject(getIntent().getStringExtra("extraData"), Topic.class);

        LoginAccount account = LoginManager.getInstance(getApplicationContext()).getLoginAccount();
        User user = UserInfoManager.getInstance(getApplicationContext()).getUser();
        // The token and user id are read once here and kept for later requests.
        token = account.token;
        userId = user.userId;

        // BOTH allows pulling from the top and from the bottom.
        viewHolder.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        ExpandableListView refreshableView = viewHolder.refreshList.getRefreshableView();
        // With no group indicator, a transparent selector and a transparent child divider, rows
        // look only as the adapter's views draw them.
        refreshableView.setGroupIndicator(null);
        refreshableView.setSelector(android.R.color.transparent);
        refreshableView.setChildDivider(new ColorDrawable(0));
        refreshableView.setOnGroupClickListener(new TopicGroupClickListener(this));
        refreshableView.setOnChildClickListener(new TopicChildClickListener(this));
        refreshableView.setOnScrollListener(new TopicScrollListener(this));
        refreshableView.setOnTouchListener(new TopicTouchListener(this));

        // One request built from the token and topicId goes to TopicRefreshListener and serves
        // every pull.
        TopicReplyListRequest request = new TopicReplyListRequest(token, topic.topicId);
        viewHolder.refreshList.setOnRefreshListener(new TopicRefreshListener(this, request));

        // Set list header.
        headerHolder = new HeaderViewHolder();
        // mainView is set by hand first because injectViews then looks up the other fields inside
        // it.
        headerHolder.mainView = getLayoutInflater().inflate(R.layout.topic_detail_header, null);
        ViewUtils.injectViews(headerHolder, headerHolder.mainView);

        ImageLoader.getInstance().displayImage(topic.avatar, headerHolder.avatar,
                DisplayOptionsProvider.getImageOptions());

        headerHolder.userName.setText(topic.name);
        // When isTop is 1, the recommend icon is shown and the content is also prefixed with that
        // image inline.
        if (topic.isTop == 1) {
            headerHolder.moderatorRecommendIV.setVisibility(View.VISIBLE);

            Drawable moderatorIV = getResources().getDrawable(R.drawable
                    .item_shuoshuo_btn_jinghua);
            // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
            // size before use.
            moderatorIV.setBounds(0, 0, moderatorIV.getIntrinsicWidth(), moderatorIV
                    .getIntrinsicHeight());
            // "[tag]" is placeholder text: the span covers its five characters, 0 to 5, so the
            // image shows in their place, aligned to the baseline.
            SpannableStringBuilder ssb = new SpannableStringBuilder("[tag]")
                    .append(topic.content);
            ssb.setSpan(new ImageSpan(moderatorIV, DynamicDrawableSpan.ALIGN_BASELINE), 0,
                    "[tag]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            headerHolder.contentTxt.setText(ssb);
        } else {
            headerHolder.moderatorRecommendIV.setVisibility(View.GONE);
            headerHolder.contentTxt.setText(topic.content);
        }
        headerHolder.dateTxt.setText(StringCodec.formatDate(topic.date));

        // Show pictures.
        if (TextUtils.isEmpty(topic.pictures)) {
            headerHolder.imgsLayout.setVisibility(View.GONE);
        } else {
            // Each thumbnail is a quarter of the screen width less four margins, at 4:3. Example:
            // width 1080 px at density 3 gives margin 48, so width = (1080 - 192) / 4 = 222 and
            // height = 166.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                    .getDisplayMetrics()), size = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), realSize = (Integer)
                    ConfigStore.get("app.configure",
                    getApplicationContext(),
                    "app.screen.width", 0), width = (realSize - margin * 4) / 4,
                    height = width * 3 / 4;
            // One LayoutParams object is shared by every thumbnail.
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(width, height);
            // The URLs are comma-separated; a non-empty string yields at least one entry.
            String[] picUrls = topic.pictures.split(",");
            if (picUrls != null && picUrls.length > 0) {
                headerHolder.imgsLayout.setVisibility(View.VISIBLE);
                headerHolder.imgsLayout.setmHorizontalSpacing(margin);
                headerHolder.imgsLayout.setmVerticalSpacing(margin);

                int i = 0;
                for (String picUrl : picUrls) {
                    ImageView iv = new ImageView(getApplicationContext());
                    // The tag holds the picture's 0-based position in picUrls, which the click
                    // listener can read.
                    iv.setTag(i++);
                    iv.setOnClickListener(new TopicGalleryClickListener(this));
                    iv.setLayoutParams(lp);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    ImageLoader.getInstance().displayImage(picUrl, iv,
                            DisplayOptionsProvider.getImageOptions());
                    headerHolder.imgsLayout.addView(iv);
                }
            }
        }

        refreshableView.addHeaderView(headerHolder.mainView);
        replyAdapter = new TopicReplyAdapter(this);
        refreshableView.setAdapter(replyAdapter);

        // The first load is deferred 200 ms through refreshRunnable instead of starting inline.
        scheduleRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties TopicManager's reply list and the child counts when the screen is destroyed.
        TopicManager.getInstance(getApplicationContext()).replies.clear();
        childCounts.clear();
    }

    /**
     * Clears the target reply. When isDirectCall is true, showReplyTarget redraws the row after
     * its selected flag is cleared, and the hint it sets is then replaced by the default hint.
     * When it is false, the row is not redrawn here.
     */
    void resetReplySelection(boolean isDirectCall) {
        if (selectedReply != null) {
            selectedReply.reply.selected = false;
            if (isDirectCall) {
                showReplyTarget(selectedReply);
            }
            selectedReply = null;
            viewHolder.topicReplyEdit.setHint(R.string.topic_reply_hint);
        }
    }

    /**
     * Posts on the UI handler after 200 ms; scheduleReload does the same with reloadRunnable.
     */
    private void scheduleRefresh() {
        getUiHandler().postDelayed(refreshRunnable, 200L);
    }

    protected final void scheduleReload() {
        getUiHandler().postDelayed(reloadRunnable, 200L);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(TopicReplyEvent event) {
        switch (event.state) {
            case 101:
                // States 101 and 102 bracket loading, and 102 also ends the pull-to-refresh
                // animation.
                showLoading();
                break;
            case 102:
                hideLoading();
                viewHolder.refreshList.onRefreshComplete();
                break;
            case 103:
                switch (event.mode) {
                    case 1:
                        // Mode 1 clears the selection without a redraw, empties the input and
                        // queues a list refresh.
                        resetReplySelection(false);
                        viewHolder.topicReplyEdit.setText(null);
                        scheduleRefresh();
                        break;
                    case 4:
                    case 5:
                        // Modes 4 and 5 rebuild from the manager's list, with one childCounts
                        // entry per group. For example, three replies with 2, 0 and 1 sub-replies
                        // give {0:2, 1:0, 2:1}.
                        replies = TopicManager.getDefaultInstance().replies;
                        replyCount = replies.size();
                        childCounts.clear();
                        if (replyCount > 0) {
                            TopicReply reply;
                            for (int i = 0; i < replyCount; i++) {
                                reply = (TopicReply) replies.get(i);
                                childCounts.put(i, reply.subReplieList.size());
                            }
                        }
                        replyAdapter.notifyDataSetChanged();
                        // Groups are expanded only after the adapter is notified, and all of them
                        // are expanded, so every sub-reply shows.
                        if (replyCount > 0) {

                            ExpandableListView lv = viewHolder.refreshList.getRefreshableView();
                            for (int i = 0; i < replyCount; i++) {
                                lv.expandGroup(i);
                            }
                        }
                        break;
                }
                break;
            case 105:
                // State 105 shows the event's message text as a toast.
                showToast(event.message.getText(getResources()));
                break;
        }
    }

    /**
     * Header views: mainView is assigned in onCreate, and injectViews fills the rest from it.
     */
    static class HeaderViewHolder implements DataModel {
        public CircleImageView avatar;
        public TextView userName;
        public TextView dateTxt;
        public TextView contentTxt;
        public FlowLayout imgsLayout;

        public View mainView;
        View moderatorRecommendIV;
    }

    /**
     * Sets the hint to the topic_reply_hint1 text followed by the target's author name. It then
     * calls getGroupView or getChildView with the target's stored positions and views. The
     * returned view is discarded, so the redraw takes effect only through target.convertView.
     */
    public final void showReplyTarget(ExpandableItemView target) {
        viewHolder.topicReplyEdit.setHint(new StringBuilder(getResources().getString(R.string
                .topic_reply_hint1)).append(target.reply.name));
        if (target.isGroupItem) {
            replyAdapter.getGroupView(target.groupPosition, target.isExpanded, target.convertView,
                    target.parent);
        } else {
            replyAdapter.getChildView(target.groupPosition, target.childPosition, target.isLastChild,
                    target.convertView, target.parent);
        }
    }
}
