/*
 * Click callback that also receives the clicked item's position.
 */
package com.ql.maindeer.listener;

import android.view.View;

public interface OnPositionClickListener {
    /**
     * 带位置的点击事件.
     */
    void onPositionClick(View view, int position);
}
