/*
 * Turns one page of topic replies into TopicReply objects appended to the manager's replies list,
 * attaching nested replies to their parent. It posts 102 first, then a mode-4 103 event on success
 * or a 105 event with the message on failure. It also sets loadMoreBlocked, which is how
 * TopicManager.loadMoreReplies stops after the last page.
 */
package com.belnetix.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.model.TopicReply;
import com.belnetix.model.event.TopicReplyEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import belnetix.base.network.ApiResponseListener;

import r.lib.util.Logger;

/**
 * 回复列表
 */
final class TopicReplyListCallback extends ApiResponseListener {

    final TopicManager manager;

    TopicReplyListCallback(TopicManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        Logger.log("回复列表回调－" + jsonResult);
        EventBus.getDefault().post(new TopicReplyEvent(102));
        if (success) {
            JSONArray array = JSON.parseArray(jsonResult);
            int count = array.size();
            for (int i = 0; i < count; i++) {
                JSONObject json = array.getJSONObject(i);
                TopicReply reply = JSON.parseObject(json.toString(), TopicReply.class);
                // Each avatar is prefixed with the fixed image base address, for top-level and
                // nested replies alike.
                reply.avatar = "http://www.app-host.example/pro/" + reply.avatar;
                manager.replies.add(reply);
                // Nested replies go into the parent's subReplieList rather than into replies, so
                // replies holds top-level entries only.
                if (json.containsKey("subReplies")) {
                    JSONArray tempArray = json.getJSONArray("subReplies");
                    if (tempArray != null) {
                        int total = tempArray.size();
                        for (int j = 0; j < total; j++) {
                            TopicReply tempReply = JSON.parseObject(tempArray.getString(j), TopicReply.class);
                            tempReply.avatar = "http://www.app-host.example/pro/" + tempReply.avatar;
                            reply.subReplieList.add(tempReply);
                        }
                    }
                }
            }
            // isLastPage comes from ApiResponseListener. True keeps the block on so later
            // loadMoreReplies calls do nothing, while false lets the next page load.
            manager.loadMoreBlocked = isLastPage();
            EventBus.getDefault().post(new TopicReplyEvent(103).setMode(4));
        } else {
            // A failure lifts the block so another page load can be requested.
            manager.loadMoreBlocked = false;
            EventBus.getDefault().post(new TopicReplyEvent(105).setMessage(message));
        }
    }
}
