package com.qd.maindeer.core.sdk.libs.adsbase.ad.info;

/**
 * The app an ad installs: package, activity class and the text of its red dot.
 */
public class PackageDataInfo {

    String packageName;
    private String className;
    private String redPointText;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setRedPointText(String redPointText) {
        this.redPointText = redPointText;
    }
}
