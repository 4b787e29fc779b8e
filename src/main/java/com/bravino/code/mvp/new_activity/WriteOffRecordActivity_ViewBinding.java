/*
 * Connects WriteOffRecordActivity's view fields to the views in its layout and releases them
 * again. The constructor lets the ToolbarBaseActivity binding fill its own fields first. It then
 * looks up each id in the source view, by default the window's decor view, and assigns each result
 * to the matching field. unbind nulls those fields and then calls the base unbind. Only one unbind
 * is allowed, because the first call clears the target reference.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class WriteOffRecordActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    /**
     * Activity being bound. It is null after unbind, which marks the binding as cleared.
     */
    private WriteOffRecordActivity target;

    @UiThread
    public WriteOffRecordActivity_ViewBinding(WriteOffRecordActivity target) {
        // Using the decor view as the root lets any view in the window be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteOffRecordActivity_ViewBinding(WriteOffRecordActivity target, View source) {
        // The base binding fills the toolbar-level fields before this class assigns its own.
        super(target, source);
        this.target = target;

        // If the view is missing or of another type, the lookup fails with a message naming this
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
        target.tvTodayWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_today_write_off, "field 'tvTodayWriteOff'", TextView.class);
        target.tvHadWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_had_write_off, "field 'tvHadWriteOff'", TextView.class);
        target.rlvWriteOffList = Utils.findRequiredViewAsType(source, R.id.rlv_write_off_list, "field 'rlvWriteOffList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // empty_view is declared as a plain View, so it is fetched without a type check.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");

        target.git_manager = Utils.findRequiredViewAsType(source, R.id.git_manager, "field 'git_manager'", TextView.class);
    }

    @Override
    public void unbind() {
        WriteOffRecordActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvTitle = null;
        target.tvConsumeNum = null;
        target.tvTodayWriteOff = null;
        target.tvHadWriteOff = null;
        target.rlvWriteOffList = null;
        target.refreshLayout = null;
        target.empty_view = null;

        target.git_manager = null;

        // The base fields are released after this class's own fields.
        super.unbind();
    }
}
