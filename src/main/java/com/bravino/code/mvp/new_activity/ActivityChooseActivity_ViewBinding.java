/*
 * Connects ActivityChooseActivity's four @BindView fields to their views and routes each view's
 * clicks to onViewClicked when ButterKnife.bind runs. Every bound view here is clickable, so each
 * is looked up, cast to its field type, kept in a field and given a debouncing listener. unbind
 * clears the fields, detaches all four listeners and drops the target, after which a second call
 * throws.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ActivityChooseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which makes a repeated unbind fail fast.
     */
    private ActivityChooseActivity target;

    /**
     * One reference per clickable view, held only so unbind can remove its listener.
     */
    private View view2131231265;

    private View view2131230778;

    private View view2131230851;

    private View view2131230894;

    @UiThread
    public ActivityChooseActivity_ViewBinding(ActivityChooseActivity target) {
        // Searches from the decor view, so setContentView must run before binding, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityChooseActivity_ViewBinding(final ActivityChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; castView then checks the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
        target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
        view2131231265 = view;
        // Each listener ignores a click that follows too closely on one it has handled, so a
        // double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClicked, which tells them apart by view
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_list, "field 'activityList' and method 'onViewClicked'");
        target.activityList = Utils.castView(view, R.id.activity_list, "field 'activityList'", TextView.class);
        view2131230778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activity, "field 'btnActivity' and method 'onViewClicked'");
        target.btnActivity = Utils.castView(view, R.id.btn_activity, "field 'btnActivity'", Button.class);
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_redpackage, "field 'btnRedPackage' and method 'onViewClicked'");
        target.btnRedPackage = Utils.castView(view, R.id.btn_redpackage, "field 'btnRedPackage'", Button.class);
        view2131230894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityChooseActivity target = this.target;
        // A second unbind throws rather than silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBreak = null;
        target.activityList = null;
        target.btnActivity = null;
        target.btnRedPackage = null;

        // Detaching the listeners drops the views' references to the activity through the
        // anonymous listeners.
        view2131231265.setOnClickListener(null);
        view2131231265 = null;
        view2131230778.setOnClickListener(null);
        view2131230778 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
    }
}
