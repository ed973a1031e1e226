/*
 * Handles the bridge call that opens or checks an app for an ad and records follow-up install
 * tracking. handle validates the contexts, checks permission for download type 3, and reads a
 * package string and a mode p that must be 0, 1 or 2. It also reads version numbers, optional
 * AdParams and flow strings. When the conversion flag is 1 it schedules an AdIntentRunnable. Each
 * mode then checks the package with a different PackageHelper test and calls openAd on success, or
 * buildEmptyResult otherwise. openAd either saves an ad record or updates an AppTask through
 * AppUpdateStore, AppTaskManager and InstallTracker, and may queue AdPreloadRunnable through
 * preloadAd.
 */
package com.qd.maindeer.libs.adsbase.js.bridge.handlers;

import android.content.Context;
import android.content.Intent;

import com.qd.maindeer.core.sdk.libs.adsbase.config.AdConfig;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.AppTask;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.AppTaskManager;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.AppTaskStore;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.InstallTracker;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.PermissionChecker;
import com.qd.maindeer.core.sdk.libs.adsbase.data.update.AppUpdateInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.data.update.AppUpdateStore;
import com.qd.maindeer.core.sdk.libs.adsbase.data.update.manager.UpdateManager;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.AdParams;
import com.qd.maindeer.core.sdk.libs.common.helper.PackageHelper;
import com.qd.maindeer.sdk.core.libs.common.thread.TaskExecutor;
import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;
import com.qd.maindeer.sdk.core.libs.runtime.TaskRunner;

import org.json.JSONObject;

/**
 * 打开广告
 */
public final class AdOpenHandler extends JsonParamMethod {
	/**
	 * Overwritten with the Android context on every handle call, so it holds the most recent
	 * caller's context.
	 */
	@SuppressWarnings("unused")
	private Context appContext;

	@Override
	protected JSONObject handle(JsBridgeInterface context,
			Scheduler scheduler, JSONObject param) {
		try {
			if (context == null) {
				// 容错处理，无效的wrapperContext
				return codeJson(3);
			}
			Context mContext = context.getContext();
			if (mContext == null) {
				// 无效的mContext
				return codeJson(3);
			}
			appContext = mContext;
			// The returned instance is discarded; the call is made only for getInstance's own
			// effect.
			UpdateManager.getInstance(mContext);

			int isDownloadType = JsonReader.optInt(param, "", 0);
			// Only download type 3 needs the permission check, and a failed check returns the same
			// code 3 as a missing context.
			if (isDownloadType == 3
					&& !PermissionChecker.check(mContext, context.getActivity())) {
				return codeJson(3);
			}
			String pack_name = JsonReader.optString(param,
					"", null);
			if (pack_name == null) {
				return codeJson(2);
			}
			// An absent mode defaults to 1, and any value outside 0 to 2 returns code 2, so the
			// switch default below is never reached.
			int p = JsonReader.optInt(param, "", 1);
			if (p != 0 && p != 1 && p != 2) {
				return codeJson(2);
			}
			int version_code = JsonReader.optInt(param, "", 0);
			AdParams adParams = new AdParams();
			// The separate try means malformed ad parameters leave adParams empty instead of
			// aborting the whole call.
			try {
				JSONObject adParamsJson = JsonReader.optJson(param, "", null);
				if(adParamsJson != null){
					String appId = JsonReader.optString(adParamsJson, "", null);
					String sdkId = JsonReader.optString(adParamsJson, "", null);
					String adId = JsonReader.optString(adParamsJson, "", null);
					String adData = JsonReader.optString(adParamsJson, "", null);
					adParams.setAppId(appId);
					adParams.setSdkId(sdkId);
					adParams.setAdId(adId);
					adParams.setAdData(adData);
				}
			} catch (Throwable ignored) {}
			// An absent or zero integer falls back to parsing a string field. For example, "123"
			// becomes 123, while non-numeric text leaves 0, which makes openAd take the record
			// branch.
			int newVCode = JsonReader.optInt(param, "", 0);
			if (newVCode == 0) {
				try {
					String codeStr = JsonReader.optString(param,
							"", "");
					newVCode = Integer.parseInt(codeStr);
				} catch (Exception ignored) {}
			}
			int open_type = JsonReader.optInt(param, "", 0);
			String conv_flow_id = JsonReader.optString(param, "", null);
			String conv_flow_desc = JsonReader.optString(param, "", null);
			String convInstallFlow = JsonReader.optString(param, "", null);
			adParams.setType(JsonReader.optInt(param, "", 0));
			int is_conv = JsonReader.optInt(param, "", 0);
			String url = JsonReader.optString(param, "", "");
			String refer = JsonReader.optString(param, "", "");
			// 去除"#Intent;action=android.intent.action.VIEW;end"
			String intentPackName = pack_name
					.replace("#Intent;action=android.intent.action.VIEW;end", "");

			// The conversion is scheduled before, and independently of, the package checks, so it
			// runs even when the result is empty.
			if (is_conv == 1) {
				TaskRunner.execute(new AdIntentRunnable(
						this, mContext, url, intentPackName, refer));
			}
			switch (p) {
			case 0: {
				try {
					// When the field is absent or JSON null, the app is opened directly and the
					// result decides between openAd and an empty result. Otherwise, or if the
					// attempt throws, control falls through to the availability check.
					if (param.isNull("")) {
						boolean open_app_result = PackageHelper.openApp(mContext,
								pack_name);
						if (open_app_result) {
							// 打开成功
							return openAd(mContext, pack_name, newVCode, open_type,
									conv_flow_id, conv_flow_desc, convInstallFlow, adParams, context);
						} else {
							return buildEmptyResult();
						}
					}
				} catch (Throwable ignored) {
				}
				// 判断传参包名是否可用
				boolean checkResult = PackageHelper.isPackageAvailable(mContext, pack_name, version_code);
				if (checkResult) {
					return openAd(mContext, pack_name, newVCode, open_type,
							conv_flow_id, conv_flow_desc, convInstallFlow, adParams, context);
				} else {
					return buildEmptyResult();
				}
			}
			case 1: {
				boolean checkResult = PackageHelper.matchAnyPackage(mContext,
						pack_name, version_code);
				if (checkResult) {
					// Modes 1 and 2 pass the scheme-specific part of pack_name, parsed as an
					// Intent URI with version_code as flags. A failed parse gives null, and openAd
					// then skips its task branch.
					return openAd(mContext, parseSchemeSpecificPart(pack_name, version_code),
							newVCode, open_type,
							conv_flow_id, conv_flow_desc, convInstallFlow, adParams, context);
				} else {
					return buildEmptyResult();
				}
			}
			case 2: {
				// The fourth argument falls back to AdConfig's default match value when the field
				// is absent.
				boolean checkResult = PackageHelper.matchAllPackages(
						mContext, pack_name, version_code,
						JsonReader.optString(param, "",
								AdConfig.getDefaultMatchValue()));
				if (checkResult) {
					return openAd(mContext, parseSchemeSpecificPart(pack_name, version_code),
							newVCode, open_type,
							conv_flow_id, conv_flow_desc, convInstallFlow, adParams, context);
				} else {
					return buildEmptyResult();
				}
			}
			default: {
				return null;
			}
			}
		} catch (Throwable ignored) {
		}
		return null;
	}

