/*
 * Answers a bridge query on whether a package is present, with an extra tag passed to the check.
 * Validation, codes and response shape follow the plain check: code 3 for a missing context, code
 * 2 for a missing package string, and code 0 carrying a 1/0 flag otherwise.
 * PackageHelper.isPackageExistWithTag does the lookup.
 */
package com.qd.maindeer.libs.adsbase.js.bridge.handlers;

import android.content.Context;

import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsBridgeInterface;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.JsonParamMethod;
import com.qd.maindeer.a.y.libs.adsbase.js.base.bridge.Scheduler;
import com.qd.maindeer.core.sdk.libs.common.helper.PackageHelper;
import com.qd.maindeer.sdk.core.libs.common.util.JsonReader;

import org.json.JSONObject;

public final class AdCheckWithTagHandler extends JsonParamMethod {

	@Override
	protected JSONObject handle(JsBridgeInterface context,
			Scheduler scheduler, JSONObject param) {
		try {

			// A null bridge context returns code 3 before any field is read.
			if (context == null) {
				// 容错处理，无效的wrapperContext
				return codeJson(3);
			}
			Context mContext = context.getContext();
			if (mContext == null) {
				// 无效的mContext
				return codeJson(3);
			}
			String strPackageName = JsonReader.optString(param,
					"", null);
			// Only the package string is required; an absent parse type becomes 0.
			if (strPackageName == null) {
				return codeJson(2);
			}
			int nParseType = JsonReader.optInt(param, "",
					0);
			// An absent tag stays null and is passed to the helper as null rather than rejected.
			String tag = JsonReader.optString(param, "", null);
			// 验证tag
			boolean isPackageExist = PackageHelper.isPackageExistWithTag(mContext,
					strPackageName, nParseType, tag);
			// The boolean is nested as 1 or 0 inside a child object, so callers read the flag, not
			// the code, to learn the answer.
			JSONObject result = codeJson(0);
			JSONObject jsonObject = new JSONObject();

			/**
			 * 0：不存在 1:存在
			 */
			int isExist = isPackageExist ? 1 : 0;
			// 是否存在
			jsonObject.put("", isExist);
			result.put("", jsonObject);
			return result;
		} catch (Throwable ignored) {
		}
		// Any Throwable in the steps above ends here with a null result.
		return null;
	}
}
