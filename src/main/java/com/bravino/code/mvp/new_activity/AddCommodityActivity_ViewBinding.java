/*
 * Connects an AddCommodityActivity to its inflated layout. The constructor looks up each required
 * view id under a root view and stores the view in the activity's package-visible fields. Clicks
 * are forwarded to onViewClicked, and check changes of three check boxes go to
 * radioButtonCheckChange. A private View field is kept for every view that gets a listener, so
 * unbind can detach exactly those listeners and then null both the activity's fields and its own.
 * Construction must come after the layout is inflated, and unbind may run only once per binding.
 */
package com.bravino.code.mvp.new_activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class AddCommodityActivity_ViewBinding implements Unbinder {
    /**
     * target is the only link back to the activity, and once it is set to null it also marks the
     * binding as already unbound.
     */
    private AddCommodityActivity target;
    /**
     * Each of these fields mirrors a view that has a listener attached. They are kept untyped
     * because unbind needs only setOnClickListener, or setOnCheckedChangeListener after a cast.
     */
    private View delVView;
    private View imgBreakView;
    private View photoBtnView;
    private View zizhuCbView;

    private View diancanCbView;
    private View waisongCbView;

    private View zizhuMenuTvView;
    private View diancanMenuTvView;
    private View waisongMenuTvView;
    private View saomaBtnView;
    private View nextTvView;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView. If it
     * runs earlier, the ids are absent and the first required lookup throws.
     */
    public AddCommodityActivity_ViewBinding(AddCommodityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. findRequiredView throws an IllegalStateException naming the quoted
     * field when the id is not under source, and castView throws when the view has another type. A
     * layout change that drops or retypes any of these views therefore fails here, not later.
     */
    public AddCommodityActivity_ViewBinding(final AddCommodityActivity target, View source) {
        this.target = target;

        target.rootLy = Utils.findRequiredViewAsType(source, R.id.rootLy, "field 'rootLy'", RelativeLayout.class);
        // view is reused as a scratch variable for each view that also needs a listener.
        View view;
        // delV is stored as a plain View with no cast, so its layout element may be of any type.
        view = Utils.findRequiredView(source, R.id.delV, "field 'delV' and method 'onViewClicked'");
        target.delV = view;
        delVView = view;
        // Butter Knife's debounce flag is shared by every DebouncingOnClickListener, so a quick
        // second tap, on this view or any other debounced one, is dropped until the first click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share onViewClicked, which must tell them apart by v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
        target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
        imgBreakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.photoBtn, "field 'photoBtn' and method 'onViewClicked'");
        target.photoBtn = Utils.castView(view, R.id.photoBtn, "field 'photoBtn'", ImageButton.class);
        photoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.commodityNameTv = Utils.findRequiredViewAsType(source, R.id.commodityNameTv, "field 'commodityNameTv'", EditText.class);
        target.saleFeeEt = Utils.findRequiredViewAsType(source, R.id.saleFeeEt, "field 'saleFeeEt'", EditText.class);
        target.oldFeeEt = Utils.findRequiredViewAsType(source, R.id.oldFeeEt, "field 'oldFeeEt'", EditText.class);
        // The three check boxes use a plain OnCheckedChangeListener with no debounce.
        // radioButtonCheckChange therefore fires on every state change, including ones made by
        // setChecked in code, and it runs again for a sibling whose state that handler actually
        // changes.
        view = Utils.findRequiredView(source, R.id.zizhuCb, "field 'zizhuCb' and method 'radioButtonCheckChange'");
        target.zizhuCb = Utils.castView(view, R.id.zizhuCb, "field 'zizhuCb'", CheckBox.class);
        zizhuCbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // buttonView is passed through so that one handler can tell which of the three boxes
              // changed.
              target.radioButtonCheckChange(buttonView, isChecked);
          }
        });
        view = Utils.findRequiredView(source, R.id.diancanCb, "field 'diancanCb' and method 'radioButtonCheckChange'");
        target.diancanCb = Utils.castView(view, R.id.diancanCb, "field 'diancanCb'", CheckBox.class);
        diancanCbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.radioButtonCheckChange(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.waisongCb, "field 'waisongCb' and method 'radioButtonCheckChange'");
        target.waisongCb = Utils.castView(view, R.id.waisongCb, "field 'waisongCb'", CheckBox.class);
        waisongCbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.radioButtonCheckChange(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.zizhuMenuTv, "field 'zizhuMenuTv' and method 'onViewClicked'");
        target.zizhuMenuTv = Utils.castView(view, R.id.zizhuMenuTv, "field 'zizhuMenuTv'", TextView.class);
        zizhuMenuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layouts ending in Ly are bound only as fields, with no listener, so unbind clears
        // them from the activity but has nothing to detach.
        target.zizhuLy = Utils.findRequiredViewAsType(source, R.id.zizhuLy, "field 'zizhuLy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.diancanMenuTv, "field 'diancanMenuTv' and method 'onViewClicked'");
        target.diancanMenuTv = Utils.castView(view, R.id.diancanMenuTv, "field 'diancanMenuTv'", TextView.class);
        diancanMenuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.diancanLy = Utils.findRequiredViewAsType(source, R.id.diancanLy, "field 'diancanLy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.waisongMenuTv, "field 'waisongMenuTv' and method 'onViewClicked'");
        target.waisongMenuTv = Utils.castView(view, R.id.waisongMenuTv, "field 'waisongMenuTv'", TextView.class);
        waisongMenuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.waisongLy = Utils.findRequiredViewAsType(source, R.id.waisongLy, "field 'waisongLy'", RelativeLayout.class);
        target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
        target.tiaomaTv = Utils.findRequiredViewAsType(source, R.id.tiaomaTv, "field 'tiaomaTv'", TextView.class);
        target.tiaomaNumEt = Utils.findRequiredViewAsType(source, R.id.tiaomaNumEt, "field 'tiaomaNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.saomaBtn, "field 'saomaBtn' and method 'onViewClicked'");
        target.saomaBtn = Utils.castView(view, R.id.saomaBtn, "field 'saomaBtn'", ImageButton.class);
        saomaBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tiaomaLy = Utils.findRequiredViewAsType(source, R.id.tiaomaLy, "field 'tiaomaLy'", RelativeLayout.class);
        // rexiaoRb, tejiaRb and fenleiRb must be CheckBox instances in the layout, and yesRb and
        // noRb RadioButton instances, or castView throws. None of these five gets a listener here.
        target.rexiaoRb = Utils.findRequiredViewAsType(source, R.id.rexiaoRb, "field 'rexiaoRb'", CheckBox.class);
        target.tejiaRb = Utils.findRequiredViewAsType(source, R.id.tejiaRb, "field 'tejiaRb'", CheckBox.class);
        target.fenleiRb = Utils.findRequiredViewAsType(source, R.id.fenleiRb, "field 'fenleiRb'", CheckBox.class);
        target.yesRb = Utils.findRequiredViewAsType(source, R.id.yesRb, "field 'yesRb'", RadioButton.class);
        target.noRb = Utils.findRequiredViewAsType(source, R.id.noRb, "field 'noRb'", RadioButton.class);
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
        AddCommodityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views of the torn-down hierarchy.
        // Any later use fails with a NullPointerException instead of touching a detached view.
        target.rootLy = null;
        target.delV = null;
        target.imgBreak = null;
        target.tvTittle = null;
        target.photoBtn = null;
        target.commodityNameTv = null;
        target.saleFeeEt = null;
        target.oldFeeEt = null;
        target.zizhuCb = null;
        target.diancanCb = null;
        target.waisongCb = null;
        target.zizhuMenuTv = null;
        target.zizhuLy = null;
        target.diancanMenuTv = null;
        target.diancanLy = null;
        target.waisongMenuTv = null;
        target.waisongLy = null;
        target.xing = null;
        target.tiaomaTv = null;
        target.tiaomaNumEt = null;
        target.saomaBtn = null;
        target.tiaomaLy = null;
        target.rexiaoRb = null;
        target.tejiaRb = null;
        target.fenleiRb = null;
        target.yesRb = null;
        target.noRb = null;
        target.scrollView = null;
        target.nextTv = null;

        // Removing each listener breaks the chain from view to anonymous listener to the captured
        // target activity, and then the stored view reference is dropped. The check boxes need a
        // cast to CompoundButton because they were stored as View.
        delVView.setOnClickListener(null);
        delVView = null;
        imgBreakView.setOnClickListener(null);
        imgBreakView = null;
        photoBtnView.setOnClickListener(null);
        photoBtnView = null;
        ((CompoundButton) zizhuCbView).setOnCheckedChangeListener(null);
        zizhuCbView = null;
        ((CompoundButton) diancanCbView).setOnCheckedChangeListener(null);
        diancanCbView = null;
        ((CompoundButton) waisongCbView).setOnCheckedChangeListener(null);
        waisongCbView = null;
        zizhuMenuTvView.setOnClickListener(null);
        zizhuMenuTvView = null;
        diancanMenuTvView.setOnClickListener(null);
        diancanMenuTvView = null;
        waisongMenuTvView.setOnClickListener(null);
        waisongMenuTvView = null;
        saomaBtnView.setOnClickListener(null);
        saomaBtnView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
    }
}
