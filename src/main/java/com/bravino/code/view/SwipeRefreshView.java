package com.bravino.code.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bravino.code.R;

/**
 * SwipeRefreshLayout around a ListView that adds "pull up to load more": when the user drags the
 * list upwards while its last row is visible (or a fling reaches the last row after such a drag),
 * a "loading" footer row is added and {@link OnLoadMoreListener#onLoadMore()} is called once.
 * The caller ends loading with {@link #setLoading(boolean) setLoading(false)}, which removes the
 * footer. Load-more does not start while a refresh or another load is running.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    private final int mScaledTouchSlop;
    private final View mFooterView;
    private ListView mListView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mIsLoading;
    private boolean mFooterAdded;
    /** Y of the finger at ACTION_DOWN and at the latest move. */
    private float mDownY;
    private float mLastY;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooterView = LayoutInflater.from(context).inflate(R.layout.widget_swipe_refresh_footer, null, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list is the content child; it is looked up once, after it was inflated into place.
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    mListView = (ListView) child;
                    setListViewOnScroll();
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = ev.getY();
                if (canLoadMore()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Load-more starts on an upward drag of at least the touch slop, with the list's last row
     * visible, a listener set and no refresh or load already running.
     */
    private boolean canLoadMore() {
        boolean pulledUp = (mDownY - mLastY) >= mScaledTouchSlop;
        boolean atBottom = false;
        if (mListView != null) {
            ListAdapter adapter = mListView.getAdapter();
            atBottom = adapter != null && adapter.getCount() > 0
                    && mListView.getLastVisiblePosition() == adapter.getCount() - 1;
        }
        return pulledUp && atBottom && mOnLoadMoreListener != null && !mIsLoading && !isRefreshing();
    }

    private void loadData() {
        setLoading(true);
        mOnLoadMoreListener.onLoadMore();
    }

    private void setListViewOnScroll() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A fling that started with an upward drag reaches the end here.
                if (canLoadMore()) {
                    loadData();
                }
            }
        });
    }

    /**
     * Shows (true) or removes (false) the loading footer and marks the load as running or done.
     */
    public void setLoading(boolean loading) {
        mIsLoading = loading;
        if (mListView == null) {
            return;
        }
        if (loading) {
            if (!mFooterAdded) {
                mListView.addFooterView(mFooterView, null, false);
                mFooterAdded = true;
            }
        } else {
            if (mFooterAdded) {
                mListView.removeFooterView(mFooterView);
                mFooterAdded = false;
            }
            // The next load needs a new upward drag.
            mDownY = 0;
            mLastY = 0;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Called when the user pulls up at the end of the list.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
