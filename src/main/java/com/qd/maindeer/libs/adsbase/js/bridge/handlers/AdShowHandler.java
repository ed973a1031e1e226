/*
 * Builds an ad from bridge parameters and asks the bridge context to create it. handle reads a
 * required root object, an optional attribute object and an optional ad-params object. It
 * validates the ad id, package, class and app name, then assembles an AdDataInfo from package,
 * detail, compose and flag parts inside a JsAdInfo. context.createAd receives it along with an
 * AdSourceInfo, and the returned JsResultCode is mapped to codes 0, 4 or 3.
 */
package com.qd.maindeer.libs.adsbase.js.bridge.handlers;

import android.content.Context;

import com.qd.maindeer.core.sdk.libs.adsbase.ad.info.AdDataInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.ad.info.ComposeDataInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.ad.info.DetailDataInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.ad.info.FlagDataInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.ad.info.PackageDataInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.data.app.PermissionChecker;
import com.qd.maindeer.core.sdk.libs.adsbase.data.update.manager.UpdateManager;
import com.qd.maindeer.sdk.core.libs.adsbase.js.JsResultCode;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.AdParams;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.AdSourceInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.JsAdInfo;
import com.qd.maindeer.core.sdk.libs.adsbase.js.model.SceneConfig;
import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;
import com.qd.maindeer.sdk.core.libs.common.util.StringUtils;

import org.json.JSONObject;

/**
 * 创建广告
 */
public final class AdShowHandler extends JsonParamMethod {
	/**
	 * Overwritten with the Android context on each call.
	 */
	private Context appContext;

