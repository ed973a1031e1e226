/*
 * Click callback with a plain variant and one carrying a string tag.
 */
package com.ql.maindeer.listener;

import android.view.View;

public interface OnViewTagClickListener {
    void onClickWithTag(View view, String tag);

    void onClick(View view);
}
