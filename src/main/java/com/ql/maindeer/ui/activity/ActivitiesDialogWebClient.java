/*
 * Makes every link followed inside the dialog's WebView load in that same WebView instead of
 * leaving it.
 */
package com.ql.maindeer.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivitiesDialogWebClient extends WebViewClient {
    final ActivitiesDialogActivity activity;

    ActivitiesDialogWebClient(ActivitiesDialogActivity activitiesDialogActivity) {
        this.activity = activitiesDialogActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webview.loadUrl(url);
        // Returning true tells the WebView that this method has handled the URL itself.
        return true;
    }
}
