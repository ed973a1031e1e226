/*
 * Routes the bind dialog's buttons to HomeFragment.bindAccount. A plain click sends id "0" with
 * type 0; a click carrying the entered text sends that text with type 1.
 */
package com.ql.maindeer.ui.home;

import android.view.View;

import com.ql.maindeer.listener.OnViewTagClickListener;

class BindActionListener implements OnViewTagClickListener {
    final HomeFragment home;
    
    BindActionListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.bindAccount("0", 0);
    }

    @Override
    public void onClickWithTag(View v, String input) {
        home.bindAccount(input, 1);
    }
}
