/*
 * Stand-in for Umeng update's UpdateResponse: the newest version the update server knows.
 */
package com.umeng.update;

public class UpdateResponse {

    final int versionCode;

    UpdateResponse(int versionCode) {
        this.versionCode = versionCode;
    }
}
