/*
 * Records each uploaded topic image's result and, once all images have reported, either submits
 * the topic or resets for another try. Each upload gets its own listener, bound to one image slot
 * by index and told the expected total. Every result is written to the activity's shared
 * imageIndexMap, so the map's size counts how many uploads have finished. When that count reaches
 * total, the saved paths are joined in slot order into one comma-separated string for the
 * add-topic request. If any slot failed, nothing is sent, the upload state is cleared and the
 * submit button is enabled again.
 */
package com.belnetix.ui;

import android.widget.Toast;

import app.lib.message.ResponseMessage;
import belnetix.base.loader.LoginManager;
import belnetix.base.network.ResponseListener;
import com.belnetix.R;
import com.belnetix.handler.TopicManager;
import com.belnetix.model.requests.AddTopicRequest;
import com.belnetix.widget.component.TopicImageSelector;
import r.lib.util.AppContext;

/**
 * The activity, slot index, selector, total count and topic id are fixed per upload; only the
 * activity's map changes between callbacks.
 */
final class AddTopicResponseListener extends ResponseListener {
	final AddTopicActivity activity;
	final int index;
	final TopicImageSelector selector;
	final int total;
	final String topicId;

	AddTopicResponseListener(AddTopicActivity activity,
			int index, TopicImageSelector selector, int total,
			String topicId) {
		this.activity = activity;
		this.index = index;
		this.selector = selector;
		this.total = total;
		this.topicId = topicId;
	}

	@Override
	public final void onUploadResult(boolean success, String savePath,
			ResponseMessage message) {
		if (success) {
			activity.imageIndexMap.put(index, savePath);
		} else {
			// A failed slot still gets a map entry so the size check below counts it as finished,
			// and the "FAILED" marker lets the join loop tell it apart from a path.
			activity.imageIndexMap.put(index, "FAILED");
			selector.updateProgress(AppContext
					.getString(R.string.toast_upload_topic_image_failed));
		}

		// once every image has reported back, either submit the topic or report the failures
		if (activity.imageIndexMap.size() == total) {
			StringBuilder sb = new StringBuilder();
			String post;
			int failedCount = 0;
			// Keys are read as 0 to size-1, so slot indices must be 0-based and contiguous for
			// every slot to be found.
			for (int i = 0, len = activity.imageIndexMap.size(); i < len; i++) {
				post = activity.imageIndexMap.get(i);
				if ("FAILED".equals(post)) {
					failedCount++;
					// Only failed slots dismiss their own progress here; the matching selector is
					// looked up by the same index.
					activity.imageSelectors.get(i).dismissProgress();
				} else {
					sb.append(post).append(",");
				}
			}

			if (failedCount > 0) {
				// The upload state is cleared before submit is enabled, so a new attempt starts
				// from an empty map.
				AddTopicActivity.clearUploadState(activity);
				activity.enableSubmit();
				Toast.makeText(activity.getApplicationContext(),
						R.string.toast_topic_image_failed, Toast.LENGTH_LONG)
						.show();
			} else {
				// This drops the trailing comma left by the loop, e.g. paths "a" and "b" build
				// "a,b," and are sent as "a,b".
				sb.deleteCharAt(sb.length() - 1);
				TopicManager.getDefaultInstance().addTopic(
						new AddTopicRequest(LoginManager.getDefaultInstance()
								.getLoginAccount().token, topicId, "", sb
								.toString()));

			}
		}
	}
}
