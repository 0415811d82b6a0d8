/*
 * Updates a topic's like count after a like request: on a successful result it increments the
 * topic's good field and shows the new value in the given view, which must be a TextView.
 */
package com.belnetix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import app.lib.message.ResponseMessage;

import belnetix.base.network.ResultDispatchListener;

import com.belnetix.model.Topic;

final class TopicLikeCallback extends ResultDispatchListener {
	final BBSFragment fragment;
	final Topic topic;
	final View view;
	TopicLikeCallback(BBSFragment f, View v, Topic t) {
		fragment = f;
		view = v;
		topic = t;
	}
	
	@Override
	public void onResult(boolean result, String data, ResponseMessage msg) {
		if (result) {
			((TextView)view).setText(Integer.toString(++topic.good));
		}		
	}
}
