/*
 * Connects NewMinefragment to its inflated layout: the constructor looks up each required view by
 * id, casts it to the field's type and stores it in the fragment. Seven of those views also get a
 * click listener that forwards to the fragment's onClick. Those seven are kept in this object's
 * own fields so unbind can later detach their listeners. unbind reverses all of it by nulling the
 * target reference, every bound field and the stored views. It may run only once, since a second
 * call finds target null and throws.
 */
package com.bravino.code.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMinefragment_ViewBinding implements Unbinder {
    private NewMinefragment target;

    /**
     * Kept only for the views that received listeners, so unbind can remove them; views bound
     * without a listener are not stored here.
     */
    private View ivDefaultHeadView;
    private View tvNickNameView;
    private View tvUserPhoneView;
    private View rlStoreTotalView;
    private View rlMemberTotalView;
    private View llSingleView;
    private View rlPersonalView;
    /**
     * Must run on the UI thread; findRequiredView throws if an id is absent from source, and
     * castView throws if the view has another type, with the description string naming the field
     * in either error.
     */
    @UiThread
    public NewMinefragment_ViewBinding(NewMinefragment target, View source) {
        this.target = target;

        View view;
        // Each view with a click binding is looked up once, cast into the field, remembered and
        // then given the listener, so the field and the stored view are the same object.
        view = Utils.findRequiredView(source, R.id.iv_default_head, "field 'ivDefaultHead' and method 'onClick'");
        target.ivDefaultHead = Utils.castView(view, R.id.iv_default_head, "field 'ivDefaultHead'", CircleImageView.class);
        ivDefaultHeadView = view;
        // DebouncingOnClickListener filters clicks that arrive while it is disabled after a
        // previous click, then calls doClick, which passes the view on to target.onClick, where
        // its id picks the destination.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onClick'");
        target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        tvNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onClick'");
        target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        tvUserPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click binding use findRequiredViewAsType, which does the lookup and the
        // type check in one call; these views are not stored here.
        target.tvStoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_store_total, "field 'tvStoreTotal'", TextView.class);
        target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
        target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.rlvMine = Utils.findRequiredViewAsType(source, R.id.rlv_mine, "field 'rlvMine'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_store_total, "field 'rlStoreTotal' and method 'onClick'");
        target.rlStoreTotal = Utils.castView(view, R.id.rl_store_total, "field 'rlStoreTotal'", RelativeLayout.class);
        rlStoreTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member_total, "field 'rlMemberTotal' and method 'onClick'");
        target.rlMemberTotal = Utils.castView(view, R.id.rl_member_total, "field 'rlMemberTotal'", RelativeLayout.class);
        rlMemberTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStoreSingleText = Utils.findRequiredViewAsType(source, R.id.tv_store_single_text, "field 'tvStoreSingleText'", TextView.class);
        target.tvStoreSingle = Utils.findRequiredViewAsType(source, R.id.tv_store_single, "field 'tvStoreSingle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_single, "field 'llSingle' and method 'onClick'");
        target.llSingle = Utils.castView(view, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
        llSingleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rl_personal' and method 'onClick'");
        target.rl_personal = Utils.castView(view, R.id.rl_personal, "field 'rl_personal'", RelativeLayout.class);
        rlPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target first makes a second unbind fail fast with
        // IllegalStateException.
        NewMinefragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view hierarchy; the fragment
        // must not read these fields afterwards.
        target.ivDefaultHead = null;
        target.tvNickName = null;
        target.tvUserPhone = null;
        target.tvStoreTotal = null;
        target.tvStoreNum = null;
        target.tvMemberTotal = null;
        target.tvMember = null;
        target.rlvMine = null;
        target.rlStoreTotal = null;
        target.rlMemberTotal = null;
        target.tvStoreSingleText = null;
        target.tvStoreSingle = null;
        target.llSingle = null;
        target.llAll = null;
        target.rl_personal = null;

        // Listeners are cleared before the stored views are dropped, so those views no longer
        // reference the fragment through listeners that captured the target parameter.
        ivDefaultHeadView.setOnClickListener(null);
        ivDefaultHeadView = null;
        tvNickNameView.setOnClickListener(null);
        tvNickNameView = null;
        tvUserPhoneView.setOnClickListener(null);
        tvUserPhoneView = null;
        rlStoreTotalView.setOnClickListener(null);
        rlStoreTotalView = null;
        rlMemberTotalView.setOnClickListener(null);
        rlMemberTotalView = null;
        llSingleView.setOnClickListener(null);
        llSingleView = null;
        rlPersonalView.setOnClickListener(null);
        rlPersonalView = null;
    }
}
