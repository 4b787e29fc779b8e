/*
 * Binds MenPiaoFragment's three @BindView fields from a view tree and clears them again. The
 * constructor looks up each id in the source view and throws if a view is missing, or if the list
 * or refresh layout has the wrong type. unbind nulls those fields and can run only once.
 */
package com.bravino.code.mvp.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class MenPiaoFragment_ViewBinding implements Unbinder {
    private MenPiaoFragment target;

    @UiThread
    public MenPiaoFragment_ViewBinding(MenPiaoFragment target, View source) {
        this.target = target;

        target.stickylist = Utils.findRequiredViewAsType(source, R.id.stickylist_1, "field 'stickylist'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srfv, "field 'srl'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        MenPiaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stickylist = null;
        target.srl = null;
        target.empty_view = null;
    }
}
