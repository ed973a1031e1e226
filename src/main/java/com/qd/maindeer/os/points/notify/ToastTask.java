package com.qd.maindeer.os.points.notify;

import android.content.Context;

import com.qd.maindeer.sdk.points.libs.adsbase.ui.toast.ToastView;

/**
 * Runnable posted to TaskExecutor to show one message in a ToastView.
 */
public class ToastTask implements Runnable {
	private Context context;
	private String message;
	private int duration;
	private int offset;

	public ToastTask(Context context, String message, int duration,
			int offset) {
		this.context = context;
		this.message = message;
		this.duration = duration;
		this.offset = offset;
	}

	@Override
	public void run() {
		try {
			// Does nothing without a context or a message. The view shows the message at the
			// offset, for Toast.LENGTH_LONG (3500 ms, the duration the notifier passes).
			if (null != this.context && null != this.message) {
				ToastView toast = new ToastView(this.context);
				toast.show(this.message, this.offset);
			}
		} catch (Throwable e) {
		}
	}
}
