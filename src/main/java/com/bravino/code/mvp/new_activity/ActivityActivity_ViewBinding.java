/*
 * Connects ActivityActivity's @BindView fields and @OnClick methods to the views of its layout
 * when ButterKnife.bind runs. The constructor looks up each id under the source view, casts it to
 * the field's type and, for the back arrow and both filter rows, installs a debouncing click
 * listener that forwards to the activity's handler. unbind reverses this: it clears every field
 * and listener, and the three held view references exist so their listeners can be removed there.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private ActivityActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View view2131231265;

    private View view2131231581;

    private View view2131231587;

    @UiThread
    public ActivityActivity_ViewBinding(ActivityActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set,
        // as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityActivity_ViewBinding(final ActivityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is missing,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onviewClicked'");
        target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
        view2131231265 = view;
        // DebouncingOnClickListener drops a click arriving right after one it has just handled, so
        // a double tap does not open two popups or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back arrow goes to onviewClicked with a lower-case v; the two filter rows go
                // to onViewClicked.
                target.onviewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
        target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", RelativeLayout.class);
        view2131231581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handler use findRequiredViewAsType, which finds and casts in one
        // step.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvType'", TextView.class);
        target.tvChooseManager = Utils.findRequiredViewAsType(source, R.id.tv_choose_namager, "field 'tvChooseManager'", TextView.class);
        target.ivCashierDown = Utils.findRequiredViewAsType(source, R.id.iv_cashier_down, "field 'ivCashierDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llState' and method 'onViewClicked'");
        target.llState = Utils.castView(view, R.id.ll_time, "field 'llState'", RelativeLayout.class);
        view2131231587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvState'", TextView.class);
        target.tvChooseState = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseState'", TextView.class);
        target.ivDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'ivDownState'", ImageView.class);
        target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
        target.arlTop = Utils.findRequiredViewAsType(source, R.id.arl_top, "field 'arlTop'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityActivity target = this.target;
        // A second unbind throws rather than clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBreak = null;
        target.llStaff = null;
        target.tvType = null;
        target.tvChooseManager = null;
        target.ivCashierDown = null;
        target.llState = null;
        target.tvState = null;
        target.tvChooseState = null;
        target.ivDownState = null;
        target.fragmentContent = null;
        target.arlTop = null;

        // Detaching the listeners drops the views' references to the activity through the
        // anonymous listeners.
        view2131231265.setOnClickListener(null);
        view2131231265 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;
        view2131231587.setOnClickListener(null);
        view2131231587 = null;
    }
}
