/*
 * Long-click callback that receives the view and its item position.
 */
package com.ql.maindeer.listener;

import android.view.View;

public interface OnPositionLongClickListener {
    void onPositionLongClick(View view, int position);
}
