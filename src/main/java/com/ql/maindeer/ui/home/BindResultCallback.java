/*
 * Handles the account-binding response. On code 0 it stores the returned cookies, shows a
 * confirmation dialog chosen by the bind type, closes the bind dialog and reloads the index data;
 * otherwise it shows the server's error message.
 */
package com.ql.maindeer.ui.home;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.ql.maindeer.bean.ResultBean;
import com.ql.maindeer.bean.ResultError;
import com.ql.maindeer.network.ResponseCallback;
import com.ql.maindeer.view.dialog.MessageDialog;

import java.util.Map;

class BindResultCallback implements ResponseCallback<ResultBean> {
    final HomeFragment home;
    /**
     * Bind type passed to bindAccount, 0 for the plain click and 1 for a submitted id; it picks
     * which dialog variant is shown.
     */
    final int type;
    
    BindResultCallback(HomeFragment home, int type) {
        this.home = home;
        this.type = type;
    }

    @Override
    public void onResponse(ResultBean t, Map<String, String> headers, String cookie) {
        int code = t.getC();
        ResultError error = t.getErr();
        
        if (code == 0) {
            // Stored so the next loadIndexInfo or bindAccount call sends them; the two header
            // values are read under the keys "Set-Cookie0" and "Set-Cookie1".
            home.spUtils.putString("sp_cookie", cookie);
            home.spUtils.putString("sp_cookie_verification", headers.get("Set-Cookie0"));
            home.spUtils.putString("sp_cookie_session_id", headers.get("Set-Cookie1"));
            MessageDialog messageDialog = null;
            if (type == 0) {
                messageDialog = new MessageDialog(home.getActivity(), "1");
            }
            if (type == 1) {
                messageDialog = new MessageDialog(home.getActivity(), "2");
            }
            // The OK button uses the fragment's activity listener, so confirming opens the
            // activity page when the index data marks it open.
            messageDialog.setOkListener(home.actionListener);
            messageDialog.show();
            // Set before loadIndexInfo so the refreshUi that follows does not also launch the
            // activity page; the dialog's OK button reaches it instead.
            home.isActivityShown = false;
            home.bindDialog.dismiss();
            home.loadIndexInfo();
        } else if (error != null) {
            Toast.makeText(home.context, error.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(VolleyError error) {
        // Network failures are only logged.
        Log.e("onErrorResponse", error.getMessage() + ".");
    }
}
