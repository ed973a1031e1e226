package com.qd.maindeer.sdk.points.libs.adsbase.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The SDK's toast: light text on a dark box, offset from the top of the screen.
 */
public class ToastView {

    private final Context context;

    public ToastView(Context context) {
        this.context = context;
    }

    /** Shows the message, offsetY pixels below the top (0 keeps the system's place). */
    @SuppressWarnings("deprecation")
    public void show(String message, int offsetY) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        text.setPadding(24, 16, 24, 16);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_LONG);
        if (offsetY > 0) {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        }
        toast.show();
    }
}
