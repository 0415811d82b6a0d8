package cn.smssdk.friends;

import android.os.Message;

/**
 * Waits the scheduler's delay, then syncs the new friends and reports to its callback: what 1 with
 * the count of new friends, or what 0 with the error.
 */
final class FriendsSyncTask extends Thread {
	private final FriendsSyncScheduler scheduler;

	FriendsSyncTask(FriendsSyncScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			Thread.sleep(scheduler.delay);
			msg.what = 1;
			msg.obj = scheduler.syncNewFriends();
		} catch (Throwable t) {
			msg.what = 0;
			msg.obj = t;
		}
		if (scheduler.callback != null) {
			scheduler.callback.handleMessage(msg);
		}
	}
}
