/*
 * Binds AddCommodityGuideActivity's seven view fields to views under a root view. Clicks on
 * img_break and nextTv are wired to onViewClicked through debounced listeners, the only two views
 * given listeners. unbind clears all the fields, detaches those two listeners and may run only
 * once.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddCommodityGuideActivity_ViewBinding implements Unbinder {
    private AddCommodityGuideActivity target;
    private View imgBreakView;
    private View nextTvView;

    /**
     * Searches the window's decor view, so it must run after the layout is inflated. Otherwise the
     * first required lookup throws.
     */
    public AddCommodityGuideActivity_ViewBinding(AddCommodityGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing under source or the view has another type. topbarLy
     * must be an AutoRelativeLayout and guideIv an ImageView, which onCreate resizes right after
     * binding.
     */
    public AddCommodityGuideActivity_ViewBinding(final AddCommodityGuideActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
        target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
        imgBreakView = view;
        // The debounce flag is shared by all debounced listeners, so a fast second tap on either
        // view is dropped while the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.topbarLy = Utils.findRequiredViewAsType(source, R.id.topbarLy, "field 'topbarLy'", AutoRelativeLayout.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.guideIv = Utils.findRequiredViewAsType(source, R.id.guideIv, "field 'guideIv'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", Button.class);
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy and the early null of this.target make a second unbind throw
        // IllegalStateException.
        AddCommodityGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBreak = null;
        target.tvTittle = null;
        target.topbarLy = null;
        target.descTv = null;
        target.guideIv = null;
        target.scrollView = null;
        target.nextTv = null;

        // Only the two views with click listeners are detached, because the other five fields
        // never had a listener.
        imgBreakView.setOnClickListener(null);
        imgBreakView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
    }
}
