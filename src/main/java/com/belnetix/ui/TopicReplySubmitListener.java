/*
 * Submit handler for topic replies. It rejects empty content through the validator, which reports
 * the error via ReplyValidationCallback. Otherwise it sends an AddTopicReplyRequest through
 * TopicManager, addressed to the selected reply's author when a reply is selected, and then hides
 * the keyboard.
 */
package com.belnetix.ui;

import android.view.View;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.handler.TopicManager;
import com.belnetix.model.requests.AddTopicReplyRequest;

import r.lib.util.ValidationBuilder;
import r.lib.util.ValidationRule;
import r.lib.util.Validator;

/**
 * 话题回复提交
 *
 */
final class TopicReplySubmitListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicReplySubmitListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        final String replyContent = activity.viewHolder.topicReplyEdit.getText().toString();

        // The error message resource and the edit field are handed to the validator along with the
        // callback that shows the error.
        boolean isValidReply = Validator.validate(new ValidationBuilder(activity.getApplicationContext()).start().text(replyContent).rule(ValidationRule.LENGTH.withValue(1)).errorMessage(R.string.topic_msg_empty_content).callback(new ReplyValidationCallback(this)).target(activity.viewHolder.topicReplyEdit));

        if (!isValidReply) {
            return;
        }

        // With no reply selected, both stay empty and the reply goes to the topic itself.
        String targetName = "";
        String targetId = "";
        if (activity.selectedReply != null) {// has reply target
            targetName = activity.selectedReply.reply.name;
            targetId = activity.selectedReply.reply.replyId;
        }

        AddTopicReplyRequest r = new AddTopicReplyRequest(activity.token , replyContent , targetName , targetId , activity.topic.topicId);
        TopicManager.getInstance(activity.getApplicationContext()).replyToTopic(r);

        // hide the soft keyboard
        ViewUtils.hideSoftInput(activity.getApplicationContext() , v);
    }
}
