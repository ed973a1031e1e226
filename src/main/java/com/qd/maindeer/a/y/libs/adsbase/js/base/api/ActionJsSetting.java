/*
 * Resolves a bridge call, given as a category and a code, to a new handler object. Only category
 * 101 is served; any other category yields null before the code is looked at. Within it, codes 0
 * to 10 each map to one action or ad handler class, and every other code yields null.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.base.api;

import com.qd.maindeer.a.y.libs.adsbase.js.actions.detail.OpenDetailAction;
import com.qd.maindeer.a.y.libs.adsbase.js.actions.info.GetInfoAction;
import com.qd.maindeer.a.y.libs.adsbase.js.actions.info.QueryAction;
import com.qd.maindeer.a.y.libs.adsbase.js.actions.info.RegisterAction;
import com.qd.maindeer.a.y.libs.adsbase.js.actions.ui.CancelNotificationAction;
import com.qd.maindeer.a.y.libs.adsbase.js.actions.ui.ToastAction;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsHandler;
import com.qd.maindeer.libs.adsbase.js.bridge.handlers.AdCheckHandler;
import com.qd.maindeer.libs.adsbase.js.bridge.handlers.AdCheckWithTagHandler;
import com.qd.maindeer.libs.adsbase.js.bridge.handlers.AdOpenHandler;
import com.qd.maindeer.libs.adsbase.js.bridge.handlers.AdQueryHandler;
import com.qd.maindeer.libs.adsbase.js.bridge.handlers.AdShowHandler;

/**
 * Maps bridge calls of category 101 to the base actions (codes 0 to 5) and the ad handlers
 * (codes 6 to 10).
 */
public class ActionJsSetting extends JsSetting {

    @Override
    public JsHandler findHandler(int category, int code) {
        // A disabled category and an unknown code both give null, so callers cannot tell them
        // apart.
        if (!isEnabled(category)) {
            return null;
        }
        // Each call builds a fresh handler; none is cached or shared between calls.
        switch (code) {
            case 0:
                return new GetInfoAction();
            case 1:
                return new QueryAction();
            case 2:
                return new RegisterAction();
            case 3:
                return new CancelNotificationAction();
            case 4:
                return new ToastAction();
            case 5:
                return new OpenDetailAction();
            case 6:
                return new AdCheckHandler();
            case 7:
                return new AdCheckWithTagHandler();
            case 8:
                return new AdQueryHandler();
            case 9:
                return new AdOpenHandler();
            case 10:
                return new AdShowHandler();
            // For example, code 11 or -1 in category 101 gives null.
            default:
                return null;
        }
    }

    @Override
    public boolean isEnabled(int category) {
        return category == 101;
    }
}
