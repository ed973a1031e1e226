/*
 * Stand-in for Umeng update's UpdateConfig.
 */
package com.umeng.update;

public class UpdateConfig {

    /** Nothing here logs, so there is no debug output to switch. */
    public static void setDebug(boolean debug) {
    }
}
