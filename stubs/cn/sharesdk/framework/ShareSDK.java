/*
 * Stand-in for ShareSDK (cn.sharesdk): the social platforms themselves cannot be had; a platform
 * here completes each share with the parameters it was given.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
