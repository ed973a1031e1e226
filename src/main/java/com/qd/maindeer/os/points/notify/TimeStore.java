/*
 * Stores two timestamps, an active time and an other time, as longs in one private
 * SharedPreferences file whose name and keys come from ConfigStrings. The alarm code writes the
 * active time when it arms or fires, and zeroes it on cancel. isStale compares the active time
 * with the clock to decide whether the periodic task must be reset. Every method swallows
 * failures, and each write uses a synchronous commit.
 */
package com.qd.maindeer.os.points.notify;

import android.content.Context;
import android.content.SharedPreferences;

import com.qd.maindeer.points.os.config.ConfigStrings;

/**
 * 记录周期任务时间
 */
public class TimeStore {

	/**
	 * Returns 0 for a missing key or any failure, the same value clearActiveTime writes.
	 */
	private static long getStoredTime(Context context, String name) {
		try {
			String prefsName = ConfigStrings.getPrefsName();
			SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			return sharedPreferences.getLong(name, 0);
		} catch (Throwable t) {
		}
		return 0;
	}

	/**
	 * 记录设备最后一次活动的时间
	 */
	static void recordActiveTime(Context context) {
		try {
			String prefsName = ConfigStrings.getPrefsName();
			SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			long currentTime = System.currentTimeMillis();
			String activeTimeKey = ConfigStrings.getActiveTimeKey();
			// commit blocks until the write finishes; its boolean result is ignored.
			sharedPreferences.edit().putLong(activeTimeKey, currentTime).commit();
		} catch (Throwable e) {
		}
	}

	/**
	 * 清除记录设备最后一次活动的时间
	 */
	static void clearActiveTime(Context context) {
		try {
			String prefsName = ConfigStrings.getPrefsName();
			SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			String activeTimeKey = ConfigStrings.getActiveTimeKey();
			// Writes 0 instead of removing the key, so getStoredTime reads 0 either way and
			// isStale reports true.
			sharedPreferences.edit().putLong(activeTimeKey, 0).commit();
		} catch (Throwable e) {
		}
	}

	/**
	 * 记录设备其他动作的时间
	 */
	public static void recordOtherTime(Context context) {
		try {
			String prefsName = ConfigStrings.getPrefsName();
			SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			String otherTimeKey = ConfigStrings.getOtherTimeKey();
			sharedPreferences.edit().putLong(otherTimeKey, System.currentTimeMillis()).commit();
		} catch (Throwable e) {
		}
	}

	/**
	 * @return 是否应该重置周期触发任务
	 */
	public static boolean isStale(Context context) {
		boolean result = false;
		try {
			String activeTimeKey = ConfigStrings.getActiveTimeKey();
			long storedTime = getStoredTime(context, activeTimeKey);
			long currentTime = System.currentTimeMillis();
			// Stale means more than 900,000 ms (fifteen minutes) since the stored time. A time
			// stored 16 minutes ago, or a stored 0, gives true; one stored 14 minutes ago gives
			// false. If fetching the key name throws, the result stays false, but a failed read
			// returns 0 and so counts as stale.
			if (currentTime - storedTime > 15 * 60 * 1000) {
				result = true;
			}
		} catch (Throwable e) {
		}
		return result;
	}

}
