package com.qd.maindeer.core.sdk.libs.adsbase.js.model;

/**
 * Scene names.
 */
public class SceneConfig {

    /** Starts each scene of an ad's source info. */
    public static String getScenePrefix() {
        return "scene_";
    }
}
