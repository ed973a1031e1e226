/*
 * Stand-in for the Volley fork's image loader (o): shows the default image, then the image at the
 * URL (through the cache), or the error image when it cannot be had.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.m;

import java.util.Map;

public class o {

    private final m queue;
    private final u_2 cache;

    public o(m queue, u_2 cache) {
        this.queue = queue;
        this.cache = cache;
    }

    /**
     * A target that shows the default image now and the loaded or error image later.
     */
    public static Target a(ImageView view, int defaultImage, int errorImage) {
        return new Target(view, defaultImage, errorImage);
    }

    public void a(final String url, final Target target) {
        Bitmap cached = url == null ? null : cache.a(url);
        if (cached != null) {
            target.view.setImageBitmap(cached);
            return;
        }
        target.view.setImageResource(target.defaultImage);
        if (url == null || url.length() == 0) {
            target.view.setImageResource(target.errorImage);
            return;
        }
        queue.a(new Request<Bitmap>(0, url) {
            @Override
            protected String cookie() {
                return null;
            }

            @Override
            protected Bitmap parse(byte[] body) throws Exception {
                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                if (bitmap == null) {
                    throw new VolleyError("not an image: " + url);
                }
                return bitmap;
            }

            @Override
            protected void deliver(Bitmap bitmap, Map<String, String> headers, String cookie) {
                cache.a(url, bitmap);
                target.view.setImageBitmap(bitmap);
            }

            @Override
            protected void deliverError(VolleyError error) {
                target.view.setImageResource(target.errorImage);
            }
        });
    }

    /** An ImageView with its default and error images. */
    public static class Target {
        final ImageView view;
        final int defaultImage;
        final int errorImage;

        Target(ImageView view, int defaultImage, int errorImage) {
            this.view = view;
            this.defaultImage = defaultImage;
            this.errorImage = errorImage;
        }
    }
}
