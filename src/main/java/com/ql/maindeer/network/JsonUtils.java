package com.ql.maindeer.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;

public class JsonUtils {

    /**
     * 使用 gson 解析
     *
     * @param clas
     * @param jsonStr
     * @return
     * @throws JSONException
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(Class<T> clas, String jsonStr) throws JSONException, JsonSyntaxException {
        // Empty text or a null class yields null instead of an exception; text that is not valid
        // JSON still throws JsonSyntaxException.
        if (TextUtils.isEmpty(jsonStr) || clas == null) {
            return null;
        } else {
            return new Gson().fromJson(jsonStr, clas);
        }
    }

    /**
     * json encoder
     *
     * @return the string
     */
    public static String toJson(Object object) {
        // A new Gson instance is built on every call.
        return new Gson().toJson(object);
    }

}
