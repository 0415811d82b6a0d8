package com.belnetix.handler;

import android.content.Context;

import belnetix.base.RequestManager;
import belnetix.base.db.DatabaseHelper;
import belnetix.base.loader.LoginManager;
import belnetix.base.loader.PagedRequestCallback;
import belnetix.base.model.Message;
import belnetix.base.model.PagedRequest;
import belnetix.base.network.OkHttpUtil;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.belnetix.R;
import com.belnetix.model.event.DeleteMsgEvent;
import com.belnetix.model.event.UnReadMessageEvent;
import com.belnetix.model.requests.ConfirmMessageRequest;
import com.belnetix.model.requests.UnReadMessageRequest;
import com.j256.ormlite.dao.GenericRawResults;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import java.sql.SQLException;
import java.util.List;

/**
 * <p/>
 * 负责处理消息的获取、获取回调
 * 
 */
public final class MessageHandler extends RequestManager implements PagedRequestCallback {

    /**
     * One listener serves both loadPage and getUnReadCount, so every server reply for messages
     * goes through UnReadMessageListener.
     */
    private ResponseListener listener;

    private static MessageHandler instance;

    /**
     * Lazy singleton with an unsynchronized check. The context from the first call is kept and
     * later contexts are ignored.
     */
    public static MessageHandler getInstance(Context context) {
        if (instance == null) {
            instance = new MessageHandler(context);
        }
        return instance;
    }

    private MessageHandler(Context context) {
        super(context);
        this.listener = new UnReadMessageListener(this);
    }

    /**
     * The reply is only logged by ConfirmMessageCallback, and nothing here waits for it.
     */
    private void sendConfirm(ConfirmMessageRequest request) {
        OkHttpUtil.newCall(request.getRequest(), new ConfirmMessageCallback(this));
    }

    /**
     * 分页加载方法
     */
    @Override
    public final void loadPage(PagedRequest page) {
        // Cached rows are posted before the server request so the list shows at once. Rows owned
        // by "push.activity" appear for every owner, newest first. The page must be an
        // UnReadMessageRequest or the cast throws.
        try {
            // 先发布本地数据库中的消息，再请求服务器
            EventBus.getDefault().post(new UnReadMessageEvent(103).setMessage(DatabaseHelper.getInstance(context)
                    .getMessageDao().queryBuilder().orderBy("messageDate", false).where()
                    .eq("owner", ((UnReadMessageRequest) page).owner).or().eq("owner", "push.activity").query()));
        } catch (SQLException e) {
            // A database error is only printed, and the server request below still goes out.
            e.printStackTrace();
        }
        sendRequest(page, listener);
    }

    @Override
    public final void refreshPage(PagedRequest page) {
    }

    /**
     * 获取未读消息数量
     */
    public final void getUnReadCount(RequestHolder object) {
        // Counts unread rows of this owner plus unread "push.activity" rows. For example, 2 and 1
        // post 3. An empty result posts 0.
        try {
            GenericRawResults<String[]> rawResults =
                    DatabaseHelper.getInstance(context).getMessageDao().queryRaw(
                            "SELECT COUNT(messageId) FROM 'Message' WHERE unRead=? AND (owner=? OR owner=?);", "1",
                            ((UnReadMessageRequest) object).owner, "push.activity");
            List<String[]> countArray = rawResults.getResults();
            EventBus.getDefault().post(
                    new UnReadMessageEvent(103).setUnReadNum((countArray == null || countArray
                            .isEmpty()) ? 0 : Integer.valueOf((countArray.get(0))[0]).intValue()));
            rawResults.close();
        } catch (SQLException | java.io.IOException e) {
            e.printStackTrace();
        }
        // As in loadPage, the server is asked even when the local count failed.
        sendRequest(object, listener);
    }

    /**
     * 将未读消息转已读消息
     */
    public final void markAsRead(String owner) {
        // Marks this owner's rows and the shared "push.activity" rows read in one statement. Other
        // owners' rows stay unread.
        try {
            DatabaseHelper.getInstance(context).getMessageDao()
                    .updateRaw("UPDATE 'Message' SET unRead=? WHERE unRead=? AND (owner=? OR owner=?);", "0", "1", owner,
                            "push.activity");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量删除消息
     */
    public final void deleteMessages(List<Message> messages) {
        // 103 is posted only after delete returns. On failure, 105 carries a resource message
        // instead.
        try {
            DatabaseHelper.getInstance(context).getMessageDao().delete(messages);
            EventBus.getDefault().post(new DeleteMsgEvent(103));
        } catch (SQLException e) {
            e.printStackTrace();
            ResponseMessage errorMessage = new ResponseMessage();
            errorMessage.messageRes = R.string.err_deletefailed;
            EventBus.getDefault().post(
                    new DeleteMsgEvent(105).setMessage(errorMessage));
        }
    }

    /**
     * 保存信息到数据库，成功返回true
     */
    public final synchronized boolean saveMessage(Message message) {
        // Returns true only when the insert succeeds. The confirmation goes out before the insert,
        // only while logged in, and is sent again if the insert throws. Synchronized, so saves run
        // one at a time.
        boolean flag = false;
        try {
            if (LoginManager.getDefaultInstance().getLoginAccount() != null) {
                sendConfirm(new ConfirmMessageRequest(LoginManager.getDefaultInstance().getLoginAccount().token,
                        message.messageId));
            }
            DatabaseHelper.getInstance(context).getMessageDao().create(message);
            flag = true;
        } catch (SQLException e) {
            e.printStackTrace();
            sendConfirm(new ConfirmMessageRequest(LoginManager.getDefaultInstance().getLoginAccount().token,
                    message.messageId));
        }
        return flag;
    }
}
