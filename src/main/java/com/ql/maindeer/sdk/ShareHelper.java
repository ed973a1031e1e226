/*
 * Each method maps a WebJSDataPAB onto one ShareSDK platform's ShareParams and starts the share,
 * with results going to the given listener. The value from getA picks the kind of share: 0
 * webpage, 1 image, 2 plain text. Any other value keeps only the fields set before the switch.
 * getC, getD, getE and getF supply the title, text, image URL and link. For the image case, every
 * platform takes the image from the link value, not the image URL.
 */
package com.ql.maindeer.sdk;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ql.maindeer.bean.WebJSDataPAB;

/**
 * 分享工具类
 */
public class ShareHelper {
    private static final String TAG = ShareHelper.class.getSimpleName();

    public static void shareToQZone(WebJSDataPAB pab, PlatformActionListener listener) {
        int shareType = pab.getA();
        pab.getB();
        String title = pab.getC();
        String text = pab.getD();
        String imageUrl = pab.getE();
        String url = pab.getF();
        pab.getG();

        QZone.ShareParams sp = new QZone.ShareParams();
        // Site name and site URL are fixed for every QZone share, whatever the type.
        sp.setSite("示例站点");
        sp.setSiteUrl("www.demo-site.example");
        switch (shareType) {  // share type
            case 0: // webpage
                sp.setText(text);
                sp.setTitle(title);
                sp.setTitleUrl(url);
                sp.setImageUrl(imageUrl);
                break;
            case 1: // image
                sp.setText(text);
                // Image shares use the link value as the image address and send no title.
                sp.setImageUrl(url);
                break;
            case 2: // plain
                sp.setText(text);
                sp.setTitle(title);
                sp.setTitleUrl(url);
                break;
        }
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        // The listener is attached before share so the platform's callbacks reach the caller.
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
    }

    public static void shareToTencentWeibo(WebJSDataPAB pab, PlatformActionListener listener) {
        int shareType = pab.getA();
        pab.getB();
        pab.getC();
        String text = pab.getD();
        String imageUrl = pab.getE();
        String url = pab.getF();
        pab.getG();

        TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
        // By default the text is only the link. Type 2 and unknown types keep that, and type 1
        // keeps it too, with the link also used as the image.
        sp.setText(url); // url direct
        switch (shareType) {  // share type
            case 0: // webpage
                // Webpage shares join text and link with one space, e.g. "Hi" and "u" give "Hi u".
                sp.setText(text + " " + url);
                sp.setImageUrl(imageUrl);
                break;
            case 1: // image
                sp.setImageUrl(url);
                break;
            case 2: // plain
                sp.setText(url); // url
                break;
        }
        Platform plat = ShareSDK.getPlatform(TencentWeibo.NAME);
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
    }

    public static void shareToSinaWeibo(WebJSDataPAB pab, PlatformActionListener listener) {
        int shareType = pab.getA();
        pab.getB();
        pab.getC();
        String text = pab.getD();
        String imageUrl = pab.getE();
        String url = pab.getF();
        pab.getG();

        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        // Text is set before the switch so webpage and image shares keep it; type 2 then
        // overwrites it with the link.
        sp.setText(text);
        switch (shareType) {  // share type
            case 0: // webpage
                sp.setImageUrl(imageUrl);
                sp.setUrl(url);
                break;
            case 1: // image
                sp.setImageUrl(url);
                break;
            case 2: // plain
                sp.setText(url); // url
                break;
        }
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
    }

    public static void shareToQQ(WebJSDataPAB pab, PlatformActionListener listener) {
        int shareType = pab.getA();
        pab.getB();
        String title = pab.getC();
        String text = pab.getD();
        String imageUrl = pab.getE();
        String url = pab.getF();
        pab.getG();

        QQ.ShareParams sp = new QQ.ShareParams();
        // Only types 0 and 1 set anything here; type 2 and other values leave the QQ params empty.
        switch (shareType) {  // share type
            case 0: // webpage
                sp.setTitle(title);
                sp.setTitleUrl(url);
                sp.setText(text);
                sp.setImageUrl(imageUrl);
                break;
            case 1: // image
                // Image shares take the link value as the image and set no text or title.
                sp.setImageUrl(url);
                break;
        }
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
    }

    public static void shareToWechat(WebJSDataPAB pab, PlatformActionListener listener) {
        int shareType = pab.getA();
        pab.getB();
        String title = pab.getC();
        String text = pab.getD();
        String imageUrl = pab.getE();
        String url = pab.getF();
        pab.getG();

        Wechat.ShareParams sp = new Wechat.ShareParams();
        // Title and text are set for every type; type 2 then replaces the text with the link.
        sp.setTitle(title);
        sp.setText(text);
        switch (shareType) {  // share type
            case 0: // webpage
                sp.setUrl(url);
                sp.setImageUrl(imageUrl);
                // The share type tells Wechat how to render the content; an unknown type leaves it
                // unset.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case 1: // image
                sp.setImageUrl(url); // 网络地址
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case 2: // plain
                sp.setText(url);
                sp.setShareType(Platform.SHARE_TEXT);
                break;
        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
    }

    public static void shareToWechatMoments(WebJSDataPAB pab, PlatformActionListener listener) {
        int shareType = pab.getA();
        pab.getB();
        String title = pab.getC();
        String text = pab.getD();
        String imageUrl = pab.getE();
        String url = pab.getF();
        pab.getG();

        // Same mapping as shareToWechat, aimed at the Wechat Moments platform.
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        switch (shareType) {  // share type
            case 0: // webpage
                sp.setUrl(url);
                sp.setImageUrl(imageUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case 1: // image
                sp.setImageUrl(url); // 网络地址
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case 2: // plain
                sp.setText(url);
                sp.setShareType(Platform.SHARE_TEXT);
                break;
        }
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(listener);
        // 执行图文分享
        plat.share(sp);
    }

}
