/*
 * Maps a bridge request type and a handler code to a new JsonParamMethod handler, as this
 * program's JsSetting. findHandler first asks isEnabled whether the type is accepted, then picks
 * the handler class by code. A fresh handler object is built on every call, so no two requests
 * share one.
 */
package com.qd.maindeer.os.js;

import com.qd.maindeer.a.y.libs.adsbase.js.base.api.JsSetting;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsHandler;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.os.jshandler.CacheStoreHandler;
import com.qd.maindeer.os.jshandler.PrefixedListSaveHandler;
import com.qd.maindeer.os.jshandler.ResultSwitchHandler;
import com.qd.maindeer.os.jshandler.SimpleTaskStartHandler;
import com.qd.maindeer.os.jshandler.TaskStartHandler;

public class JsHandlerFactory extends JsSetting {

	@Override
	public JsHandler findHandler(final int type, final int what) {
		// Stays null, and is returned as null, when the type is not 102 or the code is 2, 3 or
		// anything outside 0, 1, 4, 5, 6.
		JsonParamMethod handler = null;
		if (isEnabled(type)) {
			switch (what) {
			case 0:
				handler = new CacheStoreHandler();
				break;
			case 1:
				handler = new PrefixedListSaveHandler();
				break;
			case 4:
				handler = new TaskStartHandler();
				break;
			case 5:
				handler = new SimpleTaskStartHandler();
				break;
			case 6:
				handler = new ResultSwitchHandler();
				break;
			default:
				break;
			}
		}
		return handler;
	}

	@Override
	public boolean isEnabled(final int what) {
		// Only type 102 passes: findHandler(102, 4) yields a TaskStartHandler, while
		// findHandler(101, 4) yields null.
		return what == 102;
	}
}
