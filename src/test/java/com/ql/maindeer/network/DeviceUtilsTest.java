/*
 * Checks how DeviceUtils.getDeviceUuid finds or creates the device id and where it keeps it: the
 * system property, the UUID files in the cache and external app directories, and the preferences.
 * A new id is 32 lowercase hex characters. It is written to every store, and the phone ids it is
 * derived from are saved in the preferences. Once an id exists, the first store found in the order
 * property, cache file, external file, preferences supplies it. Values found lower in that order
 * are copied back into the stores above them.
 */
package com.ql.maindeer.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ql.maindeer.Flow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The device id and the stores it is kept in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    private PrefsManager prefs;

    @Before
    public void setUp() throws Exception {
        // The preferences singleton is dropped, so getInstance below builds a fresh one for this
        // test's application.
        Flow.setStatic(PrefsManager.class, "instance", null);
        System.clearProperty("qianlu_uuid");
        // Both UUID files are deleted so that no id survives from an earlier test.
        new File(StoragePaths.cacheAppDir + "UUID").delete();
        new File(StoragePaths.externalAppDir + "UUID").delete();
        prefs = PrefsManager.getInstance(Flow.app());
    }

    @Test
    public void newIdComesFromThePhoneIdsAndIsKeptEverywhere() {
        String uuid = DeviceUtils.getDeviceUuid(Flow.app());
        assertTrue(uuid.matches("[0-9a-f]{32}"));
        // The phone's device id that the new id is derived from is stored with 15 characters.
        assertEquals(15, prefs.getString("sp_device_id").length());
        assertEquals(uuid, System.getProperty("qianlu_uuid"));
        assertEquals(uuid, new String(DeviceUtils.readBytes(StoragePaths.cacheAppDir + "UUID")));
        assertEquals(uuid, new String(DeviceUtils.readBytes(StoragePaths.externalAppDir + "UUID")));
        assertEquals(uuid, prefs.getString("qianlu_uuid"));
        // A second call finds the stored id and returns it unchanged.
        assertEquals(uuid, DeviceUtils.getDeviceUuid(Flow.app()));
    }

    @Test
    public void newIdWithoutPhoneStatePermissionComesFromRandomIds() {
        shadowOf((TelephonyManager) Flow.app().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertTrue(DeviceUtils.getDeviceUuid(Flow.app()).matches("[0-9a-f]{32}"));
        assertEquals(20, prefs.getString("sp_sim_serial_number").length());
    }

    @Test
    public void storedIdsWinInOrderPropertyCacheFileExternalFilePrefs() {
        prefs.putString("qianlu_uuid", "from-prefs");
        // Property and files are empty, so the preferences supply the id.
        assertEquals("from-prefs", DeviceUtils.getDeviceUuid(Flow.app()));

        // The previous call wrote its id into the property, which would otherwise win every later
        // lookup.
        System.clearProperty("qianlu_uuid");
        DeviceUtils.writeBytes("from-external".getBytes(), StoragePaths.externalAppDir + "UUID");
        new File(StoragePaths.cacheAppDir + "UUID").delete();
        // The external file wins over the preferences, and its value is copied into them.
        assertEquals("from-external", DeviceUtils.getDeviceUuid(Flow.app()));
        assertEquals("from-external", prefs.getString("qianlu_uuid"));

        System.clearProperty("qianlu_uuid");
        DeviceUtils.writeBytes("from-cache".getBytes(), StoragePaths.cacheAppDir + "UUID");
        assertEquals("from-cache", DeviceUtils.getDeviceUuid(Flow.app()));

        System.setProperty("qianlu_uuid", "from-property");
        assertEquals("from-property", DeviceUtils.getDeviceUuid(Flow.app()));
        // The property wins over both files and is written into the cache file.
        assertEquals("from-property", new String(DeviceUtils.readBytes(StoragePaths.cacheAppDir + "UUID")));
    }
}
