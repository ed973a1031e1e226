/*
 * Saves the image in the WebView activity's linkUrl to the share image directory, off the main
 * thread. doInBackground decodes the base64 data, writes a bitmap file, and returns 1 on success
 * or 0 on any exception. onPostExecute then either triggers a media scan and shows the saved
 * toast, or shows the failure toast. The execute arguments are ignored, because the source is read
 * from the activity's field.
 */
package com.ql.maindeer.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import com.ql.maindeer.R;
import com.ql.maindeer.network.DeviceUtils;
import com.ql.maindeer.network.StoragePaths;

import java.io.FileOutputStream;
import java.util.Date;

class SaveImageTask extends AsyncTask<String, String, Integer> {
    final WebViewActivity activity;

    SaveImageTask(WebViewActivity activity) {
        this.activity = activity;
    }

    protected Integer saveImage(String... urls) {
        // Starts at 1 and is set to 0 by either catch, so any failure in decoding, opening or
        // writing leads to the failure toast.
        int result = 1;
        try {
            // The extension, and the format written, depend only on whether "png" appears
            // anywhere in the URL.
            String ext = this.activity.linkUrl.contains("png") ? ".png" : ".jpg";
            // the image is a data URL; its base64 payload follows the last comma
            byte[] buffer = Base64.decode(this.activity.linkUrl.substring(this.activity.linkUrl.lastIndexOf(",") + 1), Base64.DEFAULT);
            Bitmap bitmap = null;
            FileOutputStream fileOutputStream = null;
            try {
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                // The file name is img_ followed by the current epoch milliseconds and the chosen
                // extension.
                String imagePath = StoragePaths.shareImageDir + "img_" + new Date().getTime() + ext;
                DeviceUtils.openFile(imagePath, true);
                fileOutputStream = new FileOutputStream(imagePath);
                // If the bytes are not a decodable image, decodeByteArray returns null and
                // compress throws, and the inner catch turns that into 0. The quality value 90
                // only affects JPEG, since PNG is lossless.
                bitmap.compress(ext.equals(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
                result = 0;
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    protected void showSaveResult(Integer result) {
        if (result == 1) {
            DeviceUtils.broadcastMediaScan(this.activity.context);
            Toast.makeText(this.activity.context, R.string.str_file_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity.context, R.string.str_file_save_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPostExecute(Integer result) {
        showSaveResult(result);
    }

    @Override
    protected Integer doInBackground(String... params) {
        return saveImage(params);
    }

}
