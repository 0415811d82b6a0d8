/*
 * Sends topic, reply and praise requests and keeps the loaded replies of one topic in a shared
 * instance. Posting a topic or reply first sends a 101 event, and a 102 event follows if
 * sendRequest refuses; otherwise the matching callback posts the outcome. Reply pages come from
 * loadReplies for page one and loadMoreReplies afterwards. loadMoreBlocked stops loadMoreReplies
 * from sending while a page is in flight or after the last page.
 */
package com.belnetix.handler;

import android.content.Context;

import belnetix.base.RequestManager;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.TopicReply;
import com.belnetix.model.event.AddTopicEvent;
import com.belnetix.model.event.TopicReplyEvent;
import com.belnetix.model.requests.AddTopicReplyRequest;
import com.belnetix.model.requests.AddTopicRequest;
import com.belnetix.model.requests.TopicGoodRequest;
import com.belnetix.model.requests.TopicReplyListRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import r.lib.util.Logger;

/**
 * 主题管理器;
 */
public final class TopicManager extends RequestManager {

    private static TopicManager instance;
    public List<TopicReply> replies = new ArrayList<>();
    /**
     * Set when a further page is requested, and left true by the callback after the last page, so
     * loadMoreReplies then ignores calls.
     */
    boolean loadMoreBlocked;
    private ResponseListener replyListener = new TopicReplyCallback(this);
    private ResponseListener addTopicListener = new AddTopicCallback(this);
    private ResponseListener replyListListener = new TopicReplyListCallback(this);
    private TopicManager() {
    }

    private TopicManager(Context context) {
        super(context);
    }

    /**
     * Both factories share one instance. Whichever runs first creates it, and later calls return
     * it whatever context they pass.
     */
    public static TopicManager getInstance(Context context) {
        if (instance == null) {
            instance = new TopicManager(context);
        }
        return instance;
    }

    public static TopicManager getDefaultInstance() {
        if (instance == null) {
            instance = new TopicManager();
        }
        return instance;
    }

    /**
     * 回复帖子
     */
    public final void replyToTopic(AddTopicReplyRequest request) {
        Logger.log("reply-" + request);
        EventBus.getDefault().post(new TopicReplyEvent(101));
        if (!sendRequest(request, replyListener)) {
            EventBus.getDefault().post(new TopicReplyEvent(102));
        }
    }


    /**
     * 发表帖子
     *
     * @param request 发表帖子
     */
    public final void addTopic(AddTopicRequest request) {
        EventBus.getDefault().post(new AddTopicEvent(101));
        if (!sendRequest(request, addTopicListener)) {
            EventBus.getDefault().post(new AddTopicEvent(102));
        }
    }

    /**
     * 点赞
     *
     * @param request  点赞的请求
     * @param listener 点赞监听器
     */
    public final void praiseTopic(TopicGoodRequest request, ResponseListener listener) {
        // The request goes out with the caller's listener and no events are posted here, so the
        // caller handles both outcomes.
        sendRequest((RequestHolder) request, listener);
    }

    /**
     * 加载帖子回复列表(第一页)
     */
    public final void loadReplies(TopicReplyListRequest request) {
        // Page one always restarts the list, because the callback only appends to replies;
        // loadMoreBlocked is left unchanged here.
        request.setPage(1);
        replies.clear();
        sendRequest(request, replyListListener);
    }

    /**
     * 加载更多回复
     */
    public final void loadMoreReplies(TopicReplyListRequest request) {
        if (!loadMoreBlocked) {
            loadMoreBlocked = true;
            // Example: page 3 becomes 4 before sending. If sendRequest returns false, the page
            // goes back to 3 and the block is lifted so the next call can retry.
            request.setPage(request.getPage() + 1);
            if (!sendRequest(request, replyListListener)) {
                loadMoreBlocked = false;
                request.setPage(request.getPage() - 1);
            }
        }
    }

}
