/*
 * Plain holder for the texts, logo URL and layout flags of an ad's detail; DetailDialog reads the
 * app name, score, both descriptions, action text and logo from it.
 */
package com.qd.maindeer.a.y.libs.adsbase.detail;

/**
 * What the ad detail dialog shows.
 */
public class AdDetailInfo {

    public String packageName;
    public String logo;
    public String appName;
    public String appScore;
    public String actionText;
    public String thumbnailUrl;
    public String adSource;
    public String appDescription;
    public String appDescription2;
    public String rawPackageInfo;
    public int orientation;
    public int appPrice;
    public boolean resize;
}
