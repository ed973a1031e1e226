package com.qd.maindeer.libs.adsbase.cache;

import android.content.Context;

import com.qd.maindeer.core.sdk.libs.common.download.task.DownloadTask;
import com.qd.maindeer.sdk.points.libs.base.util.SystemServices;

/**
 * The download notification of an ad.
 */
class AdDownloadHelper {

    /** Cancels the notification of the placement's download. */
    static void cancelNotification(Context context, int id, String placementId) {
        SystemServices.getNotificationManager(context).cancel(id);
    }

    /** The download's notification id, kept with its cached ad. */
    static int resolveRandomValue(DownloadTask task) {
        return task.getNotificationId();
    }
}
