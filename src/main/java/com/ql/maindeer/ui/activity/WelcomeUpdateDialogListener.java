/*
 * Reacts to the buttons of the update dialog. Status 3 shows the welcome retry dialog with the
 * connect-failed title. Status 6 exits the app when the flag captured before the update check is
 * true, and otherwise logs in. Every other status does nothing.
 */
package com.ql.maindeer.ui.activity;

import com.ql.maindeer.R;
import com.ql.maindeer.network.ActivityStack;
import com.umeng.update.UmengDialogButtonListener;

class WelcomeUpdateDialogListener implements UmengDialogButtonListener {
    final boolean agreed;
    final WelcomeActivity welcomeActivity;

    WelcomeUpdateDialogListener(WelcomeActivity welcomeActivity, boolean agreed) {
        this.welcomeActivity = welcomeActivity;
        this.agreed = agreed;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            case 3:
                this.welcomeActivity.dialog.setTitleText(R.string.str_dialog_welcome_connect_failed_msg);
                this.welcomeActivity.dialog.show();
                return;
            case 6:
                if (this.agreed) {
                    ActivityStack.getInstance().exitApp(this.welcomeActivity, true);
                    return;
                } else {
                    this.welcomeActivity.login();
                    return;
                }
            default:
                return;
        }
    }

}
