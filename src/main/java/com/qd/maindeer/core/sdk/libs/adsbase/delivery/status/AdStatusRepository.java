/*
 * Keeps each ad sequence's shown and clicked flags in private preferences, one "code,sub" string
 * per sequence. markShown and markClicked each read the current pair through findStatus and write
 * it back with only their own flag set to 1, so the other flag is kept.
 */
package com.qd.maindeer.core.sdk.libs.adsbase.delivery.status;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The status of each ad sequence, in the preferences "qd_ad_status" as "code,sub".
 */
public class AdStatusRepository {

    private final SharedPreferences prefs;

    private AdStatusRepository(Context context) {
        prefs = context.getSharedPreferences("qd_ad_status", Context.MODE_PRIVATE);
    }

    public static AdStatusRepository getInstance(Context context) {
        // Each call makes a new repository, but every one of them reads and writes the same
        // preferences file.
        return new AdStatusRepository(context);
    }

    /** The sequence's status, or null for an ad never shown. */
    public AdStatus findStatus(int sequence) {
        String stored = prefs.getString(String.valueOf(sequence), null);
        if (stored == null) {
            return null;
        }
        String[] parts = stored.split(",");
        // For a stored "1,0" the parts are "1" and "0", giving status code 1 and sub status 0.
        return new AdStatus(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    public void markShown(int sequence) {
        AdStatus status = findStatus(sequence);
        // Carries the clicked flag over, so markClicked followed by markShown leaves "1,1".
        store(sequence, 1, status == null ? 0 : status.getSubStatus());
    }

    public void markClicked(int sequence) {
        AdStatus status = findStatus(sequence);
        store(sequence, status == null ? 0 : status.getStatusCode(), 1);
    }

    private void store(int sequence, int code, int sub) {
        // commit writes synchronously, so a findStatus right after this call sees the new pair.
        prefs.edit().putString(String.valueOf(sequence), code + "," + sub).commit();
    }
}
