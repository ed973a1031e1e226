/*
 * Stand-in for Umeng update's UmengDialogButtonListener: the button pressed in the update dialog
 * (5 update, 6 not now).
 */
package com.umeng.update;

public interface UmengDialogButtonListener {

    void onClick(int status);
}
