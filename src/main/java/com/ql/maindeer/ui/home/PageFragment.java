/*
 * Shows one page of an image guide. newInstance stores a layout id and a page position in the
 * arguments, and onCreate reads them back. onCreateView inflates that layout, and once the
 * activity exists the page's ImageView is given the guide image for its position.
 */
package com.ql.maindeer.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ql.maindeer.R;
import com.ql.maindeer.ui.activity.base.BaseFragment;

public class PageFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate; both stay 0 when no arguments carry "layoutResId".
     */
    private int layoutResId, position;
    private ImageView image;
    /**
     * Indexed by position, so position must be 0 to 3; e.g. position 2 shows guide_3.
     */
    private int[] images = new int[] { R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3,
            R.mipmap.guide_4 };

    public static PageFragment newInstance(int layoutResId, int position) {
        PageFragment pageFragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutResId", layoutResId);
        bundle.putInt("position", position);
        // Passed through the argument Bundle rather than fields so the values survive when the
        // system recreates the fragment.
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position is only read when layoutResId is present, since newInstance always puts both.
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResId, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before initData, which uses the ImageView found there.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        // The layout passed in must contain an ImageView with the id guide_page_image.
        image = (ImageView) rootView.findViewById(R.id.guide_page_image);
    }

    @Override
    protected void initData() {
        image.setImageResource(images[position]);
    }
}
