/*
 * Checks the push helpers against a Handler that records messages instead of delivering them, so
 * each test can read what setTags and setAlias queued, with which what code and payload. It also
 * checks the notification builders registered with JPushInterface, the parsing of push extras and
 * tag validity.
 */
package com.ql.maindeer.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ql.maindeer.Flow;
import com.ql.maindeer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/** Push helpers. */
@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    /**
     * sendMessage, sendMessageDelayed and sendEmptyMessage all end in sendMessageAtTime, so
     * overriding it catches every queued message without posting anything to the main looper. A
     * copy of each message is kept in call order, so index 0 is the first one queued.
     */
    private final List<Message> sent = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            sent.add(Message.obtain(msg));
            return true;
        }
    };

    @Test
    public void tagsAndAliasAreCheckedBeforeTheyAreSent() {
        // A space becomes an underscore and the repeated c is dropped, so "a b,c,c" is expected as
        // the ordered set {a_b, c} under code 1002.
        PushUtils.setTags("a b,c,c", handler);
        assertEquals(1002, sent.get(0).what);
        assertEquals(new LinkedHashSet<>(Arrays.asList("a_b", "c")), sent.get(0).obj);
        PushUtils.setAlias("10001", handler);
        assertEquals(1001, sent.get(1).what);
        assertEquals("10001", sent.get(1).obj);

        // None of these four calls may queue anything: a tag with "!", empty input and an alias
        // with a space must all be refused, which leaves only the two earlier messages.
        PushUtils.setTags("ok,bad!", handler);
        PushUtils.setTags("", handler);
        PushUtils.setAlias("", handler);
        PushUtils.setAlias("bad alias", handler);
        assertEquals(2, sent.size());
    }

    @Test
    public void notificationBuildersAndExtras() {
        PushUtils.setDefaultNotificationBuilder(Flow.app());
        PushUtils.setCustomNotificationBuilder(Flow.app());
        // The default builder is expected under key 1 with the app icon, and the custom one under
        // key 2 with the widget layout and title view.
        assertEquals(R.drawable.appicon, JPushInterface.builders.get(1).statusBarDrawable);
        CustomPushNotificationBuilder custom = (CustomPushNotificationBuilder) JPushInterface.builders.get(2);
        assertEquals(R.layout.widget_notification_layout, custom.layout);
        assertEquals(R.id.title, custom.titleViewId);

        // A numeric extra comes back as text, so order 7 reads "7". Input that is not JSON gives
        // an empty map and must not throw.
        assertEquals("7", PushUtils.parseExtras("{\"order\":7,\"page\":\"home\"}").get("order"));
        assertTrue(PushUtils.parseExtras("not json").isEmpty());
        assertFalse(PushUtils.isValidTag("a,b"));
    }
}
