package com.qd.maindeer.core.sdk.libs.common.util;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;

/**
 * JsonReader under the name the ad handlers use.
 */
public class JsonUtils extends JsonReader {
}
