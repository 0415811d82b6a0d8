/*
 * Stand-in for the SMS SDK's preferences helper (the SDK can't be had): the contact-friend caches
 * kept as JSON in SharedPreferences.
 */
package cn.smssdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SPHelper {
    private static SPHelper instance;
    private final SharedPreferences prefs;

    private SPHelper(Context context) {
        prefs = context.getSharedPreferences("smssdk.friends", Context.MODE_PRIVATE);
    }

    public static synchronized SPHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SPHelper(context.getApplicationContext());
        }
        return instance;
    }

    public long getLastRequestNewFriendsTime() {
        return prefs.getLong("newFriendsTime", 0);
    }

    public void setRequestNewFriendsTime() {
        prefs.edit().putLong("newFriendsTime", System.currentTimeMillis()).commit();
    }

    public String[] getBufferedContactPhones() {
        List<String> phones = JSON.parseArray(prefs.getString("contactPhones", "[]"), String.class);
        return phones.toArray(new String[0]);
    }

    public void setBufferedContactPhones(String[] phones) {
        prefs.edit().putString("contactPhones", JSON.toJSONString(phones)).commit();
    }

    public ArrayList<HashMap> getBufferedFriends() {
        return read("friends");
    }

    public void setBufferedFriends(ArrayList friends) {
        prefs.edit().putString("friends", JSON.toJSONString(friends)).commit();
    }

    public ArrayList<HashMap> getBufferedNewFriends() {
        return read("newFriends");
    }

    public void setBufferedNewFriends(ArrayList friends) {
        prefs.edit().putString("newFriends", JSON.toJSONString(friends)).commit();
    }

    private ArrayList<HashMap> read(String key) {
        return new ArrayList<>(JSON.parseArray(prefs.getString(key, "[]"), HashMap.class));
    }
}