	@Override
	protected JSONObject handle(JsBridgeInterface context,
	                                           Scheduler scheduler, JSONObject param) {

		try {
			// Unlike the other handlers, a missing context returns null rather than code 3.
			if (context == null) {
				// 容错处理，无效的wrapperContext
				return null;
			}
			Context mContext = context.getContext();
			if (mContext == null) {
				// 无效的mContext
				return null;
			}
			appContext = mContext;
			UpdateManager.getInstance(mContext);

			// 广告相关信息
			JSONObject jRootDataInfo = JsonReader.optJson(param, "", null);
			// The root object is mandatory; without it the call returns code 2.
			if (jRootDataInfo == null) {
				return codeJson(2);
			}
			// Read from the root object, not from param. The same value later sets the AdParams
			// type.
			int isDownloadType = JsonReader.optInt(jRootDataInfo, "", 0);
			// 下载类型为3时需要先检查权限
			if (isDownloadType == 3
					&& !PermissionChecker.check(mContext, context.getActivity())) {
				return codeJson(3);
			}

			// 属性信息
			JSONObject jParamInfo = JsonReader.optJson(param, "", null);
			String mPara = null;
			// Show id defaults to "0" and the other two to null when no attribute object is given.
			String mShowId = "0";
			String mSourceInfo = null;
			if (jParamInfo != null) {
				mPara = JsonReader.optString(jParamInfo, "",
						null);
				try{
					// The long is turned into text. If reading it throws, the value falls back to
					// a string field with an empty default.
					mShowId = String.valueOf(JsonReader.optLong(jParamInfo, "", 0l));
				}catch(Exception e){
					mShowId = JsonReader.optString(jParamInfo, "", "");
				}

				mSourceInfo = JsonReader.optString(jParamInfo,
						"", null);
				int is_scene = JsonReader.optInt(jParamInfo, "", 0);
				// In scene mode, each comma-separated entry gets the separator and the scene
				// prefix in front, including the first. For example, "a,b" becomes
				// separator+prefix+a+separator+prefix+b.
				if(is_scene == 1 && mSourceInfo != null){
					String[] scenes = mSourceInfo.split(",");
					StringBuilder sb = new StringBuilder();
					for(String scene: scenes){
						sb.append(StringUtils.getSeparator())
								.append(SceneConfig.getScenePrefix())
								.append(scene);
					}
					mSourceInfo = sb.toString();
				}
			}
			// 投放参数
			JSONObject ads_param = JsonReader.optJson(param, "", null);
			AdParams ad_inject_ext = null;
			if (ads_param != null) {
				// 广告位参数存在
				ad_inject_ext = new AdParams();
				ad_inject_ext.setAppId(JsonReader.optString(ads_param,
						"", null));
				ad_inject_ext.setSdkId(JsonReader.optString(ads_param,
						"", null));
				ad_inject_ext.setAdId(JsonReader.optString(ads_param,
						"", null));
				ad_inject_ext.setAdData(JsonReader.optString(ads_param,
						"", null));
				// The extra data arrives as a string and is parsed as JSON. A null parse result
				// leaves the extra unset.
				JSONObject extra = JsonReader.parseJson(JsonReader.optString(ads_param,
						"", ""));
				if (extra != null) {
					ad_inject_ext.setExtra(extra);
				}
			}
			// 有参数却没有来源信息时为非法参数
			if(mPara != null && mSourceInfo == null){
				return codeJson(2);
			}

			String ad_id = String.valueOf(JsonReader.optInt(jRootDataInfo,
					"", 0));
			// An absent or zero integer id falls back to the string field. An empty or "0" result
			// then returns code 2.
			if ("0".equals(ad_id)) {
				/**
				 * 字段可能是string类型
				 */
				ad_id = JsonReader.optString(jRootDataInfo, "", "");
			}
			if (StringUtils.isEmpty(ad_id) || "0".equals(ad_id)) {
				// ad_id为空或者0的时候,为非法参数
				return codeJson(2);
			}
			// The type is set only after the ad id is accepted, and only when ad params were
			// given.
			if (ad_inject_ext != null) {
				ad_inject_ext.setType(isDownloadType);
			}
			String pack_name = JsonReader.optString(jRootDataInfo,
					"", null);
			// Package, class and app name are required; the title, description and other strings
			// may stay null.
			if (pack_name == null) {
				// 包名不存在
				return codeJson(2);
			}
			String class_name = JsonReader.optString(jRootDataInfo,
					"", null);
			if (class_name == null) {
				// 类名不存在
				return codeJson(2);
			}
			int type = JsonReader.optInt(jRootDataInfo,
					"", 0);
			// The flag is true only for the value 1, and an absent field defaults to 1, giving
			// true.
			boolean type_flag = JsonReader.optInt(jRootDataInfo,
					"", 1) == 1;
			String app_name = JsonReader.optString(jRootDataInfo,
					"", null);
			if (app_name == null) {
				return codeJson(2);
			}

			String show_title = JsonReader.optString(jRootDataInfo,
					"", null);

			String show_desc = JsonReader.optString(
					jRootDataInfo, "", null);
			int sort = JsonReader.optInt(
					jRootDataInfo, "", 0);
			String big_download_url = JsonReader.optString(
					jRootDataInfo, "", null);
			// Defaults to -1 when absent, unlike the other integers, which default to 0 or 1.
			int show_time = JsonReader.optInt(
					jRootDataInfo, "", -1);
			boolean current_net = JsonReader.optInt(
					jRootDataInfo, "", 1) == 1;
			String playerAdId = JsonReader.optString(jRootDataInfo,
					"", null);
			String notice_ad_id = JsonReader.optString(jRootDataInfo,
					"", null);
			String red_point_text = JsonReader.optString(
					jRootDataInfo, "", null);
			boolean auto_close = JsonReader.optBoolean(
					jRootDataInfo, "", true);

			// 延迟时间 秒
			int close_delay = JsonReader.optInt(jRootDataInfo,
					"", 0) * 1000;

			String h5_url = JsonReader.optString(jRootDataInfo,
					"", "");

			String conv_flow_id = JsonReader.optString(jRootDataInfo,
					"", "");

			AdDataInfo adDataInfo = new AdDataInfo(ad_id,
					isDownloadType);
			// package data info
			PackageDataInfo package_data_info = new PackageDataInfo();
			package_data_info
					.setPackageName(pack_name);
			package_data_info.setClassName(class_name);
			package_data_info.setRedPointText(red_point_text);
			adDataInfo.setPackageDataInfo(package_data_info);
			// detail data info
			DetailDataInfo detail_data_info = new DetailDataInfo();
			detail_data_info.setNoticeAdId(notice_ad_id);
			adDataInfo.setDetailDataInfo(detail_data_info);
			// compose data info
			ComposeDataInfo compose_data_info = new ComposeDataInfo();
			compose_data_info.setAppName(app_name);
			compose_data_info.setShowTitle(show_title);
			compose_data_info.setSort(sort);
			compose_data_info.setType(type);

			adDataInfo.setComposeDataInfo(compose_data_info);
			// flag data info
			FlagDataInfo flag_data_info = new FlagDataInfo();
			flag_data_info.setTypeFlag(type_flag);
			adDataInfo.setFlagDataInfo(flag_data_info);
			// prepare runs after the flag info is attached to adDataInfo and receives the class
			// name.
			flag_data_info.prepare(mContext,
					class_name);

			JsAdInfo jsAdInfo = new JsAdInfo();
			jsAdInfo.setAdDataInfo(adDataInfo);
			jsAdInfo.setShowTime(show_time);
			//设置参数
			jsAdInfo.setShowDesc(show_desc);
			jsAdInfo.setH5Url(h5_url);
			jsAdInfo.setBigDownloadUrl(big_download_url);
			jsAdInfo.setCurrentNet(current_net);
			jsAdInfo.setPlayerAdId(playerAdId);
			jsAdInfo.setAutoClose(auto_close);
			jsAdInfo.setCloseDelay(close_delay);
			jsAdInfo.setConvFlowId(conv_flow_id);

			// Ad params are attached only when isValid passes, so invalid ones are dropped
			// silently rather than rejected.
			if (ad_inject_ext != null && ad_inject_ext.isValid()) {
				jsAdInfo.setAdParams(ad_inject_ext);
			}

			JsResultCode resultCode = context.createAd(
					jsAdInfo, new AdSourceInfo(
					mShowId, mSourceInfo, mPara));
			// Success maps to code 0 and UnSupport to code 4; every other result code becomes 3.
			switch (resultCode) {
				case Success: {
					return codeJson(0);
				}
				case UnSupport: {
					return codeJson(4);
				}
				default:
					return codeJson(3);
			}
		} catch (Throwable ignored) {
		}
		// Reached only when an exception was thrown, giving null instead of a code.
		return null;
	}
}
