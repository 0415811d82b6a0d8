/*
 * Binds forum topic rows for a refreshable list: each recycled row keeps its BBSViewHolder in the
 * view tag, and each call rewrites the row's fields from the Topic so nothing from a previous
 * position shows through. The like and share views carry the row position as their tag and send
 * clicks to the owning BBSFragment, which can map that tag back to a topic. Image thumbnails are
 * bound by BBSFragment.bindTopicImages.
 */
package com.belnetix.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belnetix.base.model.ListItem;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.StringCodec;
import belnetix.base.ui.ViewUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.Topic;
import com.belnetix.widget.component.RRefreshableAdapterView.ListType;

final class BbsListAdapter extends ListType {
	final BBSFragment bbsFragment;
	BbsListAdapter(BBSFragment fragment) {
		this.bbsFragment = fragment;
	}
	@Override
	public View getListItemView(int position,
			View convertView, ViewGroup parent, ListItem item) {
		BBSViewHolder holder;
		// The holder, view injection and click listeners are set up once per inflated row;
		// recycled rows take the holder back from the tag.
		if (convertView == null) {
			View v = LayoutInflater.from(bbsFragment.getContext()).inflate(
				R.layout.item_bbs_sheji_list, parent, false);
			holder = new BBSViewHolder();
			ViewUtils.injectViews(holder, v);
			holder.goodTxt.setOnClickListener(bbsFragment);
			holder.shareTopicView.setOnClickListener(bbsFragment);
			v.setTag(holder);
			convertView = v;
		} else {
			holder = (BBSViewHolder) convertView.getTag();
		}

		Topic topic = (Topic) item;
		ImageLoader.getInstance().displayImage(topic.avatar, holder.avatar,
				DisplayOptionsProvider.getAvatarOptions());
		holder.userName.setText(topic.name);
		holder.contentTxt.setText(topic.content);
		holder.dateTxt.setText(StringCodec.formatDate(topic.date));
		// The position tag is rewritten on every bind because a recycled share view would
		// otherwise point at the topic it showed before.
		holder.shareTopicView.setTag(position);

		holder.goodTxt.setText(Integer.toString(topic.good));
		holder.goodTxt.setTag(position);
		holder.repliesTxt.setText(Integer.toString(topic.replyNumber));
		BBSFragment.bindTopicImages(bbsFragment, holder.imgsLayout, topic.pictures, position);
		
		// A topic with isTop equal to 1 gets the recommend badge and red content with an inline
		// icon. The else branch must undo both, because this row may have shown a pinned topic
		// before it was recycled.
		if(topic.isTop == 1){
			holder.moderatorRecommendIV.setVisibility(View.VISIBLE);
			Drawable drawable = bbsFragment.getResources().getDrawable(
					R.drawable.moderator_recommend);
			// ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
			// size first; otherwise the icon could draw at zero size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			
			SpannableStringBuilder ssb=new SpannableStringBuilder("[tag]").append(topic.content);
			ImageSpan imageSpan=new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
			// The span covers the five placeholder characters "[tag]" (indices 0 to 4), so the
			// icon replaces them and the topic content follows right after it.
			ssb.setSpan(imageSpan, 0, "[tag]".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.contentTxt.setTextColor(Color.RED);
			holder.contentTxt.setText(ssb);
		}else{
			holder.contentTxt.setTextColor(Color.BLACK);
			holder.moderatorRecommendIV.setVisibility(View.GONE);
			holder.contentTxt.setText(topic.content);
		}
		return convertView;
	}
}
