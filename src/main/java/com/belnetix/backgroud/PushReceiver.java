/*
 * Handles broadcasts from the push SDK. A payload broadcast (action 10001) is acknowledged to the
 * push service, parsed as a Message JSON and saved as unread through MessageHandler. The message
 * is then either posted on the EventBus, when the application reports a busy activity, or shown as
 * a custom notification. Each shown notification is kept in a static SparseArray keyed by its id.
 * Any broadcast carrying a removeNotify extra drops that entry, which is how dismissed
 * notifications stop being tracked.
 */
package com.belnetix.backgroud;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RemoteViews;

import belnetix.base.model.Message;
import belnetix.base.model.MessageEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.belnetix.R;
import com.belnetix.handler.MessageHandler;
import com.belnetix.ui.HomeActivity;
import com.belnetix.ui.MyOrderDetailActivity;
import com.igexin.sdk.PushManager;

import de.greenrobot.event.EventBus;

import app.lib.BaseApplication;
import r.lib.util.AppContext;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Static so the id sequence and the tracked notifications outlive any one receiver instance.
     * Keys stay ascending because each new id is one above the highest key.
     */
    private static SparseArray pendingNotifications = new SparseArray();

    /** 已接收的透传数据，每条一行 */
    public static StringBuilder receivedLog = new StringBuilder();

    /**
     * Fetched lazily when the first notification is built by this instance.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001: // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                Log.d("GetuiSdkDemo", "receiver payload : 第三方回执接口调用" + (result ? "成功" : "失败"));

                // The payload is processed only when the feedback call reported success and a
                // payload is present. Otherwise nothing is saved, shown or appended to
                // receivedLog.
                if (result && payload != null) {
                    // Decoded with the platform default charset.
                    String data = new String(payload);
                    Log.d("GetuiSdkDemo", "receiver payload : " + data);
                    try {
                        Message message = JSON.parseObject(data, Message.class);
                        // Messages without an account are filed under the push.activity owner.
                        message.owner = TextUtils.isEmpty(message.account) ? "push.activity" : message.account;
                        message.unRead = true;

                        MessageHandler.getInstance(context).saveMessage(message);
                        BaseApplication application = (BaseApplication) context.getApplicationContext();
                        // When an activity is busy, subscribers receive a 103 MessageEvent instead
                        // of a system notification.
                        if (application.hasBusyActivity()) {
                            EventBus.getDefault().post(new MessageEvent(103).setMessage(message));
                        } else {
                            if (notificationManager == null)
                                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                            Notification notification = new Notification();
                            notification.when = System.currentTimeMillis();
                            notification.icon = R.drawable.app_logo;
                            notification.flags |= Notification.FLAG_AUTO_CANCEL;

                            notification.tickerText = message.message;

                            RemoteViews notifyView = new RemoteViews(AppContext.get().getPackageName(), R.layout.layout_notify);
                            notifyView.setImageViewResource(R.id.notify_icon, R.drawable.app_logo);
                            // Falls back to a default string resource when the message has no car
                            // number.
                            notifyView.setTextViewText(R.id.notify_title, TextUtils.isEmpty(message.carNumber) ? AppContext.getString(R.string.data_default_car_number) : message.carNumber);
                            notifyView.setTextViewText(R.id.notify_message, message.message);
                            notifyView.setTextViewText(R.id.notify_date, DateFormat.format("yyyy-MM-dd HH:mm:ss", message.messageDate));

                            notification.contentView = notifyView;
                            // Ids continue from the highest tracked id: tracked ids 1 and 2 give
                            // 3, and with none tracked the sequence restarts at 1. The same id
                            // serves as the request code for both PendingIntents, so under
                            // FLAG_UPDATE_CURRENT each notification keeps its own extras instead
                            // of overwriting another's.
                            int notifyCode = pendingNotifications.size() == 0 ? 1 : pendingNotifications.keyAt(pendingNotifications.size() - 1) + 1;
                            // Type 11 opens the order detail screen with the message detail. Any
                            // other type opens the home screen's message tab.
                            switch (message.type) {
                                case 11:
                                    notification.contentIntent = PendingIntent.getActivity(context, notifyCode,
                                            new Intent(context, MyOrderDetailActivity.class)
                                                    .putExtra("extraData", message.detail), PendingIntent.FLAG_UPDATE_CURRENT);
                                    break;
                                default:
                                    notification.contentIntent = PendingIntent.getActivity(context, notifyCode,
                                            new Intent(context, HomeActivity.class)
                                                    .putExtra("tab", "fragment.message"), PendingIntent.FLAG_UPDATE_CURRENT);
                                    break;
                            }

                            // Dismissing the notification broadcasts the chelaibao.rmnotify action
                            // with its id in removeNotify, the extra that the check at the end of
                            // onReceive reads.
                            notification.deleteIntent = PendingIntent.getBroadcast(context, notifyCode,
                                    new Intent("chelaibao.rmnotify").putExtra("removeNotify", notifyCode), PendingIntent.FLAG_UPDATE_CURRENT);
                            // Waits 500 ms, vibrates for 100 ms, and plays the user's default
                            // notification sound.
                            notification.vibrate = new long[]{500, 100};
                            notification.sound = RingtoneManager.getActualDefaultRingtoneUri(AppContext.get(), RingtoneManager.TYPE_NOTIFICATION);
                            notificationManager.notify(notifyCode, notification);
                            pendingNotifications.put(notifyCode, notification);
                        }
                    } catch (JSONException ignored) {

                    }

                    // A payload that fails JSON parsing skips saving and notifying but is still
                    // appended here.
                    receivedLog.append(data).append("\n");
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                bundle.getString("clientid");
                break;

            default:
                break;
        }

        // This runs for every broadcast, not only payloads. Any non-negative removeNotify value
        // untracks that id, and -1 marks the extra as absent.
        int removeCode = intent.getIntExtra("removeNotify", -1);
        if (removeCode >= 0) pendingNotifications.remove(removeCode);
    }

}
