/*
 * Routes navigation in WebViewActivity. http and https links load in the same WebView, and other
 * links with a scheme go to an external ACTION_VIEW intent. A file URL closes the activity
 * whenever its active flag is false. onPageFinished clears that flag after every page, so only a
 * load made while the flag is still true is spared.
 */
package com.ql.maindeer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewNavigationClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewNavigationClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
            if (!this.activity.active && url.contains("file:///")) {
                this.activity.finish();
            } else if (url.contains("://")) {
                try {
                    // If no app can handle the scheme, the exception is printed and the link is
                    // dropped.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        if (!this.activity.active && url.contains("file:///")) {
            this.activity.finish();
        }
        this.activity.active = false;
        super.onPageFinished(view, url);
    }

}
