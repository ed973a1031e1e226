/*
 * Opens a home grid item. Position 0 opens UnionTaskActivity titled with that item's name; any
 * other position opens the item's URL in WebViewActivity.
 */
package com.ql.maindeer.ui.home;

import android.content.Intent;
import android.view.View;

import com.ql.maindeer.listener.OnPositionClickListener;
import com.ql.maindeer.ui.activity.UnionTaskActivity;
import com.ql.maindeer.ui.activity.WebViewActivity;

class HomeItemClickListener implements OnPositionClickListener {
    final HomeFragment home;
    
    HomeItemClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPositionClick(View v, int position) {
        Intent intent;
        
        // A null list ignores the click; otherwise the position indexes straight into home.menus,
        // so it must lie within the list last given to the adapter.
        if (home.menus != null) {
            intent = new Intent();

            if (position == 0) {
                intent.setClass(home.getActivity(), UnionTaskActivity.class);
                intent.putExtra("extra_title", home.menus.get(position).getName());
                // This one is started through the fragment, while the web page below is started
                // through the host activity.
                home.startActivity(intent);
            } else {
                String url = home.menus.get(position).getUrl();
                intent.setClass(home.getActivity(), WebViewActivity.class);
                intent.putExtra("extra_web_url", url);
                home.getActivity().startActivity(intent);
            }
        }
    }
}
