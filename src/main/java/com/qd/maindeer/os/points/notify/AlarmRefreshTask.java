/*
 * A Runnable that AlarmScheduler.startAsync hands to TaskRunner. It stamps the active time in
 * TimeStore, then arms the one-minute inexact repeating RTC alarm, first firing about a minute
 * from now, on the shared cached pending intent.
 */
package com.qd.maindeer.os.points.notify;

import android.app.AlarmManager;
import android.content.Context;

import com.qd.maindeer.sdk.points.libs.base.util.SystemServices;

final class AlarmRefreshTask implements Runnable {

	final Context context;

	AlarmRefreshTask(Context context) {
		this.context = context;
	}

	public void run() {
		try {
			Context applicationContext = context.getApplicationContext();
			TimeStore.recordActiveTime(applicationContext);
			AlarmManager am = SystemServices.getAlarmManager(applicationContext);
			// Setting an alarm with an equal PendingIntent replaces any alarm set earlier, such as
			// one from scheduleRepeating, rather than adding a second.
			am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + 60000, 60000,
					AlarmScheduler.getPendingIntent(applicationContext));
		} catch (Throwable t) {
		}
	}

}
