/*
 * Stand-in for the Volley fork's request queue (m): each request is sent over HttpURLConnection on
 * a worker thread, and its result or failure comes back on the main thread.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m {

    private final ExecutorService worker = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Adds a request: it is sent at once.
     */
    public <T> void a(final Request<T> request) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                send(request);
            }
        });
    }

    private <T> void send(final Request<T> request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (request.cookie() != null && request.cookie().length() > 0) {
                connection.setRequestProperty("Cookie", request.cookie());
            }
            if (request.method == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                byte[] body = request.p();
                OutputStream out = connection.getOutputStream();
                if (body != null) {
                    out.write(body);
                }
                out.close();
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new VolleyError("HTTP " + status);
            }
            final Map<String, String> headers = new LinkedHashMap<String, String>();
            StringBuilder cookie = new StringBuilder();
            int cookies = 0;
            for (int i = 1; connection.getHeaderField(i) != null; i++) {
                String name = connection.getHeaderFieldKey(i);
                String value = connection.getHeaderField(i);
                if (name == null) {
                    continue;
                }
                if ("Set-Cookie".equalsIgnoreCase(name)) {
                    headers.put("Set-Cookie" + cookies++, value);
                    cookie.append(cookie.length() > 0 ? "; " : "").append(value.split(";")[0]);
                } else {
                    headers.put(name, value);
                }
            }
            final String newCookie = cookie.length() > 0 ? cookie.toString() : request.cookie();
            final T response = request.parse(readAll(connection.getInputStream()));
            main.post(new Runnable() {
                @Override
                public void run() {
                    request.deliver(response, headers, newCookie);
                }
            });
        } catch (final Throwable e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverError(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
                }
            });
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
