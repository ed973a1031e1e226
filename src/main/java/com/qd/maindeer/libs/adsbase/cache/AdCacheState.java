/*
 * Holds two integers attached to a cached ad entry: a random value that AdCacheTask later uses as
 * a notification id, and a request sequence. Both can be written to and read back from JSON for
 * persistence.
 */
package com.qd.maindeer.libs.adsbase.cache;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.core.sdk.libs.adsbase.model.cache.AdCacheData;

import java.util.Random;

import org.json.JSONObject;

public class AdCacheState implements AdCacheData {
    private int randomValue;
    private int sequence;

    public AdCacheState() {
        try {
            // Seeded from the current time so each new state gets its own value; if this throws,
            // the value stays 0.
            this.randomValue = new Random(System.currentTimeMillis()).nextInt();
        } catch (Throwable th) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("", this.randomValue);
            json.put("", this.sequence);
        } catch (Throwable th) {
            // Any failure while building the object yields null rather than a partly filled
            // object.
            json = null;
        }
        return json;
    }

    public void setRandomValue(int randomValue) {
        this.randomValue = randomValue;
    }

    @Override
    public boolean fromJson(JSONObject json) {
        if (json != null) {
            try {
                this.randomValue = JsonReader.optInt(json, "", this.randomValue);
                this.sequence = JsonReader.optInt(json, "", this.sequence);
            } catch (Throwable th) {
            }
        }
        // Always reports success, even for null input or a failed read; each read falls back to
        // the current field value, so missing keys leave the fields unchanged.
        return true;
    }

    public int getRandomValue() {
        return this.randomValue;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return this.sequence;
    }
}
