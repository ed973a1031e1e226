/*
 * Shows a page in a WebView with JavaScript on, WebViewNavigationClient handling navigation, and a
 * ShareBridge exposed to scripts. A long press on an image stores its URL in linkUrl and adds a
 * save item whose WebViewMenuItemListener acts on it. A page's share request is parsed on the UI
 * thread and sent to the ShareHelper method chosen by its platform number. onComplete then toasts
 * success with the platform's name.
 */
package com.ql.maindeer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ql.maindeer.R;
import com.ql.maindeer.bean.WebJSDataPAB;
import com.ql.maindeer.network.JsonUtils;
import com.ql.maindeer.sdk.ShareHelper;
import com.ql.maindeer.ui.activity.base.BaseActivity;

import java.util.HashMap;

/**
 * Shows extra_web_url. A long press on an image offers to save it; pages share through the
 * JavaScript interface "android".
 */
public class WebViewActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Holds this activity for the toast in onComplete.
     */
    Context context;
    /** The pressed image's URL, for SaveImageTask. */
    String linkUrl;
    /** True while the first page loads. */
    boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        context = this;
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Images from the network do not load while this stays true.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewNavigationClient(this));
        // Scripts call this as window.android.share(json); only methods marked
        // @JavascriptInterface are visible to them.
        webView.addJavascriptInterface(new ShareBridge(), "android");
        // Without this registration, a long press on the WebView would not reach
        // onCreateContextMenu.
        registerForContextMenu(webView);
        // Raised before loadUrl, so it is already true when the first page starts loading.
        active = true;
        webView.loadUrl(getIntent().getStringExtra("extra_web_url"));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The hit test describes what the last touch landed on; for both image types getExtra
        // gives the image URL.
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        // IMAGE_TYPE is a bare image and SRC_IMAGE_ANCHOR_TYPE is an image inside a link. Any
        // other target, such as a text link, adds no item and leaves linkUrl at its previous
        // value.
        if (result != null && (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
            linkUrl = result.getExtra();
            menu.add(getString(R.string.str_save_image)).setOnMenuItemClickListener(new WebViewMenuItemListener(this));
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Toast.makeText(context, getString(R.string.str_share_done) + " " + platform.getName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * A page's share request: WebJSDataPAB as JSON, b naming the platform in ShareHelper's order.
     */
    class ShareBridge {

        @JavascriptInterface
        public void share(final String json) {
            // Bridge calls arrive on a WebView background thread, so the share is moved to the UI
            // thread before it touches the activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // For example, JSON with "b":3 goes to shareToQQ; any b outside 0 to 5
                        // falls to the default branch and nothing is shared.
                        WebJSDataPAB pab = JsonUtils.fromJson(WebJSDataPAB.class, json);
                        switch (pab.getB()) {
                            case 0:
                                ShareHelper.shareToQZone(pab, WebViewActivity.this);
                                break;
                            case 1:
                                ShareHelper.shareToTencentWeibo(pab, WebViewActivity.this);
                                break;
                            case 2:
                                ShareHelper.shareToSinaWeibo(pab, WebViewActivity.this);
                                break;
                            case 3:
                                ShareHelper.shareToQQ(pab, WebViewActivity.this);
                                break;
                            case 4:
                                ShareHelper.shareToWechat(pab, WebViewActivity.this);
                                break;
                            case 5:
                                ShareHelper.shareToWechatMoments(pab, WebViewActivity.this);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        // Bad JSON, or a parse result of null whose getB then throws, lands here.
                        // The exception is only printed and the page gets no reply.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
