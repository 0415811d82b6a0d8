/*
 * Receives the result of a topic-post request and reports it on the EventBus. A 102 event is
 * posted first, then 104 with the server message on success or 105 with it on failure.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.AddTopicEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

final class AddTopicCallback extends ResponseListener {

    final TopicManager manager;

    AddTopicCallback(TopicManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        Logger.log("发表帖子回调－" + jsonResult);
        EventBus.getDefault().post(new AddTopicEvent(102));
        // Success is reported with 104 here, while the other callbacks in this package use 103.
        if (success) {
            EventBus.getDefault().post(new AddTopicEvent(104).setMessage(message));
        } else {
            EventBus.getDefault().post(new AddTopicEvent(105).setMessage(message));
        }
    }
}
