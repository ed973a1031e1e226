/*
 * Loads the URL from extra_activity_url into a WebView with JavaScript turned on.
 * ActivitiesDialogWebClient handles the page's navigation.
 */
package com.ql.maindeer.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ql.maindeer.R;
import com.ql.maindeer.ui.activity.base.BaseActivity;

/**
 * The activity page, as a dialog-styled screen.
 */
public class ActivitiesDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_dialog);
        WebView webView = (WebView) findViewById(R.id.activity_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so it sees the navigation of the first page as well.
        webView.setWebViewClient(new ActivitiesDialogWebClient(this));
        webView.loadUrl(getIntent().getStringExtra("extra_activity_url"));
    }
}
