package com.qd.maindeer.core.sdk.libs.adsbase.model.cache;

import org.json.JSONObject;

/**
 * The data kept with a cached ad; the sequence is the ad's.
 */
public interface AdCacheData {

    JSONObject toJson();

    boolean fromJson(JSONObject json);

    int getSequence();
}
