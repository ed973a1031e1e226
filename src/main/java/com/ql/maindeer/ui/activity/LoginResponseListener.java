/*
 * Receives the result of WelcomeActivity's login POST. On result code 0 it stores the user data,
 * cookies and base URL in the activity's preferences. It then opens IntroActivity on the first
 * successful login, or MainActivity afterwards, passing along the user data and any push alert and
 * extras, and closes the welcome screen. Any other code, or a transport error, shows the
 * activity's retry dialog instead.
 */
package com.ql.maindeer.ui.activity;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.ql.maindeer.R;
import com.ql.maindeer.bean.LoginBean;
import com.ql.maindeer.network.DeviceUtils;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.ResponseCallback;
import com.ql.maindeer.sdk.UmengHelper;

import java.util.Map;

class LoginResponseListener implements ResponseCallback<LoginBean> {
    final WelcomeActivity activity;

    LoginResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(LoginBean loginBean, Map<String, String> headers, String cookie) {
        int resultCode = loginBean.getC();
        if (resultCode == 0) {
            this.activity.userInfo = loginBean.getD();
            this.activity.prefs.putString("sp_user_info", JsonUtils.toJson(loginBean.getD()));
            this.activity.prefs.putString("sp_cookie", cookie);
            // The two cookies are read under the keys Set-Cookie0 and Set-Cookie1, so the header
            // map is expected to number repeated Set-Cookie headers this way; an absent key yields
            // null.
            this.activity.prefs.putString("sp_cookie_verification", headers.get("Set-Cookie0"));
            this.activity.prefs.putString("sp_cookie_session_id", headers.get("Set-Cookie1"));
            this.activity.prefs.putString("sp_base_url", this.activity.userInfo.getBase());
            UmengHelper.onUserSignIn(DeviceUtils.getDeviceUuid(this.activity.context));
            // The flag defaults to true and is cleared only here, so the intro screen appears
            // once, on the first login that succeeds.
            boolean isShowWelcome = this.activity.prefs.getBooleanOrDefault("sp_show_welcome", true);
            Intent intent = new Intent();
            if (isShowWelcome) {
                intent.setClass(this.activity.context, IntroActivity.class);
                this.activity.prefs.putBoolean("sp_show_welcome", false);
            } else {
                intent.setClass(this.activity.context, MainActivity.class);
            }
            intent.putExtra("extra_user_info", this.activity.userInfo);
            intent.putExtra("alert", this.activity.pushAlert);
            intent.putExtra("extras", this.activity.pushExtras);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        // Any nonzero code shows the retry dialog, its title the error text with ";" and the code.
        this.activity.dialog.setTitleText(this.activity.getString(R.string.dialog_network_error_title) + ";" + resultCode);
        this.activity.dialog.show();
    }

    @Override
    public void onError(VolleyError error) {
        // Unlike the nonzero-code path, a transport error shows the bare title with no code
        // appended.
        this.activity.dialog.setTitleText(R.string.dialog_network_error_title);
        this.activity.dialog.show();
    }

}
