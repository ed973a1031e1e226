/*
 * Stand-in for ShareSDK's TencentWeibo platform (see cn.sharesdk.framework.ShareSDK).
 */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {

    public static final String NAME = "TencentWeibo";

    public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
    }
}
