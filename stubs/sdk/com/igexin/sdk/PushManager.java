/*
 * Stand-in for the push SDK's PushManager (the SDK and its push service can't be had): only the
 * members the app calls. The client id is a random id made once per install. initialize reads the
 * app id from the manifest's PUSH_APPID meta-data and hands the client id to the app; deliver is
 * the push service's side: a message for this install. Both reach the app as the SDK's broadcast
 * "com.igexin.sdk.action.<app id>" (extras "action" 10002 "clientid", or 10001 "payload",
 * "taskid", "messageid"); feedback for a delivered message is recorded here.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static PushManager instance;
    /** Feedback sent for delivered messages, "taskId/messageId/actionId". */
    public final List<String> feedback = new ArrayList<>();
    private Context context;
    private String appId;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Starts the SDK for the app; the app's receiver then gets the client id. */
    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        try {
            appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Bundle extras = new Bundle();
        extras.putInt("action", 10002);
        extras.putString("clientid", getClientid(context));
        broadcast(extras);
    }

    /** The push service hands a message to this install, once the SDK has started. */
    public void deliver(String taskId, String messageId, byte[] payload) {
        Bundle extras = new Bundle();
        extras.putInt("action", 10001);
        extras.putString("taskid", taskId);
        extras.putString("messageid", messageId);
        extras.putByteArray("payload", payload);
        broadcast(extras);
    }

    private void broadcast(Bundle extras) {
        context.sendBroadcast(new Intent("com.igexin.sdk.action." + appId).setPackage(context.getPackageName()).putExtras(extras));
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
