/*
 * Holds one installed app's icon resource id and display label; only code in this package can
 * construct it.
 */
package com.qd.maindeer.sdk.points.libs.base.util;

/**
 * An app's icon and label.
 */
public class PackageInfoBean {

    private final int icon;
    private final CharSequence label;

    PackageInfoBean(int icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public CharSequence getLabel() {
        return label;
    }
}
