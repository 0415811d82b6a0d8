/*
 * Turns a JSON array of messages into saved, unread Message objects and reports them. Each element
 * is parsed, given an owner (its carNumber, or "push.activity" when carNumber is empty), marked
 * unread and passed to MessageHandler.saveMessage. Only messages the save accepts are counted and
 * sent in UnReadMessageEvent 103. Failure posts 105 with the message.
 */
package com.belnetix.handler;

import android.text.TextUtils;

import belnetix.base.model.Message;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.event.UnReadMessageEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取消息回调
 * 
 */
final class UnReadMessageListener extends ResponseListener {

    final MessageHandler messageHandler;

    UnReadMessageListener(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        if (requestStatus) {
            JSONArray array = JSON.parseArray(rawResponse);
            if (array != null) {
                int arrSize = array.size();
                if (arrSize > 0) {
                    List<Message> messages = new ArrayList<>();
                    for (int index = 0; index < arrSize; index++) {
                        Message message = JSON.parseObject(array.getString(index), Message.class);
                        message.owner =
                                TextUtils.isEmpty(message.carNumber) ? "push.activity" : message.carNumber;
                        message.unRead = true;
                        // The count covers only accepted saves: for example, 3 parsed messages
                        // with 1 rejected give an unread number of 2.
                        if (MessageHandler.getInstance(AppContext.getContext()).saveMessage(message)) {
                            messages.add(message);
                        }
                    }
                    // Posted only for a non-empty array; an empty or unparsable body posts just
                    // 102.
                    EventBus.getDefault().post(
                            new UnReadMessageEvent(103).setUnReadNum(messages.size())
                                    .setMessage(messages));
                }
            }
        } else {
            EventBus.getDefault().post(
                    new UnReadMessageEvent(105).setMessage(responseMessage));
        }
        // Unlike the other listeners, this one posts 102 after the result event rather than before
        // it, on every result.
        EventBus.getDefault().post(new UnReadMessageEvent(102));
    }

}
