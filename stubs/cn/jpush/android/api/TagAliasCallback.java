/*
 * Stand-in for the JPush Android client's TagAliasCallback: the outcome of setAliasAndTags
 * (0 is success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
