/*
 * Binds ReceivableCodeActivity's views on top of the toolbar bindings made by
 * ToolbarBaseActivity_ViewBinding. super binds first. Then the title, scan button, list, refresh
 * layout, header text and empty view are found under source and stored in the activity. Only the
 * scan button gets a debounced listener, which forwards to onClick. unbind clears these fields and
 * that listener before calling super.unbind.
 */
package com.bravino.code.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ReceivableCodeActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private ReceivableCodeActivity target;

    /**
     * The scan button, kept so unbind can remove its listener.
     */
    private View view7f090080;

    public ReceivableCodeActivity_ViewBinding(ReceivableCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceivableCodeActivity_ViewBinding(final ReceivableCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_scan_code, "field 'btnScanCode' and method 'onClick'");
        target.btnScanCode = Utils.castView(view, R.id.btn_scan_code, "field 'btnScanCode'", Button.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlvCodeList = Utils.findRequiredViewAsType(source, R.id.rlv_code_list, "field 'rlvCodeList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvHadCode = Utils.findRequiredViewAsType(source, R.id.tv_had_code, "field 'tvHadCode'", TextView.class);
        // empty_view is used only as a plain View, so it is found without a cast.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        ReceivableCodeActivity target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnScanCode = null;
        target.rlvCodeList = null;
        target.refreshLayout = null;
        target.tvHadCode = null;
        target.empty_view = null;

        view7f090080.setOnClickListener(null);
        view7f090080 = null;

        // The base bindings are released last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
