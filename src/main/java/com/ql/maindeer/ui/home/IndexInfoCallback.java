/*
 * Receives the dashboard response. On code 0 it replaces the fragment's indexInfo, saves it as
 * JSON along with the cookies and base URL, passes it to MainActivity and redraws the screen with
 * refreshUi.
 */
package com.ql.maindeer.ui.home;

import com.android.volley.VolleyError;
import com.ql.maindeer.bean.IndexInfoBean;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.ResponseCallback;

import java.util.Map;

class IndexInfoCallback implements ResponseCallback<IndexInfoBean> {
    final HomeFragment home;
    
    IndexInfoCallback(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResponse(IndexInfoBean t, Map<String, String> headers, String cookie) {
        // Any non-zero code leaves the previous data on screen.
        if (t.getC() == 0) {
            home.indexInfo = t.getD();
            home.spUtils.putString("sp_index_info", JsonUtils.toJson(t.getD()));
            home.spUtils.putString("sp_cookie", cookie);
            home.spUtils.putString("sp_cookie_verification", headers.get("Set-Cookie0"));
            home.spUtils.putString("sp_cookie_session_id", headers.get("Set-Cookie1"));
            home.spUtils.putString("sp_base_url", home.indexInfo.getBase());
            home.mainActivity.setIndexInfo(home.indexInfo);
            home.refreshUi();
        }
        
        // These two calls run for every response, whatever its code.
        home.adapter.refreshData();
        home.recyclerView.s();
    }

    @Override
    public void onError(VolleyError error) {
        // On an error indexInfo is left unchanged and only this list call is made.
        home.recyclerView.s();
    }
}
