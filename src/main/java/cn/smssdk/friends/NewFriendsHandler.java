package cn.smssdk.friends;

import android.os.Handler;
import android.os.Message;

import cn.smssdk.utils.SMSLog;

import java.util.ArrayList;
import java.util.HashMap;

class NewFriendsHandler implements Handler.Callback {
	final FriendsManager manager;
	final Handler.Callback callback;

	NewFriendsHandler(FriendsManager manager, Handler.Callback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Any failure, including a missing or wrong obj, is answered with what 0 and the
		// Throwable. Success gives what 1 and the new-friend count.
		Message resp = new Message();
		try {
			String[] phones = (String[]) msg.obj;
			ArrayList<HashMap> newFriends = manager.api.queryFriends(phones);
			newFriends = manager.mergeFriends(newFriends);

			try {
				manager.prefs.setBufferedNewFriends(newFriends);
				// Skipped if the cache write above throws, so the next query refetches.
				manager.prefs.setRequestNewFriendsTime();
			} catch (Throwable t) {
				SMSLog.getInstance().w(t);
			}

			resp.what = 1;
			resp.obj = newFriends.size();
		} catch (Throwable t) {
			resp.what = 0;
			resp.obj = t;
		}
		callback.handleMessage(resp);
		return false;
	}

}
