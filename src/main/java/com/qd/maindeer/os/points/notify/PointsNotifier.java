/*
 * Tells the user about an earned-points order in up to two ways, each switched by a NotifySettings
 * flag. When toasts are on, a toast is posted only if this app owns the front task; otherwise the
 * order ID and message go to MessageDispatcher. When notifications are on, a status-bar
 * notification is posted, and tapping it sends a broadcast with PointsReceiver's action. Package
 * info for the icon and label is looked up at most once per call and shared by both branches.
 */
package com.qd.maindeer.os.points.notify;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.sdk.points.libs.adsbase.msg.dispatch.MessageDispatcher;
import com.qd.maindeer.sdk.points.libs.adsbase.msg.dispatch.OrderMessage;
import com.qd.maindeer.sdk.points.libs.adsbase.text.AdStrings;
import com.qd.maindeer.sdk.points.libs.base.util.PackageInfoBean;
import com.qd.maindeer.sdk.points.libs.base.util.PackageQuery;
import com.qd.maindeer.sdk.points.libs.base.util.ScreenHelper;
import com.qd.maindeer.sdk.points.libs.base.util.SystemServices;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.points.os.EarnPointsOrderInfo;
import com.qd.maindeer.sdk.points.os.NotifySettings;
import com.qd.maindeer.points.os.PointsReceiver;

import java.util.List;
import java.util.Random;

public class PointsNotifier {

	/**
	 * 显示积分提示消息（toast 或状态栏通知）
	 */
	public static void notify(Context context, EarnPointsOrderInfo orderInfo) {
		try {
			if (null == orderInfo) { // 参数检查
				return;
			}
			// Fetched by whichever branch runs first, so it is queried once even when both
			// branches are enabled.
			PackageInfoBean packageInfo = null;
			if (NotifySettings.isToastEnabled()) { // 显示toast
				if (null == packageInfo) {
					packageInfo = PackageQuery.getPackageInfo(context, context.getPackageName());
				}
				try {
					// 检测栈顶是否为本应用
					String pkg = context.getPackageName();
					ActivityManager activityManager = SystemServices.getActivityManager(context);
					// Only the first entry is read, as the task in front. If this throws, only
					// the toast is skipped; the notification branch below still runs.
					List<ActivityManager.RunningTaskInfo> taskinfoList = activityManager.getRunningTasks(Integer.MAX_VALUE);
					ActivityManager.RunningTaskInfo topTaskInfo = taskinfoList.get(0);
					ComponentName topName = topTaskInfo.topActivity;
					if (topName.getPackageName().equals(pkg)) {
						showToast(context, orderInfo, packageInfo);
					} else {
						MessageDispatcher dispatch = MessageDispatcher.getInstance(context);
						OrderMessage packet = new OrderMessage();
						packet.setOrderId(orderInfo.getOrderID());
						packet.setMessage(orderInfo.getMessage());
						dispatch.dispatch(packet);
					}
				} catch (Throwable e) {
				}
			}
			if (NotifySettings.isNotificationEnabled()) { // 显示通知
				if (null == packageInfo) {
					packageInfo = PackageQuery.getPackageInfo(context, context.getPackageName());
				}
				showNotification(context, orderInfo, packageInfo);
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Any exception, for example from a null packageInfo, drops the notification with no trace.
	 */
	private static void showNotification(Context context, EarnPointsOrderInfo orderInfo, PackageInfoBean packageInfo) {
		try {
			String content = orderInfo.getMessage();
			String cvTag = orderInfo.getOrderID();
			int notificationId;
			// The order ID's hashCode keys both the notification and its PendingIntent, so a
			// second notice for the same order replaces the first. Without an ID, a time-seeded
			// random ID is used, so each such notice stands alone.
			if (null != cvTag) {
				notificationId = cvTag.hashCode();
			} else {
				notificationId = new Random(System.currentTimeMillis()).nextInt();
			}
			NotificationManager notifcationManager = SystemServices.getNotificationManager(context);
			Notification notification = new Notification();
			// FLAG_AUTO_CANCEL removes the notification once the user taps it.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.icon = packageInfo.getIcon();
			Intent intent = new Intent(PointsReceiver.getAction(context));
			// Using the notification ID as request code keeps distinct orders from sharing one
			// PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The title is the app label followed by the configured suffix.
			String title = packageInfo.getLabel() + AdStrings.getNotificationTitleSuffix();
			notification.setLatestEventInfo(context, title, content, pendingIntent);
			notifcationManager.notify(notificationId, notification);
		} catch (Throwable e) {
		}
	}

	private static void showToast(Context context, EarnPointsOrderInfo orderInfo, PackageInfoBean packageInfo) {
		try {
			String toastMsg = orderInfo.getMessage();
			// No toast is queued for a null message.
			if (null == toastMsg) {
				return;
			}
			int offsetY = 0;
			try {
				ScreenHelper sc = ScreenHelper.getInstance(context);
				// Places the toast at 80% of the screen height, for example 1600 px on a 2000 px
				// screen. If the screen size cannot be read, the offset falls back to 0.
				offsetY = (int) (sc.getHeight() * 0.8);
			} catch (Throwable e) {
				offsetY = 0;
			}
			ToastTask toastTask = new ToastTask(context, toastMsg, 3500, offsetY);
			// The toast runs from TaskExecutor's queue, not on the calling thread.
			TaskExecutor.getInstance().post(toastTask);
		} catch (Throwable e) {
		}
	}
}
