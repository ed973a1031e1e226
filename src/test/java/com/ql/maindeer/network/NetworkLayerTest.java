/*
 * Tests JsonRequester, ImageLoaderHelper and BitmapMemoryCache against a local HTTP server. The
 * server records each request's method, Cookie header and body in received. It answers /missing
 * with 404, /image.png with a small PNG, and every other path with a JSON error body and two
 * Set-Cookie headers. Result stores whichever callback fires, and await runs the main looper until
 * one has. The assertions then compare the recorded request with the response delivered.
 */
package com.ql.maindeer.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.ql.maindeer.Flow;
import com.ql.maindeer.R;
import com.ql.maindeer.bean.ResultBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** JsonRequester, ImageLoaderHelper and BitmapMemoryCache against a small HTTP server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkLayerTest {

    /**
     * Flags 0 is Base64.DEFAULT. These bytes are served as /image.png for the image test.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0);

    private HttpServer server;
    private String url;
    /** What the server last received: method, Cookie header and body. */
    private final String[] received = new String[3];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the url below reads it back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request is recorded before the path is checked, so even the 404 request is
            // captured.
            received[0] = exchange.getRequestMethod();
            received[1] = exchange.getRequestHeaders().getFirst("Cookie");
            received[2] = new String(exchange.getRequestBody().readAllBytes());
            byte[] body;
            if (exchange.getRequestURI().getPath().equals("/missing")) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            } else if (exchange.getRequestURI().getPath().equals("/image.png")) {
                body = PNG;
            } else {
                // Two Set-Cookie headers check that every value is handed back, numbered, and
                // merged into one cookie string.
                exchange.getResponseHeaders().add("Set-Cookie", "verification=v1; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "session_id=s2; Path=/");
                // c is 3 and err.msg is "refused", which getSendsTheCookie... reads back through
                // ResultBean.
                body = "{\"c\":3,\"err\":{\"msg\":\"refused\"}}".getBytes();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Keeps what a request hands back. */
    private static class Result implements ResponseCallback<ResultBean> {
        ResultBean bean;
        Map<String, String> headers;
        String cookie;
        VolleyError error;

        @Override
        public void onResponse(ResultBean json, Map<String, String> headers, String cookie) {
            this.bean = json;
            this.headers = headers;
            this.cookie = cookie;
        }

        @Override
        public void onError(VolleyError error) {
            this.error = error;
        }
    }

    private Result await(Result result) {
        // Waits until either onResponse or onError has stored something; it fails after ten
        // seconds.
        Flow.waitFor(() -> result.bean != null || result.error != null);
        return result;
    }

    @Test
    public void getSendsTheCookieAndHandsBackResultHeadersAndNewCookie() {
        Result result = new Result();
        // The last argument is sent as the request's Cookie header, which received[1] shows.
        new JsonRequester<ResultBean>(Flow.app()).get(url + "/index", result, ResultBean.class, "session_id=old");
        await(result);
        assertEquals("GET", received[0]);
        assertEquals("session_id=old", received[1]);
        assertEquals(3, result.bean.getC());
        assertEquals("refused", result.bean.getErr().getMsg());
        // The JDK's HttpURLConnection hands a header's values on last first, so the order is its own.
        assertEquals(new HashSet<>(Arrays.asList("verification=v1; Path=/", "session_id=s2; Path=/")),
                new HashSet<>(Arrays.asList(result.headers.get("Set-Cookie0"), result.headers.get("Set-Cookie1"))));
        // The new cookie keeps only each Set-Cookie's name=value part and joins them with "; ",
        // dropping attributes such as Path.
        assertEquals(new HashSet<>(Arrays.asList("verification=v1", "session_id=s2")),
                new HashSet<>(Arrays.asList(result.cookie.split("; "))));
    }

    @Test
    public void postSendsAFormAndPostBase64ItsBase64() {
        Result form = new Result();
        // The form is URL-encoded, so the space in "7 8" arrives as "+".
        new JsonRequester<ResultBean>(Flow.app()).post(url + "/bind", form, Collections.singletonMap("id", "7 8"), ResultBean.class, "");
        await(form);
        assertEquals("POST", received[0]);
        assertEquals("id=7+8", received[2]);

        Result base64 = new Result();
        HashMap<String, String> fields = new HashMap<>(Collections.singletonMap("id", "7"));
        new JsonRequester<ResultBean>(Flow.app()).postBase64(url + "/report", base64, fields, ResultBean.class, "");
        await(base64);
        // The body arrives Base64-encoded, not as the plain form that post sends.
        assertEquals("aWQ9Nw==", received[2]);
    }

    @Test
    public void failureReachesOnError() {
        Result result = new Result();
        new JsonRequester<ResultBean>(Flow.app()).get(url + "/missing", result, ResultBean.class, "");
        // A 404 reaches onError and never onResponse.
        assertNotNull(await(result).error);
        assertNull(result.bean);
    }

    @Test
    public void imagesShowTheDefaultThenTheImageOrTheErrorImage() {
        ImageView image = new ImageView(Flow.app());
        new ImageLoaderHelper(Flow.app()).display(image, url + "/image.png", R.mipmap.default_avatar, R.mipmap.default_bg);
        // The default image is set synchronously, before the download finishes.
        assertEquals(R.mipmap.default_avatar, shadowOf(image.getDrawable()).getCreatedFromResId());
        Flow.waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.default_avatar);
        // After the download, the drawable is a bitmap decoded from the served PNG rather than a
        // resource.
        assertEquals(1, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        ImageView broken = new ImageView(Flow.app());
        new ImageLoaderHelper(Flow.app()).display(broken, url + "/missing", R.mipmap.default_avatar, R.mipmap.default_bg);
        // A failed download shows the error image, the fourth argument.
        Flow.waitFor(() -> shadowOf(broken.getDrawable()).getCreatedFromResId() == R.mipmap.default_bg);

        BitmapMemoryCache cache = new BitmapMemoryCache();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        cache.putBitmap("k", bitmap);
        // The cache hands back the same instance it was given.
        assertSame(bitmap, cache.getBitmap("k"));
        assertNotNull(bitmap);
    }
}
