/*
 * Copies four views from a header row layout into the fields of BankCardAdpter.HeaadViewHolder and
 * later clears them; ButterKnife.bind on that holder finds this class by its name. Each lookup
 * uses findRequiredViewAsType, so a missing id or a view of another type fails at bind time.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BankCardAdpter$HeaadViewHolder_ViewBinding implements Unbinder {
    private BankCardAdpter.HeaadViewHolder target;

    public BankCardAdpter$HeaadViewHolder_ViewBinding(BankCardAdpter.HeaadViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivTogoItemPmrHeader = Utils.findRequiredViewAsType(source, R.id.iv_togo_item_pmr_header, "field 'ivTogoItemPmrHeader'", ImageView.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BankCardAdpter.HeaadViewHolder target = this.target;
        // Unbinding is one-shot: target is set to null just below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvMoney = null;
        target.ivTogoItemPmrHeader = null;
        target.topRl = null;
    }
}
