/*
 * Binds the views of a fragment's layout to the fields of a Homefragment and routes taps on
 * fourteen views to its onViewClicked. The constructor looks up every view in the given root,
 * casts it where a type is needed, stores it on the target and, for clickable views, also keeps it
 * in a field here. All fourteen click listeners forward the tapped View, so the fragment must tell
 * sources apart by id. unbind undoes both halves: it clears the target's view fields and detaches
 * each stored listener. It can run only once per binding.
 */
package com.bravino.code.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.view.alipayrefresh.APHeaderView;

public class Homefragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled in; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private Homefragment target;
    /**
     * The View fields from here on exist only so unbind can remove the click listeners; several of
     * them have no matching field on the target, so these are their only references.
     */
    private View rbGatherView;
    private View rbChargeView;
    private View rbCheckView;
    private View rbrefundView;
    private View ivRefundView;
    private View ivCheckView;
    private View ivCharingView;
    private View ivGatherView;
    private View rbOrderView;
    private View rbPointView;
    private View rbPeriodView;
    private View rbSoftwareView;
    private View rbRoutineView;
    private View rbFireView;

    /**
     * Every lookup is required, so a layout lacking any listed id fails here with an exception
     * naming the field or method in the description string, before any later view is bound.
     */
    public Homefragment_ViewBinding(final Homefragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the error message when the id is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.rbGather, "field 'rbGather' and method 'onViewClicked'");
        // castView checks that the found view is a RadioButton and fails with the same kind of
        // descriptive error if it is not.
        target.rbGather = Utils.castView(view, R.id.rbGather, "field 'rbGather'", RadioButton.class);
        rbGatherView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // pending, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, which is why unbind has to detach it
                // rather than just null the field.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbCharge, "field 'rbCharge' and method 'onViewClicked'");
        target.rbCharge = Utils.castView(view, R.id.rbCharge, "field 'rbCharge'", RadioButton.class);
        rbChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbCheck, "field 'rbCheck' and method 'onViewClicked'");
        target.rbCheck = Utils.castView(view, R.id.rbCheck, "field 'rbCheck'", RadioButton.class);
        rbCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbrefund, "field 'rbrefund' and method 'onViewClicked'");
        target.rbrefund = Utils.castView(view, R.id.rbrefund, "field 'rbrefund'", RadioButton.class);
        rbrefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five are bound as plain View with no cast, so any view type in the layout is
        // accepted.
        target.vTitleBigMask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'vTitleBigMask'");
        target.vToolbarSmallMask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'vToolbarSmallMask'");
        target.vToolbarNormalMask = Utils.findRequiredView(source, R.id.v_toolbar_normal_mask, "field 'vToolbarNormalMask'");
        target.includeToolbarNormal = Utils.findRequiredView(source, R.id.include_toolbar_normal, "field 'includeToolbarNormal'");
        target.includeToolbarSmall = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'includeToolbarSmall'");
        // findRequiredViewAsType does the lookup and the type check in one step; a mismatch such
        // as a non-RecyclerView at this id throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alipay_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.alipay_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.alipay_header, "field 'mHeaderView'", APHeaderView.class);
        target.tvSmallName = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'tvSmallName'", TextView.class);
        target.tvLargeName = Utils.findRequiredViewAsType(source, R.id.tv_name_large, "field 'tvLargeName'", TextView.class);
        target.mIvOrderQuery = Utils.findRequiredViewAsType(source, R.id.iv_order_query, "field 'mIvOrderQuery'", ImageView.class);
        target.mIvIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'mIvIntegral'", ImageView.class);
        target.mIvInstallment = Utils.findRequiredViewAsType(source, R.id.iv_installment, "field 'mIvInstallment'", ImageView.class);
        target.mIvLoan = Utils.findRequiredViewAsType(source, R.id.iv_loan, "field 'mIvLoan'", ImageView.class);
        // From here on the views get only a click handler; nothing is stored on the target, so the
        // fragment reaches them only through the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_refund, "method 'onViewClicked'");
        ivRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "method 'onViewClicked'");
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_charing, "method 'onViewClicked'");
        ivCharingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gather, "method 'onViewClicked'");
        ivGatherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rb-prefixed ids from here on are also click-only, unlike the four RadioButtons bound
        // as fields at the top.
        view = Utils.findRequiredView(source, R.id.rbOrder, "method 'onViewClicked'");
        rbOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbPoint, "method 'onViewClicked'");
        rbPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbPeriod, "method 'onViewClicked'");
        rbPeriodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbSoftware, "method 'onViewClicked'");
        rbSoftwareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbRoutine, "method 'onViewClicked'");
        rbRoutineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbFire, "method 'onViewClicked'");
        rbFireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Homefragment target = this.target;
        // A binding is single-use: a second call finds target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first means that even if a later step throws, a
        // retry still reports the binding as cleared.
        this.target = null;

        // Each field set in the constructor is reset, so code touching them after unbind sees null
        // rather than a stale view.
        target.rbGather = null;
        target.rbCharge = null;
        target.rbCheck = null;
        target.rbrefund = null;
        target.vTitleBigMask = null;
        target.vToolbarSmallMask = null;
        target.vToolbarNormalMask = null;
        target.includeToolbarNormal = null;
        target.includeToolbarSmall = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mHeaderView = null;
        target.tvSmallName = null;
        target.tvLargeName = null;
        target.mIvOrderQuery = null;
        target.mIvIntegral = null;
        target.mIvInstallment = null;
        target.mIvLoan = null;

        // Removing each listener breaks the view-to-fragment link held by the captured target; the
        // stored View is then dropped too.
        rbGatherView.setOnClickListener(null);
        rbGatherView = null;
        rbChargeView.setOnClickListener(null);
        rbChargeView = null;
        rbCheckView.setOnClickListener(null);
        rbCheckView = null;
        rbrefundView.setOnClickListener(null);
        rbrefundView = null;
        ivRefundView.setOnClickListener(null);
        ivRefundView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        ivCharingView.setOnClickListener(null);
        ivCharingView = null;
        ivGatherView.setOnClickListener(null);
        ivGatherView = null;
        rbOrderView.setOnClickListener(null);
        rbOrderView = null;
        rbPointView.setOnClickListener(null);
        rbPointView = null;
        rbPeriodView.setOnClickListener(null);
        rbPeriodView = null;
        rbSoftwareView.setOnClickListener(null);
        rbSoftwareView = null;
        rbRoutineView.setOnClickListener(null);
        rbRoutineView = null;
        rbFireView.setOnClickListener(null);
        rbFireView = null;
    }
}
