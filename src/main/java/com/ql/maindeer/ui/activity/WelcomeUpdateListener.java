/*
 * Receives the result of the update check started in WelcomeActivity. Status 0 records that an
 * update exists and shows the update dialog, and 1 records that there is none and logs in. Status
 * 3 shows the connect-failed retry dialog, while 2 or any other status does nothing and leaves the
 * screen as it is.
 */
package com.ql.maindeer.ui.activity;

import com.ql.maindeer.R;
import com.ql.maindeer.network.PrefsManager;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class WelcomeUpdateListener implements UmengUpdateListener {
    final WelcomeActivity activity;

    WelcomeUpdateListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                PrefsManager.getInstance(this.activity).putBoolean("sp_is_update", true);
                UmengUpdateAgent.showUpdateDialog(this.activity.context, updateInfo);
                return;
            case 1:
                PrefsManager.getInstance(this.activity).putBoolean("sp_is_update", false);
                // Login starts here only when no update is reported; when there is an update, the
                // flow continues through the dialog listener.
                this.activity.login();
                return;
            case 2:
            default:
                return;
            case 3:
                this.activity.dialog.setTitleText(R.string.str_dialog_welcome_connect_failed_msg);
                this.activity.dialog.show();
                return;
        }
    }

}
