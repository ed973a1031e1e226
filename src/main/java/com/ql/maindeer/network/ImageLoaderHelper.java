package com.ql.maindeer.network;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public class ImageLoaderHelper {
    private RequestQueue requestQueue;


    public ImageLoaderHelper(Context context) {
        requestQueue = RequestQueueHolder.getRequestQueue(context);
    }

    /**
     * 显示图片
     *
     * @param imageView     the imageView
     * @param imageUrl      the image url
     * @param defImageResId the def image res id
     * @param errImageResId the err image res id
     */
    public void display(ImageView imageView, String imageUrl, int defImageResId, int errImageResId) {
        // A new BitmapMemoryCache and loader are built on every call, so bitmaps cached by one
        // display call are not reused by the next.
        new ImageLoader(requestQueue, new BitmapMemoryCache())
                .get(imageUrl, ImageLoader.getImageListener(imageView, defImageResId, errImageResId));
    }
}
