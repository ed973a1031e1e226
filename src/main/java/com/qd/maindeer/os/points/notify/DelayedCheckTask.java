/*
 * TimerTask that scheduleRepeating queues on the daemon timer to stamp the active time once, after
 * the first alarm's delay.
 */
package com.qd.maindeer.os.points.notify;

import android.content.Context;

import java.util.TimerTask;

/**
 * 记录活动时间
 */
final class DelayedCheckTask extends TimerTask {

	final Context context;

	DelayedCheckTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		TimeStore.recordActiveTime(context);
	}

}
