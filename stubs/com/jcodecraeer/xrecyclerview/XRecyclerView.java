/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview): a RecyclerView with one header row
 * above its items, spanning a grid, and pull-to-refresh. g(View) adds the header, a pull down at
 * the top calls LoadingListener.onRefresh, s() ends the refresh.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class XRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = 10000;
    private static final float PULL_DISTANCE = 100;

    private View header;
    private LoadingListener loadingListener;
    private boolean refreshing;
    private float pullStartY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * This stand-in draws no refresh indicator and has no load-more row, so the indicator's style
     * and arrow and the load-more switch change nothing.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /** Adds the header row. */
    public void g(View view) {
        this.header = view;
    }

    /** Ends the refresh. */
    public void s() {
        refreshing = false;
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return header != null && position == 0 ? grid.getSpanCount() : 1;
                }
            });
        }
        super.setAdapter(new HeaderAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = canScrollVertically(-1) ? -1 : e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A refresh starts only when a touch that began with the list at its top ends more
                // than 100 pixels lower; unlike XRecyclerView, no refresh header is dragged into
                // view meanwhile.
                if (pullStartY >= 0 && e.getY() - pullStartY > PULL_DISTANCE && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                pullStartY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * This stub never calls onLoadMore, while XRecyclerView calls it when the list is scrolled to
     * its last item with loading more enabled.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The header as row 0, then the wrapped adapter's items. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int offset() {
            return header == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? TYPE_HEADER : inner.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= offset()) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + offset();
        }
    }
}
