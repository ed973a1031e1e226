package com.qd.maindeer.sdk.points;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.qd.maindeer.os.points.notify.AlarmScheduler;
import com.qd.maindeer.os.points.notify.TimeStore;
import com.qd.maindeer.points.os.PointsOwner;
import com.qd.maindeer.sdk.core.libs.runtime.TaskRunner;

/**
 * The service the one-minute alarm starts: stops the alarm when the app has been idle too long,
 * and otherwise looks for new earned-points orders.
 */
public class QianDeerB extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Context app = getApplicationContext();
        AlarmScheduler.cancelIfStale(app);
        if (PointsOwner.owns(intent) && !TimeStore.isStale(app)) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    new PointsOwner().check(app);
                    stopSelf(startId);
                }
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
