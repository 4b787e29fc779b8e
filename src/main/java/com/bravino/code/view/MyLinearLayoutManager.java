package com.bravino.code.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Vertical LinearLayoutManager for lists whose data is replaced while they may be scrolling or
 * laying out (list refreshes, nested lists in adapter rows). When the adapter was changed without
 * a matching notify call, RecyclerView throws "Inconsistency detected" from layout; this manager
 * logs that and skips the layout pass instead of crashing, and the next notify lays the list out
 * again.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "MyLinearLayoutManager";

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: adapter changed without notify", e);
        }
    }

    /**
     * Predictive animations need the pre-layout positions that the case above may lack.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
