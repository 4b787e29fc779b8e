/*
 * Looks up the activity's list, empty label and refresh layout by id and assigns them into its
 * fields, failing if any is absent. It also routes img_break clicks through a debounced listener
 * to onViewClicked. unbind reverses this by nulling those fields and the listener, and a second
 * call throws because target is already cleared.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class DiancanHistoryActivity_ViewBinding implements Unbinder {
    private DiancanHistoryActivity target;
    private View imgBreakView;

    public DiancanHistoryActivity_ViewBinding(DiancanHistoryActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public DiancanHistoryActivity_ViewBinding(final DiancanHistoryActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Kept in a field so unbind can detach its click listener.
        View view = Utils.findRequiredView(source, R.id.img_break, "method 'onViewClicked'");
        this.imgBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DiancanHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.refreshLayout = null;
        this.imgBreakView.setOnClickListener(null);
        this.imgBreakView = null;
    }
}
