/*
 * Pages through four guide fragments in a ViewPager, each built by PageFragment from the same
 * fragment_guide layout and its position. The skip and done buttons share one click handler. It
 * opens MainActivity, copies every extra this screen received, and finishes so that back does not
 * return to the guide.
 */
package com.ql.maindeer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ql.maindeer.R;
import com.ql.maindeer.ui.activity.base.BaseActivity;
import com.ql.maindeer.ui.home.PageFragment;

/**
 * The four guide pages shown after the first login; skip and done lead to the main screen with
 * the extras this screen was given.
 */
public class IntroActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ViewPager pager = (ViewPager) findViewById(R.id.intro_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PageFragment.newInstance(R.layout.fragment_guide, position);
            }

            @Override
            public int getCount() {
                // Must match the number of guide pages; positions run from 0 to 3.
                return 4;
            }
        });
        findViewById(R.id.intro_skip).setOnClickListener(this);
        findViewById(R.id.intro_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // Copies all the launching extras, so values MainActivity reads, such as extra_user_info
        // and alert, arrive unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
