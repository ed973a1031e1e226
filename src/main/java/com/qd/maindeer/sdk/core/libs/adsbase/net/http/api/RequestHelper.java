/*
 * Posts the parameters as a UTF-8 JSON body to the URL the RequestBuilder builds from the
 * endpoint, with app, package, version and signature headers. It retries on any failure and
 * returns the text of the first 200 answer.
 */
package com.qd.maindeer.sdk.core.libs.adsbase.net.http.api;

import android.content.Context;

import com.qd.maindeer.sdk.core.libs.common.net.request.RequestBuilder;
import com.qd.maindeer.sdk.points.libs.base.codec.DigestUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the SDK's server: the parameters as a JSON POST, signed with the app id and secret.
 */
public class RequestHelper {

    /**
     * Sends the request, up to attempts times; the answer's text, or null when none came.
     */
    public static String send(Context context, String endpoint, JSONObject params, int attempts, String appId,
                              String secret, int apiVersion, String sdkVersion, RequestBuilder builder) {
        // With attempts of 0 or less the loop never runs and null is returned; a non-200 status or
        // an exception moves on to the next attempt.
        for (int attempt = 0; attempt < attempts; attempt++) {
            try {
                byte[] body = params.toString().getBytes("UTF-8");
                // The URL and the timeouts come from the builder, so a builder with a host set
                // ignores the endpoint.
                HttpURLConnection connection = (HttpURLConnection) new URL(builder.url(endpoint)).openConnection();
                connection.setConnectTimeout(builder.getTimeout());
                connection.setReadTimeout(builder.getTimeout());
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("X-App-Id", appId);
                connection.setRequestProperty("X-Package", context.getPackageName());
                connection.setRequestProperty("X-Api-Version", String.valueOf(apiVersion));
                connection.setRequestProperty("X-Sdk-Version", sdkVersion);
                // The signature hashes appId, the parameters' JSON text and the secret joined in
                // that order; the JSON text is the same one sent as the body.
                connection.setRequestProperty("X-Sign", DigestUtil.hash(appId + params + secret));
                // The body is written and its stream closed before the response code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop; each
                        // chunk is appended as read.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            answer.write(buffer, 0, n);
                        }
                    }
                    return answer.toString("UTF-8");
                }
            } catch (Exception e) {
                // tried again, up to attempts times
            }
        }
        // Reached only after every attempt failed or answered with a status other than 200.
        return null;
    }
}
