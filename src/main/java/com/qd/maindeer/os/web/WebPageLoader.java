/*
 * Holds one lazily built WebPageView in a static field and reloads its page on each load call.
 * reset drops the view so the next load builds a new one; errors are swallowed.
 */
package com.qd.maindeer.os.web;

import android.content.Context;

public class WebPageLoader {

	private static WebPageView view;

	public static void reset() {
		view = null;
	}

	public static void load(Context context) {
		try {
			Context applicationContext = context.getApplicationContext();
			if (null == view) {
				view = new WebPageView(applicationContext);
			}
			view.reloadPage();
		} catch (Throwable e) {
		}
	}
}
