/*
 * Validates a detail request from page script and, when it passes, queues a dialog that shows an
 * app's details. handle first requires a bridge with both a Context and an Activity, then reads
 * two nested objects from the parameters and checks each field in turn, stopping at the first
 * failure. If a third, optional object is present, it builds a JsAdRequest and passes it to
 * InstallTracker and TrackerManager. It then fills an AdDetailInfo and hands a ShowDialogRunnable
 * to TaskExecutor, which shows a DetailDialog on the given Activity.
 */
package com.qd.maindeer.a.y.libs.adsbase.js.actions.detail;

import android.app.Activity;
import android.content.Context;

import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.core.sdk.libs.adsbase.delivery.report.tracker.TrackerManager;
import com.qd.maindeer.a.y.libs.adsbase.detail.AdDetailInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.InstallTracker;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.a.y.libs.adsbase.js.model.JsAdRequest;

import org.json.JSONObject;

public final class OpenDetailAction extends JsonParamMethod {

    /**
     * Returns code 3 when the bridge, context or activity is missing, or when anything throws; it
     * returns code 2 for every field that is missing or out of range, and code 0 once the dialog
     * task has been queued. The nesting means each check runs only after all earlier checks pass,
     * so adding a field means adding another nested else branch at the right depth.
     */
    @Override
    protected JSONObject handle(
            JsBridgeInterface bridge, Scheduler scheduler, JSONObject params) {
        JSONObject result;
        try {
            if (null == bridge) {
                result = codeJson(3);
            } else {
                Context context = bridge.getContext();
                if (null == context) {
                    result = codeJson(3);
                } else {
                    // An Activity is needed as well as a Context because the dialog is built on
                    // the Activity; a bridge with only an application context is rejected here
                    // with code 3.
                    Activity activity = bridge.getActivity();
                    if (null == activity) {
                        result = codeJson(3);
                    } else {
                        // The first nested object is required and must be non-empty; its whole
                        // content is kept later as rawPackageInfo, not only the fields checked
                        // below.
                        JSONObject packageInfo = JsonReader.optJson(
                                params, "", null);
                        if (null == packageInfo || packageInfo.length() <= 0) {
                            result = codeJson(2);
                        } else {
                            // 0L is both the default for a missing value and the rejected value,
                            // so an absent field and an explicit 0 fail the same way.
                            long timestamp = JsonReader.optLong(
                                    packageInfo, "", 0L);
                            if (timestamp == 0L) {
                                result = codeJson(2);
                            } else {
                                String token = JsonReader.optString(
                                        packageInfo, "", null);
                                String jsonData = JsonReader.optString(
                                        packageInfo, "", null);
                                // Both strings must be non-null and non-empty; they are only
                                // validated here and reach the dialog through the serialized
                                // packageInfo.
                                if (StringUtils.isEmpty(token)
                                        || StringUtils.isEmpty(jsonData)) {
                                    result = codeJson(2);
                                } else {
                                    // The second nested object comes from params, not from
                                    // packageInfo, and holds the fields that are shown in the
                                    // dialog.
                                    JSONObject jsonInfo = JsonReader.optJson(
                                            params, "", null);
                                    if (null == jsonInfo || jsonInfo.length() <= 0) {
                                        result = codeJson(2);
                                    } else {
                                        String pkg = JsonReader.optString(
                                                jsonInfo, "", null);
                                        if (StringUtils.isEmpty(pkg)
                                                || !pkg.startsWith("")) {
                                            result = codeJson(2);
                                        } else {
                                            // -1 is the default, so a missing orientation is
                                            // rejected; any other integer, including negative
                                            // values other than -1, is accepted.
                                            int orientation = JsonReader.optInt(
                                                    jsonInfo, "", -1);
                                            if (orientation == -1) {
                                                result = codeJson(2);
                                            } else {
                                                // A price of 0, whether missing or sent explicitly,
                                                // fails the request, so callers must send a non-zero
                                                // value.
                                                int appPrice = JsonReader.optInt(
                                                        jsonInfo, "", 0);
                                                if (appPrice == 0) {
                                                    result = codeJson(2);
                                                } else {
                                                    String logo = JsonReader.optString(
                                                            jsonInfo, "", null);
                                                    if (StringUtils.isEmpty(logo)) {
                                                        result = codeJson(2);
                                                    } else {
                                                        String appName = JsonReader.optString(
                                                                jsonInfo, "", null);
                                                        if (StringUtils.isEmpty(appName)) {
                                                            result = codeJson(2);
                                                        } else {
                                                            // appScore is read but not validated and may stay
                                                            // null; it is passed to the dialog as it is.
                                                            String appScore = JsonReader.optString(
                                                                    jsonInfo, "", null);
                                                            String appDescription = JsonReader.optString(
                                                                    jsonInfo, "", null);
                                                            // The limit counts encoded bytes, not characters,
                                                            // using the platform default charset: 200 characters
                                                            // that each encode to 3 bytes give 600 bytes and
                                                            // fail the 512 limit, while 512 ASCII characters
                                                            // pass.
                                                            if (StringUtils.isEmpty(appDescription)
                                                                    || appDescription.getBytes().length > 512) {
                                                                result = codeJson(2);
                                                            } else {
                                                                String appDescription2 = JsonReader.optString(
                                                                        jsonInfo, "", null);
                                                                // The second description is optional: null passes,
                                                                // but if present it must fit in 1024 bytes, measured
                                                                // the same way as above.
                                                                if (appDescription2 != null
                                                                        && appDescription2.getBytes().length > 1024) {
                                                                    result = codeJson(2);
                                                                } else {
                                                                    String actionText = JsonReader.optString(
                                                                            jsonInfo, "", null);
                                                                    // The action text is required only when orientation
                                                                    // is 0; for any other accepted orientation an empty
                                                                    // or null text is allowed.
                                                                    if (orientation == 0 && StringUtils.isEmpty(actionText)) {
                                                                        result = codeJson(2);
                                                                    } else {
                                                                        String thumbnailUrl = JsonReader.optString(
                                                                                jsonInfo, "", null);
                                                                        // The thumbnail URL is required and capped at 10240
                                                                        // encoded bytes.
                                                                        if (StringUtils.isEmpty(thumbnailUrl)
                                                                                || thumbnailUrl.getBytes().length > 10240) {
                                                                            result = codeJson(2);
                                                                        } else {
                                                                            // The ad source is not validated and may be null.
                                                                            String adsource = JsonReader.optString(
                                                                                    jsonInfo, "", null);
                                                                            // resize uses -1 as the missing marker; 1 later
                                                                            // becomes true and any other value, such as 0 or 2,
                                                                            // becomes false.
                                                                            int resize = JsonReader.optInt(
                                                                                    jsonInfo, "", -1);
                                                                            if (-1 == resize) {
                                                                                result = codeJson(2);
                                                                            } else {
                                                                                // Tracking sits in its own try so that a failing
                                                                                // tracker call does not stop the dialog; only
                                                                                // Exception is caught here, so an Error escapes to
                                                                                // the outer catch and the request returns code 3
                                                                                // without showing the dialog.
                                                                                try {
                                                                                    JSONObject sdkJo = JsonReader.optJson(
                                                                                            params, "",
                                                                                            null);
                                                                                    // The tracking object is optional: when it is absent
                                                                                    // or empty, tracking is skipped and the dialog is
                                                                                    // still shown.
                                                                                    if (null != sdkJo && sdkJo.length() > 0) {
                                                                                        JsAdRequest qddr = new JsAdRequest();
                                                                                        String sp = JsonReader.optString(
                                                                                                sdkJo, "", null);
                                                                                        qddr.setSp(sp);
                                                                                        String pid = JsonReader.optString(
                                                                                                sdkJo, "",
                                                                                                null);
                                                                                        qddr.setPid(pid);
                                                                                        String adid = JsonReader.optString(
                                                                                                sdkJo, "",
                                                                                                null);
                                                                                        qddr.setAdId(adid);
                                                                                        String dcId = JsonReader.optString(
                                                                                                sdkJo, "",
                                                                                                null);
                                                                                        qddr.setDcId(dcId);
                                                                                        // The type is fixed at 3 for every request built
                                                                                        // here, whatever the request carries.
                                                                                        qddr.setType(3);
                                                                                        // The install tracker gets the package name that was
                                                                                        // validated above, together with the same request
                                                                                        // object that is recorded next.
                                                                                        InstallTracker.track(context,
                                                                                                pkg, qddr);
                                                                                        TrackerManager.record(
                                                                                                context, qddr,
                                                                                                1);
                                                                                    }
                                                                                } catch (Exception ex) {
                                                                                    // ignored
                                                                                }
                                                                                // The AdDetailInfo is built only after every check
                                                                                // has passed, so the dialog never receives a partly
                                                                                // validated object.
                                                                                AdDetailInfo detail = new AdDetailInfo();
                                                                                detail.packageName = pkg;
                                                                                detail.logo = logo;
                                                                                detail.appName = appName;
                                                                                detail.appScore = appScore;
                                                                                detail.actionText = actionText;
                                                                                detail.thumbnailUrl = thumbnailUrl;
                                                                                detail.adSource = adsource;
                                                                                detail.orientation = orientation;
                                                                                detail.appPrice = appPrice;
                                                                                detail.resize = resize == 1;
                                                                                detail.appDescription = appDescription;
                                                                                detail.appDescription2 = appDescription2;
                                                                                // The entire first nested object, including any
                                                                                // extra keys, is stored as its JSON text.
                                                                                detail.rawPackageInfo = packageInfo.toString();
                                                                                // The dialog is shown later by the executor, so code
                                                                                // 0 below means the task was handed off, not that
                                                                                // the dialog has appeared.
                                                                                TaskExecutor.getInstance().execute(
                                                                                        new ShowDialogRunnable(this, activity,
                                                                                                detail)
                                                                                );
                                                                                result = codeJson(0);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable in the checks, including one from the bridge getters, turns into code
            // 3 instead of propagating to the script caller.
            result = codeJson(3);
        }
        return result;
    }
}
