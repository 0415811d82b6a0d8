/*
 * Stand-in for the push SDK's PushManager (the SDK and its push service can't be had): only the
 * members the app calls. The client id is a random id made once per install; the push service's
 * broadcasts reach PushReceiver the way the SDK sends them (extras "action", "payload", "taskid",
 * "messageid"), and feedback for a delivered message is recorded here.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static PushManager instance;
    /** Feedback sent for delivered messages, "taskId/messageId/actionId". */
    public final List<String> feedback = new ArrayList<>();

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push.sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).commit();
        }
        return id;
    }

    /** Acknowledges a delivered message; a message without task or message id can't be. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null) {
            return false;
        }
        synchronized (feedback) {
            feedback.add(taskId + "/" + messageId + "/" + actionId);
        }
        return true;
    }
}
