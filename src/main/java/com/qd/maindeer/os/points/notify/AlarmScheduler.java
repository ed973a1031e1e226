/*
 * Keeps a one-minute repeating alarm that delivers a service intent to QianDeerB, and marks the
 * active time in TimeStore while it is armed. startAsync and scheduleRepeating arm the alarm, and
 * cancel disarms it and zeroes the active time. cancelIfStale cancels only when that time is over
 * fifteen minutes old. Arming and cancelling all use getPendingIntent, which builds the
 * PendingIntent once and caches it, along with a request code derived once from device
 * identifiers. Each public method swallows every failure.
 */
package com.qd.maindeer.os.points.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.sdk.points.QianDeerB;
import com.qd.maindeer.sdk.points.libs.base.codec.DigestUtil;
import com.qd.maindeer.sdk.points.libs.base.util.SystemServices;
import com.qd.maindeer.sdk.core.libs.runtime.TaskRunner;
import com.qd.maindeer.sdk.points.libs.common.device.DeviceInfo;
import com.qd.maindeer.points.os.PointsOwner;

import java.util.Timer;

/**
 * 缓存下一次开启任务时间，并设置任务开启
 */
public class AlarmScheduler {

	/**
	 * Cached after the first successful build; if building throws it stays null and is retried on
	 * the next call.
	 */
	private static PendingIntent pendingIntent;

	/**
	 * -1 means not yet computed; getRequestCode always replaces it with a derived or fallback
	 * value.
	 */
	private static int requestCode = -1;

	/** One timer thread for every delayed activity check. */
	private static final Timer timer = new Timer(true);

	public static void startAsync(Context context) {
		TaskRunner.execute(new AlarmRefreshTask(context));
	}

	/**
	 * 安排一次定期触发器，间隔为一分钟
	 * 
	 * @param delayTime
	 *            首次触发的延迟时间（毫秒）
	 */
	public static void scheduleRepeating(Context context, long delayTime) {
		// A delay of zero or less schedules nothing, neither the alarm nor the timer check.
		if (delayTime > 0) {
			try {
				Context applicationContext = context.getApplicationContext();
				AlarmManager alarmManager = SystemServices.getAlarmManager(applicationContext);
				alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + delayTime,
						60000, getPendingIntent(applicationContext));
				// After the same delay as the first alarm, DelayedCheckTask records the active
				// time on the daemon timer thread.
				timer.schedule(new DelayedCheckTask(applicationContext), delayTime);
			} catch (Throwable t) {
			}
		}
	}

	public static void cancel(Context context) {
		try {
			Context applicationContext = context.getApplicationContext();
			// Zeroing the active time makes any later isStale call true, since now minus 0 exceeds
			// fifteen minutes.
			TimeStore.clearActiveTime(context);
			AlarmManager alarmManager = SystemServices.getAlarmManager(applicationContext);
			alarmManager.cancel(getPendingIntent(applicationContext));
		} catch (Throwable e) {
		}
	}

	public static void cancelIfStale(Context context) {
		try {
			if (TimeStore.isStale(context)) {
				cancel(context);
			}
		} catch (Throwable e) {
		}
	}

	static PendingIntent getPendingIntent(Context context) {
		if (null == pendingIntent) {
			try {
				Context applicationContext = context.getApplicationContext();
				PointsOwner service = new PointsOwner();
				Intent serviceIntent = new Intent(context, QianDeerB.class);
				service.applyTo(serviceIntent);
				int code = getRequestCode(applicationContext);
				pendingIntent = PendingIntent.getService(applicationContext, code, serviceIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
			} catch (Throwable t) {
			}
		}
		return pendingIntent;
	}

	private static int getRequestCode(Context context) {
		if (-1 == requestCode) {
			try {
				String imei = DeviceInfo.getImei(context);
				String imsi = DeviceInfo.getImsi(context);
				String androidId = DeviceInfo.getAndroidId(context);
				String s = DigestUtil.hash(imei + imsi + androidId);
				// Keeps the digest's last nine characters, or all of it if shorter; nine decimal
				// digits always fit in an int. For example, a tail of 000000012 gives a code of 7.
				// Non-digit characters make parseInt throw, which leaves the field at -1.
				String code = (s.length() > 9) ? s.substring(s.length() - 9, s.length()) : s;
				requestCode = Integer.parseInt(code) - 5;
			} catch (Exception e) {
			}
			// Also catches a derived value of exactly -1 (a tail of 4), so the sentinel never
			// survives.
			if (-1 == requestCode) {
				requestCode = 115029712;
			}
		}
		return requestCode;
	}
}
