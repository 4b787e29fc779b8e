/*
 * Binds MemberListnNewActivity's layout views to its fields and sends clicks on several of them to
 * the activity's onViewClicked or ViewOnclicked handlers, using ButterKnife's runtime helpers. A
 * constructor looks up each id under a root view, casts it to the field's type and attaches a
 * debounced listener. Every view that gets a listener is also kept in a private field here. unbind
 * later clears the activity fields and uses those saved views to detach the listeners, so bind has
 * to come before unbind, and unbind can run only once.
 */
package com.bravino.code.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class MemberListnNewActivity_ViewBinding implements Unbinder {
    private MemberListnNewActivity target;

    /**
     * This constructor uses the window's decor view as the lookup root, so the activity's content
     * view must already be set, or the required lookups below fail.
     */
    public MemberListnNewActivity_ViewBinding(MemberListnNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberListnNewActivity_ViewBinding(final MemberListnNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not under source, and the quoted description goes
        // into the error message; the view is then cast to the field's declared type.
        view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
        target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
        imgBreakView = view;
        // The debouncing listener drops extra clicks that arrive before it re-enables, so a fast
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.toggle_yue = Utils.findRequiredViewAsType(source, R.id.toggle_yue, "field 'toggle_yue'", ToggleButton.class);
        target.toggle_jifen_count = Utils.findRequiredViewAsType(source, R.id.toggle_jifen_count, "field 'toggle_jifen_count'", ToggleButton.class);
        target.toggle_xiaofei = Utils.findRequiredViewAsType(source, R.id.toggle_xiaofei, "field 'toggle_xiaofei'", ToggleButton.class);
        // The cancel text, search icon and search field all call the same ViewOnclicked(View),
        // which gets the clicked view so it can tell them apart, most likely by id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'ViewOnclicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_search, "field 'ivSearch' and method 'ViewOnclicked'");
        target.ivSearch = Utils.castView(view, R.id.ic_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_member_serch, "field 'etMemberSearch' and method 'ViewOnclicked'");
        target.etMemberSearch = Utils.castView(view, R.id.et_member_serch, "field 'etMemberSearch'", EditText.class);
        etMemberSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclicked(p0);
            }
        });
        // The three rows are looked up only to take a click listener and are not stored on the
        // activity, so only this binding keeps a reference to them.
        view = Utils.findRequiredView(source, R.id.rl_yue, "method 'ViewOnclicked'");
        rlYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'ViewOnclicked'");
        rlJifenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xiaofei, "method 'ViewOnclicked'");
        rlXiaofeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewOnclicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberListnNewActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBreak = null;
        target.mRecycler = null;
        target.srl = null;
        target.empty_view = null;
        target.toggle_yue = null;
        target.toggle_jifen_count = null;
        target.toggle_xiaofei = null;
        target.tvCancel = null;
        target.ivSearch = null;
        target.etMemberSearch = null;

        // Each anonymous listener holds the activity it was created with, so removing the
        // listeners breaks that link from views that may outlive the activity.
        imgBreakView.setOnClickListener(null);
        imgBreakView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        etMemberSearchView.setOnClickListener(null);
        etMemberSearchView = null;
        rlYueView.setOnClickListener(null);
        rlYueView = null;
        rlJifenView.setOnClickListener(null);
        rlJifenView = null;
        rlXiaofeiView.setOnClickListener(null);
        rlXiaofeiView = null;
    }

    /**
     * Saved views that carry listeners, kept only so unbind can reach them after the activity's
     * own fields are set to null.
     */
    private View imgBreakView;
    private View tvCancelView;
    private View ivSearchView;
    private View etMemberSearchView;
    private View rlYueView;
    private View rlJifenView;
    private View rlXiaofeiView;
}
