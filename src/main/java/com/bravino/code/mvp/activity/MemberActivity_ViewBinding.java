/*
 * Binds MemberActivity's five view fields in the ButterKnife binding style. It routes clicks on
 * the back and search icons to onViewClicked, and on unbind it nulls the fields and detaches both
 * listeners. Each listener's view is kept in its own field so unbind can remove that listener.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.bravino.code.R;

public class MemberActivity_ViewBinding implements Unbinder {
    private MemberActivity target;

    /**
     * The back icon's view, kept so unbind can remove its listener.
     */
    private View view2131231332;

    /**
     * The search icon's view, kept for the same reason.
     */
    private View view2131231435;

    @UiThread
    public MemberActivity_ViewBinding(MemberActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberActivity_ViewBinding(final MemberActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the view is absent; castView throws if it is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131231332 = view;
        // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked
        // with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEtHuiyuanId = Utils.findRequiredViewAsType(source, R.id.et_huiyuan_id, "field 'mEtHuiyuanId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_serch, "field 'mIvSerch' and method 'onViewClicked'");
        target.mIvSerch = Utils.castView(view, R.id.iv_serch, "field 'mIvSerch'", ImageView.class);
        view2131231435 = view;
        // The search icon shares onViewClicked with the back icon and is told apart by its view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTabMember = Utils.findRequiredViewAsType(source, R.id.tab_member, "field 'mTabMember'", XTabLayout.class);
        target.mVpMember = Utils.findRequiredViewAsType(source, R.id.vp_member, "field 'mVpMember'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MemberActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mEtHuiyuanId = null;
        target.mIvSerch = null;
        target.mTabMember = null;
        target.mVpMember = null;

        // Removing the listeners drops their reference to the activity held through target.
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
        view2131231435.setOnClickListener(null);
        view2131231435 = null;
    }
}
