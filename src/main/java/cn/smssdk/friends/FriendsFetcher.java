package cn.smssdk.friends;

import android.os.Handler;
import android.os.Message;

import cn.smssdk.utils.SMSLog;

import java.util.ArrayList;
import java.util.HashMap;

/** 抓取好友列表的方法 */
class FriendsFetcher implements Handler.Callback {
	final FriendsManager manager;
	final Handler.Callback callback;

	FriendsFetcher(FriendsManager manager, Handler.Callback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	public boolean handleMessage(Message msg) {
		// Replies what 1 with the full friends list, or what 0 with the Throwable.
		Message resp = new Message();
		try {
			String[] phones = (String[]) msg.obj;
			ArrayList<HashMap> friends = manager.api.queryFriends(phones);
			// New friends are computed against the old cache before it is overwritten and the
			// new-friend cache cleared. Reversing the order would mark nobody new.
			ArrayList<HashMap> newFriends = manager.mergeFriends(friends);
			try {
				manager.prefs.setBufferedFriends(friends);
				manager.prefs.setBufferedNewFriends(new ArrayList<HashMap>());
			} catch (Throwable t) {
				SMSLog.getInstance().w(t);
			}

			// 标记哪些是新好友
			for (HashMap user : newFriends) {
				Object phone = user.get("phone");
				if(phone == null){
					continue;
				}

				for (HashMap friend : friends) {
					if (phone.equals(friend.get("phone"))) {
						friend.put("isnew", true);
						break;
					}
				}
			}
			resp.what = 1;
			resp.obj = friends;
		} catch (Throwable t) {
			resp.what = 0;
			resp.obj = t;
		}
		callback.handleMessage(resp);
		return false;
	}

}
