package com.ql.maindeer.listener;

import android.view.View;

/**
 * Single click callback; implementers receive only the clicked view.
 */
public interface OnViewClickListener {
    /**
     * 点击事件处理回调
     *
     * @param view 被点击的view
     */
    void onClick(View view);
}
