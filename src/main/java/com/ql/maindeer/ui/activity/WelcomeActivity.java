/*
 * Startup screen that requires permissions, a network connection and an update check before it
 * logs in. On Android M and later it first needs the phone-state and external-storage permissions,
 * asked for through a non-cancelable dialog. Once they are granted, or on older versions,
 * initUserState loads the saved user data and push extras, builds the retry dialog and calls
 * checkNetworkAndProceed. That method stops on a detected simulator, shows the retry dialog when
 * offline, or starts the update check. The update listeners eventually call login.
 */
package com.ql.maindeer.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonSyntaxException;
import com.ql.maindeer.R;
import com.ql.maindeer.web.ApiUrls;
import com.ql.maindeer.bean.LoginBean;
import com.ql.maindeer.bean.LoginData;
import com.ql.maindeer.listener.OnSimpleClickListener;
import com.ql.maindeer.listener.OnViewClickListener;
import com.ql.maindeer.listener.OnViewTagClickListener;
import com.ql.maindeer.network.AppInfoUtils;
import com.ql.maindeer.network.DeviceUtils;
import com.ql.maindeer.network.JsonRequester;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.NetworkUtil;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.sdk.UmengHelper;
import com.ql.maindeer.offerwall.OfferKeys;
import com.ql.maindeer.ui.activity.base.BaseActivity;
import com.ql.maindeer.view.dialog.ThreeButtonDialog;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class WelcomeActivity extends BaseActivity {

	private static final String TAG = WelcomeActivity.class.getSimpleName();
	/**
	 * context, prefs and dialog are set only in initUserState, so the retry, update and login
	 * paths that read them must not run before it.
	 */
	Context context;
	PrefsManager prefs;
	
	ThreeButtonDialog dialog = null;
	private TextView infoView;
	LoginData userInfo = new LoginData();
	private String ssid = "";
	
	String pushAlert;
	/**
	 * Read from the launching intent's push extras and forwarded to the next screen after login.
	 */
	String pushExtras = "";
	private boolean networkAvailable = true;
	private OnSimpleClickListener retryListener = new WelcomeRetryListener(this);
	
	private OnViewClickListener exitListener = new WelcomeExitListener(this);
	private OnViewTagClickListener permissionListener = new WelcomePermissionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		// Runtime permissions exist only from API 23 on; older versions grant them at install, so
		// setup starts directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkPermissions();
		} else {
			initUserState();			
		}
	
	}
	
	//Check permissions
	private void checkPermissions() {
		boolean isDenied;
		int stateFlag;
		
		// phone state
		stateFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		isDenied = stateFlag != PackageManager.PERMISSION_GRANTED;
		
		// external storage
		stateFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		isDenied = isDenied || (stateFlag != PackageManager.PERMISSION_GRANTED);
		
		if (isDenied) {
			ThreeButtonDialog permissionDialog = new ThreeButtonDialog(this);
			permissionDialog.setFirstListener(exitListener);
			permissionDialog.setSecondListener(permissionListener);
			// Non-cancelable, so the user has to press one of its buttons to leave it.
			permissionDialog.setCancelable(false);
			permissionDialog.setTitleText(R.string.str_dialog_permission_msg);
			permissionDialog.setContentText(R.string.str_dialog_permission_prompt);
			permissionDialog.setSecondButtonText(R.string.str_dialog_permission_set);
			permissionDialog.show();
		} else {
			initUserState();
		}
	}

	/**
	 * Called from the permission dialog's second button. It re-checks both permissions and
	 * requests only the denied ones, with request code 23; if both are already granted it goes
	 * straight to initUserState.
	 */
	final void requestPermissions() {
		boolean isDenied;
		int stateFlag;

		//phone state
		stateFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		boolean phoneDenied = stateFlag != PackageManager.PERMISSION_GRANTED;
		
		//external storage
		stateFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		boolean storageDenied = stateFlag != PackageManager.PERMISSION_GRANTED;
		isDenied = phoneDenied || storageDenied;

		if (isDenied) {
			List<String> deniedPerms = new ArrayList<>();
			if (phoneDenied) {
				deniedPerms.add(Manifest.permission.READ_PHONE_STATE);
			}
			
			if (storageDenied) {
				deniedPerms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			
			ActivityCompat.requestPermissions(this, deniedPerms == null || deniedPerms.size() <= 0 ? new String[0] : (String[]) deniedPerms.toArray(new String[deniedPerms.size()]), 23);
		} else {
			initUserState();
		}
	}

	/**
	 * Reached from onCreate, checkPermissions, requestPermissions or a granted permission result;
	 * it ends by starting the network check.
	 */
	private void initUserState() {
		context = WelcomeActivity.this;
		prefs = PrefsManager.getInstance(this);
        
		try {
			// A parse failure is caught below and only printed. userInfo then keeps its earlier
			// value, ssid stays empty and the push extras stay unread, but setup continues.
			userInfo = JsonUtils.fromJson(LoginData.class, prefs.getString("sp_user_info"));
			// A null result leaves ssid empty, and that empty value is sent as the ssid login
			// parameter.
			ssid = userInfo != null ? userInfo.getSsid() : "";

			readPushExtras();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//info
		infoView = (TextView)this.findViewById(R.id.version_name);
		String appInfo = AppInfoUtils.getAppName(context) + " " + AppInfoUtils.getVersionName(context);
		infoView.setText(appInfo);
		
		// A single retry dialog is shared by the network check, the update listeners and the login
		// listener, each setting its own title before showing it. Its third button reruns
		// checkNetworkAndProceed.
		dialog = new ThreeButtonDialog(context, true);
		dialog.setThirdListener(retryListener);
		dialog.setTitleText(R.string.str_dialog_welcome_connect_failed_msg);
		dialog.setContentText(R.string.str_dialog_welcome_connect_failed_prompt);
		
		checkNetworkAndProceed();
	}
	
	private void readPushExtras() {
		pushAlert = this.getIntent().getStringExtra(JPushInterface.EXTRA_ALERT);
	    pushExtras = this.getIntent().getStringExtra(JPushInterface.EXTRA_EXTRA);
	}
	
	/**
	 * Also the action of the retry button. A detected simulator only gets a long toast and nothing
	 * proceeds; when offline the retry dialog is shown; when online the update check starts.
	 */
	final void checkNetworkAndProceed() { 
		if (NetworkUtil.isBlocked(context)) {
			Toast.makeText(context, R.string.is_simulator, Toast.LENGTH_LONG).show();
		} else {
			networkAvailable = AppInfoUtils.isNetworkConnected(context);
			if (!networkAvailable) {
				dialog.setTitleText(R.string.str_dialog_welcome_connect_failed_msg);
				dialog.show();
			} else {
				setupUpdateCheck();
			}
		}
	}

	private void setupUpdateCheck() {
		// Captured before the check and handed to the update-dialog listener, where it decides
		// between exiting and logging in when that dialog reports status 6.
		boolean isUpdateFlagRefreshed = UmengHelper.refreshUpdateFlag(this);
		UmengHelper.syncUnionTasks(context);
		UmengHelper.checkForUpdate(this);
		// Auto popup is off, so the update listener decides when the update dialog appears.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new WelcomeUpdateListener(this));

		UmengUpdateAgent.setDialogListener(new WelcomeUpdateDialogListener(this, isUpdateFlagRefreshed));
	}
	
	/**
	 * Posts the login with the saved cookie; LoginResponseListener handles both success and
	 * failure.
	 */
	final void login() {
		HashMap<String,String> params = this.buildLoginParams();
		
		String loginURL = ApiUrls.getLoginUrl();
		String cookieSaved = prefs.getString("sp_cookie");
		
		JsonRequester requester = new JsonRequester(context);
		requester.post(loginURL, new LoginResponseListener(this), params, LoginBean.class, cookieSaved);
	}
	
	/**
	 * Gathers the device identifiers, app version, network type, values saved in preferences and
	 * the two offer keys into the login form. The same device UUID fills cid, oid and ifa.
	 */
	private HashMap<String, String> buildLoginParams() {
		HashMap<String, String> params = new HashMap<String,String>();
		String uuid = DeviceUtils.getDeviceUuid(context);
		
		params.put("cid", uuid);
		params.put("un", AppInfoUtils.getUserName());
		params.put("oid", uuid);
		params.put("ssid", ssid);
		params.put("scode", prefs.getString("sp_scode"));
		params.put("mac", AppInfoUtils.getMacAddress(context));
		params.put("ifa", uuid);
		params.put("av", String.valueOf(AppInfoUtils.getVersionCode(context)));
		params.put("vn", AppInfoUtils.getVersionName(context));
		params.put("cne", String.valueOf(AppInfoUtils.getNetworkType(context)));
		
		String jpid = OfferKeys.getWapsKey();
		String jpkey = OfferKeys.getGoogleKey();
		params.put("jpid", jpid);
		params.put("jpkey", jpkey);
		
		params.put("phone", AppInfoUtils.getPhoneNumber(context));
		params.put("device_id", prefs.getString("sp_device_id"));
		params.put("serial", prefs.getString("sp_sim_serial_number"));
		params.put("android_id", prefs.getString("sp_android_id"));
		params.put("brand", AppInfoUtils.getBrand());
		
		return params;
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// Only request code 23, the one sent by requestPermissions, is handled.
		if (requestCode == 23) {
			// an empty result (request interrupted) counts as not granted
			boolean isPermitted = grantResults.length > 0;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					isPermitted = false;
					break;
				}
			}
			
			if (isPermitted) {
				initUserState();
			} else {
				// A denial brings the permission dialog back, so this repeats until both
				// permissions are granted or the user exits.
				checkPermissions();
			}
		}
	}
	
}
