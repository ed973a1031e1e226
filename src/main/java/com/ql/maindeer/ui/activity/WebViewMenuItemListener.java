/*
 * Handles the WebView activity's context menu: the item whose title matches the save-image string
 * starts a SaveImageTask, and returning false leaves any other item unconsumed.
 */
package com.ql.maindeer.ui.activity;

import android.view.MenuItem;

import com.ql.maindeer.R;

class WebViewMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final WebViewActivity activity;

    WebViewMenuItemListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().equals(this.activity.getString(R.string.str_save_image))) {
            new SaveImageTask(this.activity).execute(new String[0]);
            return true;
        }
        return false;
    }
}
