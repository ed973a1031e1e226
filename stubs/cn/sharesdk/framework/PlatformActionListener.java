/*
 * Stand-in for ShareSDK's PlatformActionListener: told when a share completes, with the
 * parameters that were shared.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);
}
