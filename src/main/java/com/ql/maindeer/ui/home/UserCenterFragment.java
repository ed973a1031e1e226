/*
 * Shows the user-center list: a header filled first from the stored login, then from dashboard
 * data through updateUi, above menu rows that mostly open pages in WebViewActivity. initViews runs
 * from onActivityCreated because getListView needs the inflated view. It reads the stored login,
 * which supplies the baseUrl used for every page URL built in onListItemClick and onClick. Page
 * start and end are reported to MobclickAgent in onResume and onPause.
 */
package com.ql.maindeer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.ql.maindeer.QLApplication;
import com.ql.maindeer.R;
import com.ql.maindeer.web.UrlBuilder;
import com.ql.maindeer.bean.IndexInfoData;
import com.ql.maindeer.bean.LoginData;
import com.ql.maindeer.network.ImageLoaderHelper;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.network.StringUtils;
import com.ql.maindeer.sdk.UmengHelper;
import com.ql.maindeer.ui.activity.WebViewActivity;
import com.ql.maindeer.ui.adapter.MenuAdapter;
import com.ql.maindeer.view.dialog.ThreeButtonDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class UserCenterFragment extends ListFragment implements View.OnClickListener {
    private static final String TAG = UserCenterFragment.class.getSimpleName();
    
    private QLApplication app;
    
    private MenuAdapter adapter;
    private RelativeLayout headerLayout;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView idText;
    private TextView incomeText;
    private TextView sonsText;
    private TextView depositText;
    private ImageView shortcutIcon;
    
    private PrefsManager spUtils;
    /**
     * Set only by loadUserInfo from the stored login; if that fails it stays null and is passed as
     * it is to UrlBuilder.
     */
    private String baseUrl;
    private ThreeButtonDialog updateDialog;
    /**
     * Kept as this empty object when the stored login cannot be parsed.
     */
    private LoginData loginData = new LoginData();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; views are set up later in onActivityCreated.
        return inflater.inflate(R.layout.fragment_user_center, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Kept for the update check in showUpdateDialog.
        app = (QLApplication) getActivity().getApplication();

        spUtils = PrefsManager.getInstance(getActivity());
        
        // Must run before the header is filled, since nameText, idText and the avatar read
        // loginData.
        loadUserInfo();
        adapter = new MenuAdapter(getActivity());
        
        // Inflated against the list view without attaching, then added with addHeaderView below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_center_header, getListView(), false);
        
        headerLayout = (RelativeLayout) view.findViewById(R.id.header_user_center_layout);
        avatarImage = (ImageView) view.findViewById(R.id.header_avatar_image);
        nameText = (TextView) view.findViewById(R.id.header_user_center_name_text);
        idText = (TextView) view.findViewById(R.id.header_user_center_id_text);
        incomeText = (TextView) view.findViewById(R.id.header_user_center_income_text);
        sonsText = (TextView) view.findViewById(R.id.header_user_center_sons_text);
        depositText = (TextView) view.findViewById(R.id.header_link_layout_second);
        shortcutIcon = (ImageView) view.findViewById(R.id.header_user_center_shortcut_icon);
        
        headerLayout.setOnClickListener(this);
        shortcutIcon.setOnClickListener(this);
        
        nameText.setText(loginData.getName());
        // Formats the id into the sliding_menu_id string; e.g. 0 when no login was parsed.
        idText.setText(getActivity().getString(R.string.sliding_menu_id, String.valueOf(loginData.getId())));
        new ImageLoaderHelper(getActivity()).display(avatarImage, loginData.getHeadimg(), 
                R.mipmap.default_avatar, R.mipmap.default_avatar);
        
        // The header is added before setListAdapter and takes list position 0, so menu rows start
        // at position 1 in onListItemClick.
        getListView().addHeaderView(view);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name reported is the class's simple name, "UserCenterFragment".
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        String url = "";
        
        // Position 0 is the header, whose clicks go through onClick, and positions above 6 fall to
        // default with an empty url, so nothing opens; position 3 returns before any page is
        // launched.
        switch (position) {
        case 1:
            url = UrlBuilder.buildUserUrl(baseUrl);
            break;
        case 2:
            url = UrlBuilder.buildServiceUrl(baseUrl);
            break;
        case 3:
            showUpdateDialog();
            return;
        case 4:
            url = UrlBuilder.buildAboutUrl(baseUrl);
            break;
        case 5:
            url = UrlBuilder.buildPartnerUrl(baseUrl);
            break;
        case 6:
            url = UrlBuilder.buildCheckoutUrl(baseUrl);
            break;
        default:
            break;
        }
        
        // Only a non-empty URL opens a page.
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("extra_web_url", url);
            getActivity().startActivity(intent);
        }
    }
    
    /**
     * Show update version dialog.
     */
    private void showUpdateDialog() {
        // Update checks only run when enabled in preferences.
        if (PrefsManager.getInstance(getActivity()).getBoolean("sp_is_update")) {
            UmengHelper.checkForUpdate(app);
        } else {
            // A new dialog is created each time this branch runs.
            updateDialog = new ThreeButtonDialog(getActivity(), true);
            updateDialog.setTitleText(R.string.dialog_update_title);
            updateDialog.setContentText(R.string.dialog_update_subtitle);
            updateDialog.setSingleButtonText(R.string.confirm);
            updateDialog.show();
        }
    }
    
    public void updateUi(IndexInfoData data) {
        // Income and deposit are divided by 100f, so a value of 1250 becomes 12.5 before
        // formatFloat.
        float income = data.getIncome() / 100f;
        int sons = data.getSons();
        float deposit = (data.getDeposit() / 100f);
        String avatar = data.getHeadimg();
        String name = data.getName();
        int id = data.getId();
        
        // An empty name shows the sliding_no_name string instead.
        if (StringUtils.isEmpty(name)) {
            nameText.setText(R.string.sliding_no_name);
        } else {
            nameText.setText(name);
        }
        idText.setText(getActivity().getString(R.string.sliding_menu_id, String.valueOf(id)));
        new ImageLoaderHelper(getActivity()).display(avatarImage, avatar, R.mipmap.default_avatar, R.mipmap.default_avatar);
        incomeText.setText(StringUtils.formatFloat(income));
        sonsText.setText(String.valueOf(sons));
        depositText.setText(StringUtils.formatFloat(deposit));        
    }
    
    private void loadUserInfo() {
        String loginJson = spUtils.getString("sp_user_info");
        try {
            loginData = JsonUtils.fromJson(LoginData.class, loginJson);
            // Inside the try, so a failed parse leaves baseUrl null instead of crashing; every
            // exception is only printed.
            baseUrl = loginData.getBase();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // One intent serves both header targets; each builds its URL from baseUrl and opens it
        // under "extra_web_url".
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.header_user_center_layout: {
            String url = UrlBuilder.buildUserUrl(baseUrl);
            intent.setClass(getActivity(), WebViewActivity.class);
            intent.putExtra("extra_web_url", url);
            getActivity().startActivity(intent);
        }
            break;
        case R.id.header_user_center_shortcut_icon: {
            String url = UrlBuilder.buildQrcodeUrl(baseUrl);
            intent.setClass(getActivity(), WebViewActivity.class);
            intent.putExtra("extra_web_url", url);
            getActivity().startActivity(intent);
        }
            break;
        default:
            break;
        }
    }
}
