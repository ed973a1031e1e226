/*
 * Builds the home screen: avatar, today's earnings, a dynamic-news dot and a grid of menu items,
 * all driven by one dashboard request. initData reads the stored login and cookie, calls
 * loadIndexInfo and sets up the pull-to-refresh list. IndexInfoCallback then stores the response
 * in indexInfo and calls refreshUi. refreshUi fills the header, shows either the bind dialog for
 * an unbound account or the activity page once, and hands the new menu list to the adapter. The
 * helper listeners and callbacks in this package read and write the package-private fields here
 * (indexInfo, menus, spUtils, bindDialog, isActivityShown), so those fields are shared state.
 */
package com.ql.maindeer.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ql.maindeer.QLApplication;
import com.ql.maindeer.R;
import com.ql.maindeer.web.ApiUrls;
import com.ql.maindeer.web.UrlBuilder;
import com.ql.maindeer.bean.IndexInfoBean;
import com.ql.maindeer.bean.IndexInfoData;
import com.ql.maindeer.bean.IndexInfoDataAct;
import com.ql.maindeer.bean.IndexInfoDataMenu;
import com.ql.maindeer.bean.LoginData;
import com.ql.maindeer.bean.ResultBean;
import com.ql.maindeer.listener.OnViewTagClickListener;
import com.ql.maindeer.network.ImageLoaderHelper;
import com.ql.maindeer.network.JsonRequester;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.network.PrefsManager;
import com.ql.maindeer.network.StringUtils;
import com.ql.maindeer.ui.activity.ActivitiesDialogActivity;
import com.ql.maindeer.ui.activity.MainActivity;
import com.ql.maindeer.ui.activity.WebViewActivity;
import com.ql.maindeer.ui.activity.base.BaseFragment;
import com.ql.maindeer.ui.adapter.HomeAdapter;
import com.ql.maindeer.view.dialog.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout menuLayout;
    private ImageView avatarImage;
    private TextView earningsText;
    private LinearLayout linkLayoutBase;
    private LinearLayout linkLayoutSecond;
    private RelativeLayout linkLayoutThird;
    private ImageView dynamicDot;
    
    XRecyclerView recyclerView;
    HomeAdapter adapter;
    
    PrefsManager spUtils;
    InputDialog bindDialog;
    List<IndexInfoDataMenu> menus = new ArrayList<IndexInfoDataMenu>();
    /**
     * Starts as an empty object so handlers can read it before the first response arrives; each
     * successful index response replaces it.
     */
    IndexInfoData indexInfo = new IndexInfoData();
    private LoginData loginData = new LoginData();
    private String cookie = "";
    /**
     * Stays true until the activity page has been opened by refreshUi or ActivityClickListener, or
     * a bind succeeds; refreshUi opens the page automatically only while it is true.
     */
    boolean isActivityShown = true;
    /**
     * One listener instance per fragment, reused by every bind dialog that refreshUi creates.
     */
    private OnViewTagClickListener bindListener = new BindActionListener(this);
    OnViewTagClickListener actionListener = new ActivityClickListener(this);
    
    /**
     * Set only by the three-argument constructor; the menu button and IndexInfoCallback both use
     * it, so the fragment must be created through that constructor.
     */
    MainActivity mainActivity;
    
    public HomeFragment() {}
    
    @SuppressLint("ValidFragment")
    public HomeFragment(QLApplication app, Activity activity, Context context) {
        super(app, activity, context);
        this.context = context;
        mainActivity = (MainActivity) activity;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        
        // initViews must run first because initData uses recyclerView, which is found there.
        initViews();
        initData();
        
        return rootView;
    }

    @Override
    protected void initViews() {
        recyclerView = (XRecyclerView) findView(R.id.recycler_view);
        menuLayout = (LinearLayout) findView(R.id.home_actionbar_menu_layout);
        avatarImage = (ImageView) findView(R.id.header_avatar_image);
        
        menuLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        spUtils = PrefsManager.getInstance(context);
        // loadIndexInfo and bindAccount read the stored cookie again on every call, so each
        // request carries the cookie stored by the latest response.
        cookie = spUtils.getString("sp_cookie");
        
        loadUserInfo();
        loadIndexInfo();
        
        // Three menu items per grid row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        // Only pull-to-refresh is used; HomeRefreshListener's load-more is empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setArrowImageView(R.mipmap.refresh_arrow);
        
        // Header view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, 
                (ViewGroup) findView(android.R.id.content), false);
        // Header views are looked up in the inflated header, not in rootView.
        earningsText = (TextView) view.findViewById(R.id.header_earnings_text);
        linkLayoutBase = (LinearLayout) view.findViewById(R.id.header_link_layout_base);
        linkLayoutSecond = (LinearLayout) view.findViewById(R.id.header_link_layout_second);
        dynamicDot = (ImageView) view.findViewById(R.id.header_dynamic_point);
        linkLayoutThird = (RelativeLayout) view.findViewById(R.id.header_link_layout_third);
        linkLayoutBase.setOnClickListener(this);
        linkLayoutSecond.setOnClickListener(this);
        linkLayoutThird.setOnClickListener(this);
        recyclerView.g(view);
        recyclerView.setLoadingListener(new HomeRefreshListener(this));
        
        // The adapter is built on a fresh empty list; refreshUi later supplies the response's list
        // through setItems.
        menus = new ArrayList<IndexInfoDataMenu>();
        adapter = new HomeAdapter(getActivity(), menus);
        adapter.setOnItemClickListener(new HomeItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    public void loadIndexInfo() {
        String url = ApiUrls.getDashboardInfoUrl();
        cookie = spUtils.getString("sp_cookie");
        JsonRequester<IndexInfoBean> jr = new JsonRequester<IndexInfoBean>(getActivity());
        // The response is handled by IndexInfoCallback, which replaces indexInfo and calls
        // refreshUi.
        jr.get(url, new IndexInfoCallback(this), IndexInfoBean.class, cookie);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Each header link builds its page URL from the base of the latest index data and opens it
        // in WebViewActivity under "extra_web_url".
        switch (v.getId()) {
        case R.id.home_actionbar_menu_layout:
            mainActivity.toggleSlidingMenu();
            break;
        case R.id.header_link_layout_base:
            String urlBase = UrlBuilder.buildPrenticeUrl(indexInfo.getBase());
            Intent intentBase = new Intent(getActivity(), WebViewActivity.class);
            intentBase.putExtra("extra_web_url", urlBase);
            getActivity().startActivity(intentBase);
            break;
        case R.id.header_link_layout_second:
            String urlSecond = UrlBuilder.buildDepositListUrl(indexInfo.getBase());
            Intent intentSecond = new Intent(getActivity(), WebViewActivity.class);
            intentSecond.putExtra("extra_web_url", urlSecond);
            getActivity().startActivity(intentSecond);
            break;
        case R.id.header_link_layout_third:
            String urlThird = UrlBuilder.buildDynamicUserUrl(indexInfo.getBase());
            Intent intentThird = new Intent(getActivity(), WebViewActivity.class);
            intentThird.putExtra("extra_web_url", urlThird);
            getActivity().startActivity(intentThird);
            break;
        default:
            break;
        }
    }
    
    private void loadUserInfo() {
        String loginJson = spUtils.getString("sp_user_info");
        try {
            // On a parse failure loginData keeps its earlier value, the empty LoginData on first
            // use; refreshUi later reads its avatar for the bind dialog.
            loginData = JsonUtils.fromJson(LoginData.class, loginJson);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Called by IndexInfoCallback after indexInfo has been replaced.
     */
    final void refreshUi() {
        float earnings = indexInfo.getTodayEarn();
        int hasDynamic = indexInfo.getHasDynamic();
        int bound = indexInfo.getBound();
        IndexInfoDataAct activity = indexInfo.getAct();

        // Header refresh.
        new ImageLoaderHelper(getActivity()).display(avatarImage, indexInfo.getHeadimg(), R.mipmap.default_avatar, R.mipmap.default_avatar);
        // Exactly zero shows the no-income text; any other value, e.g. 12.5, is formatted by
        // StringUtils.formatFloat.
        if (earnings == 0) {
            earningsText.setText(getString(R.string.home_no_today_income));
        }
        else {
            earningsText.setText(StringUtils.formatFloat(earnings));
        }
        if (hasDynamic == 0) {
            dynamicDot.setVisibility(View.GONE);
        }
        else {
            dynamicDot.setVisibility(View.VISIBLE);
        }
        
        // A bound value of 0 shows a new bind dialog on every refresh and never opens the activity
        // page; otherwise the page opens only while isActivityShown is true, so later refreshes do
        // not open it again.
        if (bound == 0) {
            bindDialog = new InputDialog(getContext(), loginData.getHeadimg());
            bindDialog.setSubmitListener(bindListener);
            bindDialog.setCancelListener(bindListener);
            bindDialog.show();
        } else if (activity != null && activity.getOpen() == 1 && isActivityShown) {
            Intent actIntent = new Intent(getActivity(), ActivitiesDialogActivity.class);
            actIntent.putExtra("extra_activity_url", indexInfo.getBase() + activity.getUrl());
            getActivity().startActivity(actIntent);
            isActivityShown = false;
        }
        
        // Adapter refresh.
        menus = indexInfo.getMenu();
        // menus is replaced as well as the adapter's items, because HomeItemClickListener indexes
        // into menus by position.
        adapter.setItems(menus);
    }
    
    /**
     * Sends the account binding request.
     * @param text account id to bind
     * @param type binding type
     */
    final void bindAccount(String text, int type) {
        // Read on every call so the request carries the cookie stored by the latest response.
        String cookie = spUtils.getString("sp_cookie");
        // Request body; e.g. bindAccount("12345", 1) posts id=12345 and type=1, and the plain
        // button posts id=0 and type=0.
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("id", text);
        requestMap.put("type", String.valueOf(type));
        String url = ApiUrls.getBoundUrl();
        JsonRequester<ResultBean> request = new JsonRequester<ResultBean>(context);
        // The type travels to the callback, which uses it to pick the confirmation dialog.
        request.post(url, new BindResultCallback(this, type), requestMap, ResultBean.class, cookie);
    }
}
