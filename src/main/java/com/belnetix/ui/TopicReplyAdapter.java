/*
 * Feeds a topic's replies into an expandable list, with each top-level reply as a group and its
 * sub-replies as the children. Counts come from the activity's replyCount and childCounts, while
 * the data comes from its replies list, so these must stay in step or lookups go out of range.
 * Group and child rows share one layout and view holder, stored under tag_key; child rows are
 * resized and re-padded once when first inflated. Selected replies get a light orange background
 * and the rest white.
 */
package com.belnetix.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.StringCodec;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.TopicReply;

final class TopicReplyAdapter extends BaseExpandableListAdapter {

    final TopicDetailActivity activity;

    TopicReplyAdapter(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        // The group count is replyCount, not replies.size(); it must not exceed the list length or
        // getReply throws.
        return activity.replyCount;
    }

    private TopicReply getReply(int groupPosition) {
        return activity.replies.get(groupPosition);
    }

    private TopicReply getSubReply(int groupPosition, int childPosition) {
        return getReply(groupPosition).subReplieList.get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is read from childCounts at the same group index, not from
        // subReplieList, and getSubReply is only asked for positions below it.
        return activity.childCounts.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getReply(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSubReply(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on ids
        // surviving data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TopicDetailActivity.ListViewHolder vh;

        // A recycled view is reused only if it carries a holder under tag_key; otherwise a new row
        // is inflated and its holder stored there.
        if (convertView == null || convertView.getTag(R.id.tag_key) == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.reply_list_item, parent, false);
            vh = new TopicDetailActivity.ListViewHolder();
            ViewUtils.injectViews(vh, convertView);
            convertView.setTag(R.id.tag_key, vh);
        } else {
            vh = (TopicDetailActivity.ListViewHolder) convertView.getTag(R.id.tag_key);
        }
        TopicReply reply = getReply(groupPosition);

        ImageLoader.getInstance().displayImage(reply.avatar, vh.avatar, DisplayOptionsProvider.groupAvatarOptions());

        // E.g. name "A" replying to "B" gives A + reply string + B + reply_sub string; with an
        // empty replayTo only the name shows.
        StringBuilder sb = new StringBuilder(reply.name);
        if (!TextUtils.isEmpty(reply.replayTo)) {
            sb.append(activity.getResources().getString(R.string.reply)).append(reply.replayTo).append(activity.getResources().getString(R.string.reply_sub));
        }
        vh.userName.setText(sb);

        vh.contentTxt.setText(reply.content);

        vh.dateTxt.setText(StringCodec.format(reply.date));

        // The background is set on every bind, both ways, so a recycled row never keeps a previous
        // row's highlight.
        if (reply.selected) convertView.setBackgroundColor(activity.getResources().getColor(R.color.light_orange_bg));
        else convertView.setBackgroundColor(Color.WHITE);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TopicDetailActivity.ListViewHolder vh;
        if (convertView == null || convertView.getTag(R.id.tag_key) == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.reply_list_item, parent, false);
            vh = new TopicDetailActivity.ListViewHolder();
            ViewUtils.injectViews(vh, convertView);

            // Child styling is applied only at inflation: the divider line is hidden, the avatar
            // shrunk to a 30dp square and the padding changed, and recycled child rows keep it
            // through the holder.
            vh.line.setVisibility(View.GONE);
            // applyDimension turns 30dp into pixels for the screen density; e.g. at density 2.0 it
            // gives 60px.
            int size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)vh.avatar.getLayoutParams();
            lp.height = size;
            lp.width = size;

            size = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, activity.getResources().getDisplayMetrics());
            // Left padding comes from the small_gap dimension; top and bottom 8 are raw pixels,
            // and the right padding is 0.
            vh.layout.setPadding((int)activity.getResources().getDimension(R.dimen.small_gap),
                    8, 0, 8);

            convertView.setTag(R.id.tag_key, vh);
        } else {
            vh = (TopicDetailActivity.ListViewHolder) convertView.getTag(R.id.tag_key);
        }

        TopicReply subReply = getSubReply(groupPosition, childPosition);

        ImageLoader.getInstance().displayImage(subReply.avatar, vh.avatar, DisplayOptionsProvider.replyAvatarOptions());

        StringBuilder sb = new StringBuilder(subReply.name);
        if (!TextUtils.isEmpty(subReply.replayTo)) {
            sb.append(activity.getResources().getString(R.string.reply)).append(subReply.replayTo).append(activity.getResources().getString(R.string.reply_sub));
        }
        vh.userName.setText(sb);

        // Unlike group rows, child rows do not fill the date field.
        vh.contentTxt.setText(subReply.content);

        if (subReply.selected) convertView.setBackgroundColor(activity.getResources().getColor(R.color.light_orange_bg));
        else convertView.setBackgroundColor(Color.WHITE);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's click listener.
        return true;
    }
}
