/*
 * Wires NewMemberInchargFrament to its layout in ButterKnife's generated style. The constructor
 * stores eight views in the fragment's fields and gives three of them a debouncing listener that
 * forwards to onViewClicked. unbind, allowed once, nulls those fields and removes the three
 * listeners.
 */
package com.bravino.code.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoLinearLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class NewMemberInchargFrament_ViewBinding implements Unbinder {
    private NewMemberInchargFrament target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View tvYesterdayView;
    private View tvLast7dayView;
    private View tvLas30dayView;

    @UiThread
    public NewMemberInchargFrament_ViewBinding(final NewMemberInchargFrament target, View source) {
        this.target = target;

        View view;
        // The required lookup throws IllegalStateException naming the quoted field if the id is
        // missing, and castView throws if the view is not a TextView. Either way, a layout
        // mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
        target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        tvYesterdayView = view;
        // All three listeners call the same onViewClicked, which tells the buttons apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_last7day, "field 'tvLast7day' and method 'onViewClicked'");
        target.tvLast7day = Utils.castView(view, R.id.tv_last7day, "field 'tvLast7day'", TextView.class);
        tvLast7dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_las30day, "field 'tvLas30day' and method 'onViewClicked'");
        target.tvLas30day = Utils.castView(view, R.id.tv_las30day, "field 'tvLas30day'", TextView.class);
        tvLas30dayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views only display data, so they are bound typed in one step and need no
        // listener cleanup.
        target.llTimeSerch = Utils.findRequiredViewAsType(source, R.id.ll_time_serch, "field 'llTimeSerch'", AutoLinearLayout.class);
        target.tvAllCusum = Utils.findRequiredViewAsType(source, R.id.tv_all_cusum, "field 'tvAllCusum'", TextView.class);
        target.tvXiaofeibishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeibishu, "field 'tvXiaofeibishu'", TextView.class);
        target.tvPinjunmeibi = Utils.findRequiredViewAsType(source, R.id.tv_pinjunmeibi, "field 'tvPinjunmeibi'", TextView.class);
        target.linecart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linecart'", LineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMemberInchargFrament target = this.target;
        // Throws on a second call. Clearing target first marks the binding as released before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYesterday = null;
        target.tvLast7day = null;
        target.tvLas30day = null;
        target.llTimeSerch = null;
        target.tvAllCusum = null;
        target.tvXiaofeibishu = null;
        target.tvPinjunmeibi = null;
        target.linecart = null;

        // Removing the listeners drops their captured reference to the fragment, so the views no
        // longer keep it reachable.
        tvYesterdayView.setOnClickListener(null);
        tvYesterdayView = null;
        tvLast7dayView.setOnClickListener(null);
        tvLast7dayView = null;
        tvLas30dayView.setOnClickListener(null);
        tvLas30dayView = null;
    }
}
