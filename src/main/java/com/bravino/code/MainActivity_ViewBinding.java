/*
 * Binds views in the activity's view tree to MainActivity's fields and routes clicks back to it.
 * The constructor looks up four radio buttons and a relative layout by id, stores them on the
 * activity, and gives each radio button a debouncing click listener that calls onViewClicked.
 * unbind later clears those fields and listeners. Each binding may be unbound only once.
 */
package com.bravino.code;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * MainActivity ViewBinding
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here means the bindings are gone and a second unbind throws.
     */
    private MainActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners after the activity's
     * own fields are already nulled.
     */
    private View rbHomeView;
    private View rbcheckbillView;
    private View rbinformationView;
    private View rbMeView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, and castView then
        // requires the view to be a RadioButton.
        view = Utils.findRequiredView(source, R.id.rbHome, "field 'rbHome' and method 'onViewClicked'");
        target.rbHome = Utils.castView(view, R.id.rbHome, "field 'rbHome'", RadioButton.class);
        rbHomeView = view;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // fast double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four buttons share this handler, so onViewClicked must tell them apart by
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbcheckbill, "field 'rbcheckbill' and method 'onViewClicked'");
        target.rbcheckbill = Utils.castView(view, R.id.rbcheckbill, "field 'rbcheckbill'", RadioButton.class);
        rbcheckbillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbinformation, "field 'rbinformation' and method 'onViewClicked'");
        target.rbinformation = Utils.castView(view, R.id.rbinformation, "field 'rbinformation'", RadioButton.class);
        rbinformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbMe, "field 'rbMe' and method 'onViewClicked'");
        target.rbMe = Utils.castView(view, R.id.rbMe, "field 'rbMe'", RadioButton.class);
        rbMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout is only bound, with no listener, so no view is kept for it and unbind just
        // nulls the activity field.
        target.rlStateContent = Utils.findRequiredViewAsType(source, R.id.rl_state_content, "field 'rlStateContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before clearing the field, so the activity's fields can still be
        // nulled through it.
        MainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbHome = null;
        target.rbcheckbill = null;
        target.rbinformation = null;
        target.rbMe = null;
        target.rlStateContent = null;
        // Listeners are removed through the saved views because the activity fields were set to
        // null above.
        rbHomeView.setOnClickListener(null);
        rbHomeView = null;
        rbcheckbillView.setOnClickListener(null);
        rbcheckbillView = null;
        rbinformationView.setOnClickListener(null);
        rbinformationView = null;
        rbMeView.setOnClickListener(null);
        rbMeView = null;
    }
}
