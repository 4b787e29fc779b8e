/*
 * Wires Minefragment to its inflated layout in ButterKnife's generated style. The constructor
 * looks up sixteen views by id and stores them in the fragment's fields. It also attaches a
 * debouncing click listener to twelve views, and each listener passes the clicked View to the
 * fragment's single onViewClicked method. The clicked views are kept in this object's own fields
 * so that unbind, called once after construction, can detach those listeners and clear every view
 * reference on both sides. Construction must happen on the UI thread with a source view that
 * already contains every id, since each lookup is required.
 */
package com.bravino.code.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An Unbinder whose lifetime matches one inflated view hierarchy. The fragment keeps the instance
 * so it can release the views when that hierarchy goes away.
 */
public class Minefragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind. A null value therefore marks a
     * binding that has already been released.
     */
    private Minefragment target;

    /**
     * The twelve clickable views are held here as plain View references, independent of the
     * fragment's typed fields. unbind can then remove their listeners even after the fragment
     * fields are nulled. rlReceiptCodeView has no fragment field at all, so this is the only
     * reference to it.
     */
    private View moreFragAccountSettingView;
    private View userlogIvFragAccountView;
    private View llJiesuanFragAccountSettingView;
    private View llMendianFragAccountSettingView;
    private View llFenzuFragAccountSettingView;
    private View llShouyinyuanFragAccountSettingView;
    private View rlyulibaoView;
    private View bankcardView;
    private View qianyueView;
    private View llSettingFragAccountSettingView;
    private View checkFragAccountSettingView;
    private View rlReceiptCodeView;

    /**
     * Each lookup uses ButterKnife's Utils helpers, which throw IllegalStateException naming the
     * quoted field or method when an id is absent. They also throw when a view has the wrong
     * class, so a layout change that removes or retypes one of these ids fails here, at bind time,
     * rather than later.
     */
    @UiThread
    public Minefragment_ViewBinding(final Minefragment target, View source) {
        this.target = target;

        // A scratch variable reused for every view that needs both a typed field and a click
        // listener. It is reassigned before each use.
        View view;
        target.companynameFragAccountSetting = Utils.findRequiredViewAsType(source, R.id.companyname_frag_account_setting, "field 'companynameFragAccountSetting'", TextView.class);
        // Views that carry both a field and a click handler are looked up untyped first, so the
        // same reference can be cast for the fragment field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.more_frag_account_setting, "field 'moreFragAccountSetting' and method 'onViewClicked'");
        target.moreFragAccountSetting = Utils.castView(view, R.id.more_frag_account_setting, "field 'moreFragAccountSetting'", ImageView.class);
        moreFragAccountSettingView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener here calls the
        // same onViewClicked, so the fragment must tell sources apart by the id of the View it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userlog_iv_frag_account, "field 'userlogIvFragAccount' and method 'onViewClicked'");
        target.userlogIvFragAccount = Utils.castView(view, R.id.userlog_iv_frag_account, "field 'userlogIvFragAccount'", CircleImageView.class);
        userlogIvFragAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound with findRequiredViewAsType in one step, because no
        // listener needs removing later.
        target.usernameIvFragAccount = Utils.findRequiredViewAsType(source, R.id.username_iv_frag_account, "field 'usernameIvFragAccount'", TextView.class);
        target.userlevelIvFragAccount = Utils.findRequiredViewAsType(source, R.id.userlevel_iv_frag_account, "field 'userlevelIvFragAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jiesuan_frag_account_setting, "field 'llJiesuanFragAccountSetting' and method 'onViewClicked'");
        target.llJiesuanFragAccountSetting = Utils.castView(view, R.id.ll_jiesuan_frag_account_setting, "field 'llJiesuanFragAccountSetting'", AutoLinearLayout.class);
        llJiesuanFragAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mendian_frag_account_setting, "field 'llMendianFragAccountSetting' and method 'onViewClicked'");
        target.llMendianFragAccountSetting = Utils.castView(view, R.id.ll_mendian_frag_account_setting, "field 'llMendianFragAccountSetting'", AutoLinearLayout.class);
        llMendianFragAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fenzu_frag_account_setting, "field 'llFenzuFragAccountSetting' and method 'onViewClicked'");
        target.llFenzuFragAccountSetting = Utils.castView(view, R.id.ll_fenzu_frag_account_setting, "field 'llFenzuFragAccountSetting'", AutoLinearLayout.class);
        llFenzuFragAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shouyinyuan_frag_account_setting, "field 'llShouyinyuanFragAccountSetting' and method 'onViewClicked'");
        target.llShouyinyuanFragAccountSetting = Utils.castView(view, R.id.ll_shouyinyuan_frag_account_setting, "field 'llShouyinyuanFragAccountSetting'", AutoLinearLayout.class);
        llShouyinyuanFragAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yulibao, "field 'rlyulibao' and method 'onViewClicked'");
        target.rlyulibao = Utils.castView(view, R.id.rl_yulibao, "field 'rlyulibao'", RelativeLayout.class);
        rlyulibaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bankcard, "field 'bankcard' and method 'onViewClicked'");
        target.bankcard = Utils.castView(view, R.id.rl_bankcard, "field 'bankcard'", RelativeLayout.class);
        bankcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qianyue, "field 'qianyue' and method 'onViewClicked'");
        target.qianyue = Utils.castView(view, R.id.rl_qianyue, "field 'qianyue'", RelativeLayout.class);
        qianyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound to a field but given no click handler, so it has no entry among the saved listener
        // views.
        target.autoLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.autoLinearLayout3, "field 'autoLinearLayout3'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_setting_frag_account_setting, "field 'llSettingFragAccountSetting' and method 'onViewClicked'");
        target.llSettingFragAccountSetting = Utils.castView(view, R.id.ll_setting_frag_account_setting, "field 'llSettingFragAccountSetting'", AutoRelativeLayout.class);
        llSettingFragAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_frag_account_setting, "field 'checkFragAccountSetting' and method 'onViewClicked'");
        target.checkFragAccountSetting = Utils.castView(view, R.id.check_frag_account_setting, "field 'checkFragAccountSetting'", AutoRelativeLayout.class);
        checkFragAccountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view class in the layout is accepted for this
        // id.
        target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
        // This view gets a click handler but no fragment field, which is why the lookup
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.rl_receipt_code, "method 'onViewClicked'");
        rlReceiptCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called exactly once. A second call finds target already null and throws, instead of
     * silently double-releasing.
     */
    @Override
    @CallSuper
    public void unbind() {
        Minefragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference before the fragment fields means a failure partway
        // through still leaves this object marked as released.
        this.target = null;

        // Nulling the fragment's fields stops it from holding on to the destroyed view hierarchy.
        // Fragment code must not touch these fields after unbind returns.
        target.companynameFragAccountSetting = null;
        target.moreFragAccountSetting = null;
        target.userlogIvFragAccount = null;
        target.usernameIvFragAccount = null;
        target.userlevelIvFragAccount = null;
        target.llJiesuanFragAccountSetting = null;
        target.llMendianFragAccountSetting = null;
        target.llFenzuFragAccountSetting = null;
        target.llShouyinyuanFragAccountSetting = null;
        target.rlyulibao = null;
        target.bankcard = null;
        target.qianyue = null;
        target.autoLinearLayout3 = null;
        target.llSettingFragAccountSetting = null;
        target.checkFragAccountSetting = null;
        target.redPoint = null;

        // Each listener is an anonymous class capturing the fragment, so a view outliving the
        // binding would keep the fragment reachable. Setting the listener to null breaks that link
        // before the reference is dropped.
        moreFragAccountSettingView.setOnClickListener(null);
        moreFragAccountSettingView = null;
        userlogIvFragAccountView.setOnClickListener(null);
        userlogIvFragAccountView = null;
        llJiesuanFragAccountSettingView.setOnClickListener(null);
        llJiesuanFragAccountSettingView = null;
        llMendianFragAccountSettingView.setOnClickListener(null);
        llMendianFragAccountSettingView = null;
        llFenzuFragAccountSettingView.setOnClickListener(null);
        llFenzuFragAccountSettingView = null;
        llShouyinyuanFragAccountSettingView.setOnClickListener(null);
        llShouyinyuanFragAccountSettingView = null;
        rlyulibaoView.setOnClickListener(null);
        rlyulibaoView = null;
        bankcardView.setOnClickListener(null);
        bankcardView = null;
        qianyueView.setOnClickListener(null);
        qianyueView = null;
        llSettingFragAccountSettingView.setOnClickListener(null);
        llSettingFragAccountSettingView = null;
        checkFragAccountSettingView.setOnClickListener(null);
        checkFragAccountSettingView = null;
        // The receipt code view is released the same way as the others, even though the fragment
        // never had a field for it.
        rlReceiptCodeView.setOnClickListener(null);
        rlReceiptCodeView = null;
    }
}
