package com.qd.maindeer.core.sdk.libs.adsbase.ad.info;

import android.content.Context;

/**
 * An ad's flags: its type flag, and whether its activity class can be loaded here.
 */
public class FlagDataInfo {

    private boolean typeFlag;
    private boolean classFound;

    public void setTypeFlag(boolean typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void prepare(Context context, String className) {
        try {
            Class.forName(className, false, context.getClassLoader());
            classFound = true;
        } catch (ClassNotFoundException | LinkageError e) {
            classFound = false;
        }
    }
}
