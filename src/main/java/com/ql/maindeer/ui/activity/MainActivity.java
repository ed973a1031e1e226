/*
 * Puts HomeFragment in the content pane and UserCenterFragment in the drawer, then acts on the
 * launching Intent. It sets the push alias to the user's id and the push tags to the app channel,
 * each unless its preference flag, sp_jpush_alias or sp_jpush_tag, is already true. It then shows
 * any alert text in a MessageDialog. Dashboard data reaches the drawer through setIndexInfo, and
 * the back key opens a confirmation dialog instead of closing.
 */
package com.ql.maindeer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import cn.jpush.android.api.TagAliasCallback;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.R;
import com.ql.maindeer.bean.IndexInfoData;
import com.ql.maindeer.bean.LoginData;
import com.ql.maindeer.network.AppInfoUtils;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.network.StringUtils;
import com.ql.maindeer.sdk.PushUtils;
import com.ql.maindeer.ui.activity.base.BaseActivity;
import com.ql.maindeer.ui.home.HomeFragment;
import com.ql.maindeer.ui.home.UserCenterFragment;
import com.ql.maindeer.view.dialog.MessageDialog;
import com.ql.maindeer.view.dialog.TwoButtonDialog;

/**
 * Main screen: home, with the user center as a side menu. Registers the push alias and tags once.
 */
public class MainActivity extends BaseActivity {

    static String TAG = MainActivity.class.getSimpleName();
    Context context;
    PrefsManager prefs;
    /**
     * Bound to the main looper, so push results posted to it are handled on the UI thread.
     */
    Handler handler = new MainMessageHandler(this, Looper.getMainLooper());
    TagAliasCallback aliasCallback = new AliasResultCallback(this);
    TagAliasCallback tagCallback = new TagResultCallback(this);

    private DrawerLayout drawer;
    private UserCenterFragment userCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        prefs = PrefsManager.getInstance(this);
        drawer = (DrawerLayout) findViewById(R.id.main_drawer);
        // Kept in a field because setIndexInfo forwards dashboard data to this instance.
        userCenter = new UserCenterFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, new HomeFragment(QLApplication.getInstance(), this, this))
                .replace(R.id.main_menu, userCenter)
                .commit();

        LoginData user = (LoginData) getIntent().getSerializableExtra("extra_user_info");
        // The alias needs the user from the Intent, so a start without extra_user_info skips it;
        // the tags need only the channel.
        if (user != null && !prefs.getBoolean("sp_jpush_alias")) {
            PushUtils.setAlias(String.valueOf(user.getId()), handler);
        }
        if (!prefs.getBoolean("sp_jpush_tag")) {
            PushUtils.setTags(AppInfoUtils.getChannel(this), handler);
        }
        String alert = getIntent().getStringExtra("alert");
        if (!StringUtils.isEmpty(alert)) {
            new MessageDialog(this, alert).show();
        }
    }

    /**
     * The false argument opens or closes the drawer at once, with no animation.
     */
    public void toggleSlidingMenu() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, false);
        } else {
            drawer.openDrawer(GravityCompat.START, false);
        }
    }

    public void setIndexInfo(IndexInfoData indexInfo) {
        // Relies on userCenter from onCreate; a call made before onCreate throws a
        // NullPointerException.
        userCenter.updateUi(indexInfo);
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen itself; leaving is up to the listener on the dialog's
        // confirm button.
        TwoButtonDialog exitDialog = new TwoButtonDialog(this);
        exitDialog.setConfirmListener(new MainConsentListener(this));
        exitDialog.show();
    }
}
