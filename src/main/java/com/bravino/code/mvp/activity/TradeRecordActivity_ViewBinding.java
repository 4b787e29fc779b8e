/*
 * Connects the activity's annotated view fields to views found by id under a root view, and routes
 * back-button clicks to onViewClicked. unbind later nulls those fields and detaches the listener.
 * Each required lookup fails if its id is absent from the root, so the binding must be built after
 * the content view is set.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class TradeRecordActivity_ViewBinding implements Unbinder {
    private TradeRecordActivity target;
    private android.view.View btnBackView;
    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public TradeRecordActivity_ViewBinding(TradeRecordActivity activity){
        this(activity,activity.getWindow().getDecorView());
    }
    public TradeRecordActivity_ViewBinding(TradeRecordActivity target, View view) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view,R.id.recycler,"field 'recyclerView'", ListView.class);
        // Kept as a plain View field so that unbind can remove the click listener from the same
        // instance.
        btnBackView = Utils.findRequiredView(view,R.id.btn_back,"field 'btn_back' and method 'onViewClicked'");
        target.btn_back = Utils.castView(btnBackView,R.id.btn_back,"field 'btn_back'",ImageView.class);
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // forwarding one to onViewClicked.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.empty_view = Utils.findRequiredViewAsType(view,R.id.empty_view,"field 'empty_view'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(view,R.id.tv_title,"field 'tv_title'",TextView.class);
    }

    @Override
    public void unbind() {
        TradeRecordActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.btn_back = null;
        target.empty_view = null;
        target.tv_title = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
