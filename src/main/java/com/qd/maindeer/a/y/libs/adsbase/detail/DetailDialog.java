/*
 * Builds a vertical layout holding the logo, the ad's texts and one action button that only
 * dismisses the dialog. The logo is filled in later, because its download runs as a submitted
 * task.
 */
package com.qd.maindeer.a.y.libs.adsbase.detail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;

import java.io.InputStream;
import java.net.URL;

/**
 * The ad detail dialog: the app's logo, name, score and description, and its action button,
 * which closes the dialog.
 */
public class DetailDialog extends Dialog {

    public DetailDialog(Activity activity, AdDetailInfo info) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        final ImageView logo = new ImageView(activity);
        layout.addView(logo, new LinearLayout.LayoutParams(128, 128));
        // Null texts are skipped, so a missing score or description leaves no empty row.
        for (String text : new String[] {info.appName, info.appScore, info.appDescription, info.appDescription2}) {
            if (text != null) {
                TextView view = new TextView(activity);
                view.setText(text);
                layout.addView(view);
            }
        }
        Button action = new Button(activity);
        // With no action text the button reads "OK".
        action.setText(info.actionText != null ? info.actionText : "OK");
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(action);
        setContentView(layout);
        // Copied into a final local so the background task can read it.
        final String logoUrl = info.logo;
        // The download runs in a submitted task, and the decoded bitmap is handed back through
        // post to set it on the view.
        TaskExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // A null or malformed logo URL throws here, and the catch below leaves the dialog
                // without a logo.
                try (InputStream in = new URL(logoUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    TaskExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            logo.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // the dialog shows without the logo
                }
            }
        });
    }
}
