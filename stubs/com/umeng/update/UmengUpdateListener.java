/*
 * Stand-in for Umeng update's UmengUpdateListener: the result of an update check (0 an update,
 * 1 none, 3 no answer).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse response);
}
