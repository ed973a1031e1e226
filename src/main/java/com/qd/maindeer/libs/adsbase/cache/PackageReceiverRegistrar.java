/*
 * Registers at most one package-added receiver per process, holding it in a static field and
 * registering it on the application context.
 */
package com.qd.maindeer.libs.adsbase.cache;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qd.maindeer.core.sdk.QianDeerC;
import com.qd.maindeer.core.sdk.libs.common.util.ComponentHelper;

public class PackageReceiverRegistrar {
    private static QianDeerC receiver;

    public static synchronized void registerPackageReceiver(Context context) {
        if (context != null) {
            try {
                context = context.getApplicationContext();
                // Skipped when the helper reports QianDeerC as already registered or this class
                // already holds a receiver; the method is synchronized, so two callers cannot both
                // register.
                if (context != null && !ComponentHelper.isRegistered(context, QianDeerC.class) && receiver == null) {
                    QianDeerC rec = new QianDeerC();
                    IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                    // Package broadcasts carry a package: data URI, so without this scheme the
                    // filter would match none of them.
                    filter.addDataScheme("package");
                    context.registerReceiver(rec, filter);
                    receiver = rec;
                }
            } catch (Throwable th) {
            }
        }
    }
}
