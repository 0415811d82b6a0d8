package cn.smssdk.friends;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.smssdk.contact.ContactManager;
import cn.smssdk.net.SmsApi;
import cn.smssdk.utils.SMSLog;
import cn.smssdk.utils.SPHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton tying together the contact cache, the API and prefs to find friends among contact
 * phones.
 */
public final class FriendsManager {
	ContactManager contactManager;
	SmsApi api;
	SPHelper prefs;
	private FriendsSyncScheduler friendsSyncer;

	private FriendsManager(Context context) {
		this.api = SmsApi.getInstance(context);
		this.prefs = SPHelper.getInstance(context);
		this.friendsSyncer = new FriendsSyncScheduler(context, this);
		this.contactManager = ContactManager.getInstance(context);
	}

	private static FriendsManager instance;

	/**
	 * The context from the first call builds the instance; later contexts are ignored.
	 */
	public static FriendsManager getInstance(Context context) {
		if (instance == null) {
			instance = new FriendsManager(context);
		}
		return instance;
	}

	/**
	 * True when the stored last-request time falls on a different calendar day, in the default
	 * time zone, from now.
	 */
	private boolean isNewDay() {
		// 获取当天日期
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(System.currentTimeMillis());
		int nowYear = date.get(Calendar.YEAR);
		int nowMonth = date.get(Calendar.MONTH);
		int nowDay = date.get(Calendar.DAY_OF_MONTH);

		// 获取上次查询日期
		date.setTimeInMillis(prefs.getLastRequestNewFriendsTime());
		int lastYear = date.get(Calendar.YEAR);
		int lastMonth = date.get(Calendar.MONTH);
		int lastDay = date.get(Calendar.DAY_OF_MONTH);

		// 跟上次查询的日期进行比较
		// 如果有差异，则代表新的一天了
		return nowDay != lastDay || nowMonth != lastMonth || nowYear != lastYear;
	}

	/** 加载联系人的电话号码列表 */
	private void loadContactPhones(final Handler.Callback callback) {
		// Both callbacks send the same outgoing msg. On error it is passed with obj still null.
		class ErrorCallback implements Handler.Callback {
			Message msg;

			ErrorCallback(Message msg) {
				this.msg = msg;
			}

			public boolean handleMessage(Message response) {
				callback.handleMessage(msg);
				return false;
			}
		}

		class ContactsCallback implements Handler.Callback {

			private Message msg;

			ContactsCallback(Message msg) {
				this.msg = msg;
			}

			@SuppressWarnings("unchecked")
			public boolean handleMessage(Message response) {
				// Only a positive what carries phones; otherwise nothing is delivered. The
				// callback runs before caching, so a cache failure does not block it.
				if (response.what > 0) {
					String[] phones = (String[]) response.obj;
					msg.obj = phones;
					callback.handleMessage(msg);

					try {
						prefs.setBufferedContactPhones(phones);
					} catch (Throwable t) {
						SMSLog.getInstance().w(t);
					}
				}
				return false;
			}
		}
		
		Message msg = new Message();
		String[] phones = null;
		try {
			phones = prefs.getBufferedContactPhones();
		} catch (Throwable t) {
			SMSLog.getInstance().w(t);
		}
		// An empty or unreadable cache falls back to querying contacts. Otherwise the cached
		// phones are delivered synchronously.
		if (phones == null || phones.length <= 0) {
			contactManager.queryContactPhones(new ContactsCallback(msg), new ErrorCallback(msg));
		} else {
			msg.obj = phones;
			callback.handleMessage(msg);
		}
	}

	/** 返回list中不在已缓存好友里的好友，并入已缓存的新好友 */
	protected final ArrayList mergeFriends(ArrayList list) {
		ArrayList<HashMap> buffered;
		try {
			buffered = prefs.getBufferedFriends();
		} catch (Throwable t) {
			buffered = new ArrayList<HashMap>();
			SMSLog.getInstance().w(t);
		}

		// 此处防止list中返回一些重复的好友。需要去重
		HashMap<Object, HashMap> dataToReturn = new HashMap<Object, HashMap>();
		for (int i = 0, size = list.size(); i < size; i++) {
			HashMap friend = (HashMap) list.get(i);
			Object phone = friend.get("phone");
			if(phone == null){
				continue;
			}

			boolean include = true;
			for (int j = 0, len = buffered.size(); j < len; j++) {
				HashMap bufFriend = buffered.get(j);
				Object bufPhone = bufFriend.get("phone");
				if (phone.equals(bufPhone)) {
					include = false;
					break;
				}
			}

			if (include) {
				dataToReturn.put(phone, friend);
			}
		}

		// 合并已缓存的新好友
		try {
			buffered = prefs.getBufferedNewFriends();
		} catch (Throwable t) {
			buffered = new ArrayList<HashMap>();
			SMSLog.getInstance().w(t);
		}
		// Cached new friends go in last and replace same-phone entries. For example, list A,B,C
		// with cached friend B and cached new friend D returns A, C, D in any order.
		for(HashMap friend : buffered) {
			Object phone = friend.get("phone");
			if(phone == null){
				continue;
			}
			dataToReturn.put(phone, friend);
		}
		
		ArrayList<HashMap> result = new ArrayList<HashMap>();
		for (Map.Entry<Object, HashMap> entry : dataToReturn.entrySet()) {
			result.add(entry.getValue());
		}
		return result;
	}

	/**
	 * 5秒后在后台线程同步联系人中的新好友。
	 */
	public final void scheduleSync(int delay, Handler.Callback callback) {
		// Runs through FriendsSyncScheduler; a new call cancels a pending one.
		friendsSyncer.schedule(delay, callback);
	}

	public final void queryNewFriends(final Handler.Callback callback) {
		// Refetches only once per calendar day. Otherwise it replies synchronously with what 1 and
		// the cached new-friend count, or 0 if the cache read fails.
		if (isNewDay()) {
			loadContactPhones(new NewFriendsHandler(this, callback));
		} else {
			Message msg = new Message();
			msg.what = 1;
			try {
				int s = prefs.getBufferedNewFriends().size();
				msg.obj = s;
			} catch (Throwable t) {
				SMSLog.getInstance().w(t);
				msg.obj = 0;
			}
			callback.handleMessage(msg);
		}
	}

	public final void fetchFriends(final Handler.Callback callback) {
		// Uses cached phones when present; the result comes through FriendsFetcher.
		loadContactPhones(new FriendsFetcher(this, callback));
	}

	public final void submitInfo(String country, String phone, String uid,
			String oauthInfo, String data) {
		api.submitUserInfo(country, phone, uid, oauthInfo, data);
	}

}
