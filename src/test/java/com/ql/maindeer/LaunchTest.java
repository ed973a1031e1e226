/*
 * Launches WelcomeActivity with both runtime permissions granted and checks the version label it
 * shows.
 */
package com.ql.maindeer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.TextView;

import com.ql.maindeer.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsVersionLabel() {
        // Without these grants the launch would stop at the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The label reads the app name, a space and the version name.
        assertEquals("QianLu 1.0", ((TextView) welcome.findViewById(R.id.version_name)).getText().toString());
    }
}
