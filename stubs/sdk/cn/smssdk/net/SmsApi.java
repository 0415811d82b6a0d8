/*
 * Stand-in for the SMS SDK's server API (the SDK and its server can't be had). The SDK's server
 * tells which of the user's contacts use the app; here the users who submitted their info through
 * this install form that registry, kept in SharedPreferences.
 */
package cn.smssdk.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SmsApi {
    private static SmsApi instance;
    private final SharedPreferences users;

    private SmsApi(Context context) {
        users = context.getSharedPreferences("smssdk.users", Context.MODE_PRIVATE);
    }

    public static synchronized SmsApi getInstance(Context context) {
        if (instance == null) {
            instance = new SmsApi(context.getApplicationContext());
        }
        return instance;
    }

    /** The app users among the given phones, each {phone, country, uid, data}. */
    public ArrayList<HashMap> queryFriends(String[] phones) {
        ArrayList<HashMap> friends = new ArrayList<>();
        for (String phone : phones) {
            String user = users.getString(phone, null);
            if (user != null) {
                friends.add(new HashMap<>(JSON.parseObject(user)));
            }
        }
        return friends;
    }

    public void submitUserInfo(String country, String phone, String uid, String oauthInfo, String data) {
        JSONObject user = new JSONObject();
        user.put("phone", phone);
        user.put("country", country);
        user.put("uid", uid);
        user.put("data", data);
        users.edit().putString(phone, user.toJSONString()).commit();
    }
}
