package cn.smssdk.friends;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.smssdk.contact.ContactManager;
import cn.smssdk.net.SmsApi;
import cn.smssdk.utils.SMSLog;
import cn.smssdk.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendsSyncScheduler implements Handler.Callback {

	private SPHelper prefs;
	private SmsApi api;
	private ContactManager contactManager;
	private FriendsManager friendsManager;

	public FriendsSyncScheduler(Context context, FriendsManager manager) {
		this.contactManager = ContactManager.getInstance(context);
		this.prefs = SPHelper.getInstance(context);
		this.api = SmsApi.getInstance(context);
		this.friendsManager = manager;
	}

	/**
	 * Returns how many new friends are among phones added since the last cached contact list.
	 * Returns 0, without calling the API, when no phone is new.
	 */
	public int syncNewFriends() {
		String[] curPhones = contactManager.getContactPhones();
		String[] bufPhones;
		try {
			// If reading or writing the cache throws, every current phone is treated as new.
			bufPhones = prefs.getBufferedContactPhones();
			// 重新設置新的通訊錄緩存
			prefs.setBufferedContactPhones(curPhones);
		} catch (Throwable t) {
			SMSLog.getInstance().w(t);
			bufPhones = new String[0];
		}
		ArrayList<String> newPhones = new ArrayList<String>();
		for (String curPhone : curPhones) {
			if (curPhone == null) {
				continue;
			}

			boolean include = true;
			for (String bufPhone : bufPhones) {
				if (curPhone.equals(bufPhone)) {
					include = false;
					break;
				}
			}

			if (include) {
				newPhones.add(curPhone);
			}
		}

		int result = 0;
		if (newPhones.size() > 0) {
			String[] primaryPhones = new String[newPhones.size()];
			for (int i = 0; i < primaryPhones.length; i++) {
				primaryPhones[i] = newPhones.get(i);
			}

			// API exceptions propagate to the caller; only the cache writes are guarded.
			ArrayList<HashMap> newFriends = api.queryFriends(primaryPhones);
			newFriends = friendsManager.mergeFriends(newFriends);
			try {
				prefs.setBufferedNewFriends(newFriends);
				prefs.setRequestNewFriendsTime();
			} catch (Throwable t) {
				SMSLog.getInstance().w(t);
			}

			result = newFriends.size();
		}

		return result;
	}

	/**
	 * Bound to the looper of the thread that builds this object, so that thread needs one.
	 */
	private Handler handler = new Handler(this);
	int delay;
	Handler.Callback callback;

	/**
	 * Replaces any pending run and stores delay and callback. The run is posted after a fixed 5000
	 * ms.
	 */
	public void schedule(int delay, Handler.Callback callback) {
		handler.removeMessages(1);
		this.delay = delay;
		this.callback = callback;
		handler.sendEmptyMessageDelayed(1, 5000);
	}

	/**
	 * Starts a FriendsSyncTask for this scheduler.
	 */
	public boolean handleMessage(Message msg) {
		new FriendsSyncTask(this).start();
		return false;
	}

}
