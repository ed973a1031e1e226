/*
 * Opens the promotional activity page from the home screen when the index data marks it open (open
 * == 1). The page URL is the index base URL followed by the activity's own URL.
 */
package com.ql.maindeer.ui.home;

import android.content.Intent;
import android.view.View;

import com.ql.maindeer.bean.IndexInfoDataAct;
import com.ql.maindeer.listener.OnViewTagClickListener;
import com.ql.maindeer.ui.activity.ActivitiesDialogActivity;

class ActivityClickListener implements OnViewTagClickListener {
    final HomeFragment home;

    ActivityClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it reflects the latest index data stored by IndexInfoCallback.
        IndexInfoDataAct activity = home.indexInfo.getAct();
        
        if (activity != null && activity.getOpen() == 1) {
            Intent actIntent = new Intent(home.getActivity(), ActivitiesDialogActivity.class);
            actIntent.putExtra("extra_activity_url", home.indexInfo.getBase() + activity.getUrl());
            home.getActivity().startActivity(actIntent);
            // Clearing the flag stops refreshUi from opening the same activity page again on later
            // refreshes.
            home.isActivityShown = false;
        }
    }

    @Override
    public void onClickWithTag(View v, String input) {}
}
