/*
 * Tests the points side of the SDK: callbacks registered by the page, orders reaching page
 * scripts, listeners, toast and notification, task requests and their logged results, the
 * repeating alarm and its service, and the expiring key-value store. setUp resets the SDK, loads
 * the offer-wall web view and drains the main looper, so later script reads see only what the test
 * itself causes. scripts runs the main looper one task at a time to catch every URL the web view
 * loads, since getLastLoadedUrl keeps only the latest. orders turns id and points pairs into an
 * order list.
 */
package com.qd.maindeer.points.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.qd.maindeer.Sdk;
import com.qd.maindeer.a.y.os.cache.DiskCacheHolder;
import com.qd.maindeer.a.y.os.cache.StoreHelper;
import com.qd.maindeer.os.jshandler.TaskStartHandler;
import com.qd.maindeer.os.points.notify.AlarmScheduler;
import com.qd.maindeer.os.points.notify.PointsNotifier;
import com.qd.maindeer.points.core.libs.storage.cache.KeyValueStore;
import com.qd.maindeer.points.os.config.ConfigStrings;
import com.qd.maindeer.sdk.core.libs.adsbase.js.callback.JsCallback;
import com.qd.maindeer.sdk.core.libs.adsbase.js.config.JsConfig;
import com.qd.maindeer.sdk.core.os.storage.CacheKeys;
import com.qd.maindeer.sdk.core.os.task.ScheduledTask;
import com.qd.maindeer.sdk.points.QianDeerB;
import com.qd.maindeer.sdk.points.libs.adsbase.web.ad.AdWebView;
import com.ql.maindeer.Flow;
import com.ql.maindeer.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Points callbacks, task requests, points delivery, alarm, stores. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private Context app;
    private String pkg;
    private AdWebView wall;

    @Before
    public void setUp() throws Exception {
        Sdk.reset();
        app = Flow.app();
        pkg = app.getPackageName();
        wall = Sdk.wall();
        // Drains the page-load work queued during setUp so it is not counted among a test's
        // scripts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts the offer-wall page's web view runs, task by task on the main thread. */
    private List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        String last = shadowOf(wall).getLastLoadedUrl();
        // Running every task at once would leave only the last loaded URL visible; sorting
        // afterwards makes the list independent of the order in which callbacks are visited.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // each script is a new string, so the same text run twice is seen twice
            if (shadowOf(wall).getLastLoadedUrl() != last) {
                last = shadowOf(wall).getLastLoadedUrl();
                scripts.add(last);
            }
        }
        Collections.sort(scripts);
        return scripts;
    }

    /**
     * Arguments come in pairs: orders("12","10","13","20") gives order 12 with 10 points and order
     * 13 with 20, each with the message "You earned N points"; an odd count throws
     * ArrayIndexOutOfBoundsException on the last id.
     */
    private static EarnPointsOrderList orders(String... idPoints) {
        EarnPointsOrderList list = new EarnPointsOrderList();
        for (int i = 0; i < idPoints.length; i += 2) {
            list.add(new EarnPointsOrderInfo(idPoints[i], Integer.parseInt(idPoints[i + 1]), "You earned " + idPoints[i + 1] + " points"));
        }
        return list;
    }

    private static boolean logged(String message) {
        // Matches the whole message exactly, under any tag.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void pointsCallbacksGetEveryOrderAndTheSnapshot() throws Exception {
        // With no orders delivered yet, the snapshot holds 0 points and 0 orders.
        assertEquals("{\"\":{\"\":{\"points\":0,\"orders\":0}}}", wall.invoke(102, 0, "{\"\":{\"\":\"onWallPoints\"}}"));
        // "a,b" is kept as one name; later it shows up in the script "javascript:a,b(12,10);".
        assertEquals("{\"\":0}", wall.invoke(102, 1, "{\"\":{\"\":\"a,b\"}}"));
        // Once the prefix "p_" is stored under the CacheKeys key, the next registration adopts it
        // as the JsConfig prefix, and the callback is kept as JsCallback("qd_p_1", "1"), while
        // scripts call the plain name "1".
        StoreHelper.putWithExpiry(app, CacheKeys.getKey(app), "p_", 60000);
        assertEquals("{\"\":0}", wall.invoke(102, 1, "{\"\":{\"\":\"1\"}}"));
        assertEquals("p_", JsConfig.getPrefix());
        Field callbacks = JsPointsBridge.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        assertTrue(((Set<?>) callbacks.get(JsPointsBridge.getInstance())).contains(new JsCallback("qd_p_1", "1")));

        // Two orders times three callbacks give six scripts, each in the form
        // "javascript:<name>(<id>,<points>);".
        PointsDispatcher.getInstance(app).notifyListeners(orders("12", "10", "13", "20"));
        assertEquals(Arrays.asList("javascript:1(12,10);", "javascript:1(13,20);", "javascript:a,b(12,10);",
                "javascript:a,b(13,20);", "javascript:onWallPoints(12,10);", "javascript:onWallPoints(13,20);"), scripts());
    }

    @Test
    public void taskRequestsAreCheckedSentAndAnsweredToThePage() {
        // An empty request answers 2, and TaskStartHandler called with null bridge and page
        // answers 3; an accepted request answers 0, and its result is logged later, so the log is
        // polled.
        assertEquals("{\"\":2}", wall.invoke(102, 4, "{\"\":{}}"));
        assertEquals("{\"\":2}", wall.invoke(102, 5, "{\"\":{\"\":{}}}"));
        assertEquals("{\"\":3}", new TaskStartHandler().invoke(null, null, "{\"\":{}}"));
        assertEquals("{\"\":0}", wall.invoke(102, 4, "{\"\":{\"\":{\"\":0}}}"));
        Flow.waitFor(() -> logged("result " + ConfigStrings.getInvalidParamsEvent() + " "));

        StoreHelper.putWithExpiry(app, CacheKeys.getKey(app), "p_", 60000);
        assertEquals("{\"\":0}", wall.invoke(102, 5, "{\"\":{\"\":{\"\":1}}}"));
        assertEquals("p_", JsConfig.getPrefix());
        Flow.waitFor(() -> logged("result " + ConfigStrings.getEmptyResultEvent() + " "));

        // request is overridden to return "[7]" without any network call; execute logs the result
        // event with "share" and sends the script "javascript:onTasks([7]);" to the callback named
        // in the constructor.
        new ScheduledTask(app, "tasks", 0, "onTasks", 1, 10, 5, 0, 1, -1) {
            @Override
            protected String request() {
                return "[7]";
            }
        }.execute();
        assertTrue(logged("action " + ConfigStrings.getResultEvent() + " share"));
        assertEquals(Collections.singletonList("javascript:onTasks([7]);"), scripts());
    }

    @Test
    public void ordersReachThePageTheListenersAndTheUser() throws Exception {
        int[] calls = new int[1];
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        PointsListener listener = (context, list) -> calls[0]++;
        PointsDispatcher.getInstance(app).addListener(listener);
        wall.invoke(102, 0, "{\"\":{\"\":\"" + pkg + "\"}}");
        // With the app's WelcomeActivity on top, the toast uses a custom view whose TextView holds
        // the message; later, with another app on top, a plain text toast shows the same message.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(pkg, WelcomeActivity.class.getName());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        // One delivery reaches the listener once, sends the page script, shows the toast, raises
        // the snapshot to 30 points and 1 order, and posts a notification with id "21".hashCode()
        // whose content intent opens WelcomeActivity.
        new PointsOwner().deliver(app, orders("21", "30"));
        assertEquals(1, calls[0]);
        assertEquals(Collections.singletonList("javascript:" + pkg + "(21,30);"), scripts());
        assertEquals("You earned 30 points", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("{\"points\":30,\"orders\":1}", com.qd.maindeer.sdk.core.os.points.notify.PointsSnapshot.of(app).toJson().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification("21".hashCode());
        assertEquals("QianLu: points earned", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WelcomeActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());

        // Delivery from a background thread is posted to the main looper: the count is still 1
        // after join and becomes 2 only after idle.
        Thread background = new Thread(() -> PointsDispatcher.getInstance(app).notifyListeners(orders("22", "1")));
        background.start();
        background.join();
        assertEquals(1, calls[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls[0]);

        top.topActivity = new ComponentName("com.example.other", "Main");
        ShadowToast.reset();
        PointsNotifier.notify(app, orders("23", "5").get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You earned 5 points", ShadowToast.getTextOfLatestToast());
        // with no task list to read the toast is skipped, the notification still shows
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        PointsNotifier.notify(app, orders("24", "5").get(0));
        assertNotNull(shadowOf(notifications).getNotification("24".hashCode()));
        ShadowToast.reset();
        // A null order shows no toast.
        PointsNotifier.notify(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void alarmRunsWhileTheAppIsActiveAndStopsWhenStale() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        SharedPreferences times = app.getSharedPreferences(ConfigStrings.getPrefsName(), 0);
        // scheduleRepeating sets an RTC alarm every 60000 ms whose operation starts QianDeerB with
        // an intent PointsOwner recognizes, and the stored active time becomes positive.
        AlarmScheduler.scheduleRepeating(app, 100);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(60000, alarm.interval);
        assertEquals(AlarmManager.RTC, alarm.type);
        Intent service = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(QianDeerB.class.getName(), service.getComponent().getClassName());
        assertTrue(PointsOwner.owns(service));
        Flow.waitFor(() -> times.getLong(ConfigStrings.getActiveTimeKey(), 0) > 0);

        // While the active time is recent, cancelIfStale keeps the alarm, and the service started
        // with it stops itself and leaves the alarm in place.
        AlarmScheduler.cancelIfStale(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ServiceController<QianDeerB> fresh = Robolectric.buildService(QianDeerB.class, service).create().startCommand(0, 1);
        Flow.waitFor(() -> shadowOf(fresh.get()).isStoppedBySelf());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // An active time 16 minutes old, now minus 960000 ms, counts as stale, so the service run
        // cancels the alarm.
        times.edit().putLong(ConfigStrings.getActiveTimeKey(), System.currentTimeMillis() - 16 * 60 * 1000).commit();
        Robolectric.buildService(QianDeerB.class, service).create().startCommand(0, 2);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // startAsync schedules in the background, hence the wait; cancel removes the alarm and
        // sets the active time to 0, which the -1 default tells apart from a missing key.
        AlarmScheduler.startAsync(app);
        Flow.waitFor(() -> alarms.getScheduledAlarms().size() == 1);
        AlarmScheduler.cancel(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, times.getLong(ConfigStrings.getActiveTimeKey(), -1));
    }

    @Test
    public void storedValuesLiveUntilTheirExpiryAndOutliveTheStore() throws Exception {
        // "brief" has a 1 ms expiry and is gone after the 5 ms sleep, so it reads as the default,
        // the same as a missing key; the value lives in the disk cache under the store name
        // "androidof", where a new KeyValueStore can read it, and a store with no cache refuses
        // put with false.
        assertTrue(StoreHelper.putWithExpiry(app, "token", "abc", 60000));
        assertTrue(StoreHelper.putWithExpiry(app, "brief", "gone", 1));
        Thread.sleep(5);
        assertEquals("abc", StoreHelper.getString(app, "token", "none"));
        assertEquals("none", StoreHelper.getString(app, "brief", "none"));
        assertEquals("none", StoreHelper.getString(app, "missing", "none"));
        assertEquals("abc", new KeyValueStore("androidof", DiskCacheHolder.getCache(app)).get("token", null));
        assertFalse(new KeyValueStore("androidof", null).put("token", "x", 1000));
    }
}
