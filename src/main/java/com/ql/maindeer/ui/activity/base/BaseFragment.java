package com.ql.maindeer.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ql.maindeer.QLApplication;

/**
 * Fragment base: subclasses inflate rootView, then look their views up in initViews and fill them
 * in initData.
 */
public abstract class BaseFragment extends Fragment {

    protected QLApplication app;
    protected Activity activity;
    public Context context;
    protected View rootView;

    public BaseFragment() {
    }

    public BaseFragment(QLApplication app, Activity activity, Context context) {
        this.app = app;
        this.activity = activity;
        this.context = context;
    }

    /**
     * A view of rootView, or of the activity when rootView does not hold it.
     */
    protected View findView(int id) {
        View view = rootView == null ? null : rootView.findViewById(id);
        if (view == null && getActivity() != null) {
            view = getActivity().findViewById(id);
        }
        return view;
    }

    protected abstract void initViews();

    protected abstract void initData();
}