	/**
	 * Returns null when parsing fails or the Intent carries no data, because the resulting
	 * NullPointerException is caught.
	 */
	@SuppressWarnings("deprecation")
	private String parseSchemeSpecificPart(String url, int flags) {
		try {
			Intent intent = Intent.parseUri(url, flags);
			return intent.getData().getSchemeSpecificPart();
		} catch (Throwable ignored) {
		}
		return null;
	}

	/**
	 * Has the same shape as openAd's response but carries flag 0. Both use code 0, so success is
	 * told apart only by the nested flag.
	 */
	private JSONObject buildEmptyResult() {
		try {
			JSONObject result = codeJson(0);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", 0);
			result.put("", jsonObject);
			return result;
		} catch (Throwable ignored) {
		}
		return null;
	}

	/**
	 * version_code receives the caller's newVCode and p receives open_type, not the caller's
	 * variables of the same names.
	 */
	private JSONObject openAd(Context mContext, String pack_name,
			int version_code, int p, String conv_flow_id,
			String conv_flow_desc, String convInstallFlow, AdParams adParams,
			JsBridgeInterface context) {

		try {
			// A zero version code skips all task handling. It only saves AdParams through
			// saveRecord(4, ...) when they are valid.
			if(version_code == 0){
				try {
					if(adParams.isValid()){
						context.saveRecord(4, adParams);
					}
				} catch (Throwable ignored) {
				}
			}else if (pack_name != null) {
				try {
					AppUpdateInfo app_up_info = AppUpdateStore
							.getInstance(mContext).getUpdateInfo(pack_name);
					// Without stored update info, the method reports flag 1 at once and leaves
					// tasks and tracking untouched.
					if (app_up_info == null) {
						JSONObject result = codeJson(0);
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("", 1);
						result.put("", jsonObject);
						return result;
					}
					int upversion_code = app_up_info.getUpVersionCode();
					int server_version = app_up_info.getServerVersionCode();

					AppTaskManager instance = AppTaskManager
							.getInstance(mContext);
					AppTask task = instance
							.getTask(pack_name);
					// An existing task for the package is reused; otherwise a fresh one is built
					// with only its package name.
					if (task == null) {
						task = new AppTask();
						task.setPackageName(pack_name);
					}
					// int multiplication, so 5 gives 5000. Values above 2147483 wrap around before
					// reaching setTime.
					task.setTime(version_code * 1000);
					// When both versions are nonzero, the task is saved only for open type 1 on an
					// untracked package. In that case tracking is recorded, a preload is queued
					// and status 1 is set. When either version is zero, tracking is recorded and
					// the task is saved with status 0 every time.
					if (upversion_code != 0 && server_version != 0) {
						if (p == 1
								&& !InstallTracker.isTracked(
										mContext, pack_name)) {
							InstallTracker.track(mContext, pack_name,
									adParams);
							// The flow id string is what preloadAd hands to the loader as its URL.
							preloadAd(mContext, conv_flow_id);
							task.setStatus(1);
							task.setFlow(conv_flow_desc);
							AppTaskStore
									.save(mContext,
											task);
						}
					} else {
						InstallTracker.track(mContext, pack_name,
								adParams);
						task.setStatus(0);
						task.setFlow(convInstallFlow);
						AppTaskStore
								.save(mContext,
										task);
					}
				} catch (Exception ignored) {
				}
			}
			// Every path reaching here reports flag 1, including when the inner try swallowed an
			// exception.
			JSONObject result = codeJson(0);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("", 1);
			result.put("", jsonObject);
			return result;
		} catch (Throwable ignored) {
		}
		return null;
	}

	/**
	 * A null or empty value queues nothing; otherwise the load runs on TaskExecutor rather than
	 * the caller's thread.
	 */
	private void preloadAd(final Context context, final String pack_name) {
		if (!StringUtils.isEmpty(pack_name)) {
			// 执行任务
			TaskExecutor.getInstance().submit(
					new AdPreloadRunnable(this, context, pack_name));
		}
	}
}
