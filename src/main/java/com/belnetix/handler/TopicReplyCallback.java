/*
 * Reports a reply-post response on the EventBus with a 102 event first. On success a mode-1 103
 * event follows, and on failure a 105 event with the server message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.TopicReplyEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

/**
 * 发表回复回调事件
 */
final class TopicReplyCallback extends ResponseListener {

    final TopicManager manager;

    TopicReplyCallback(TopicManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        Logger.log("发表回复回调－" + jsonResult);
        EventBus.getDefault().post(new TopicReplyEvent(102));
        if (success) {
            // No message is attached on success.
            EventBus.getDefault().post(new TopicReplyEvent(103).setMode(1));
        } else {
            EventBus.getDefault().post(new TopicReplyEvent(105).setMessage(message));
        }
    }
}
