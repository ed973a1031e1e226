/*
 * Click callback that passes only the clicked view.
 */
package com.ql.maindeer.listener;

import android.view.View;

public interface OnSimpleClickListener {
    /**
     * 当无参数时的单击.
     */
    void onSingleClick(View view);
}
