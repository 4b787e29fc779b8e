/*
 * Fills the seven view fields of BankCardAdpter.ViewHolder from one bank card row and nulls them
 * again on unbind; ButterKnife.bind in the holder's constructor finds this class by its name. The
 * constructor must run on a view inflated from the matching item layout, since each required
 * lookup fails when an id is absent or the view has another type.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BankCardAdpter$ViewHolder_ViewBinding implements Unbinder {
    private BankCardAdpter.ViewHolder target;

    public BankCardAdpter$ViewHolder_ViewBinding(BankCardAdpter.ViewHolder target, View source) {
        this.target = target;

        target.img_checked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'img_checked'", ImageView.class);
        target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
        target.img_add_bankcard = Utils.findRequiredViewAsType(source, R.id.img_add_bankcard, "field 'img_add_bankcard'", ImageView.class);
        // Field and id are spelled differently here: defulatecard takes the view with id
        // tv_defualte_bank.
        target.defulatecard = Utils.findRequiredViewAsType(source, R.id.tv_defualte_bank, "field 'defulatecard'", TextView.class);
        target.llbg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llbg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankCardAdpter.ViewHolder target = this.target;
        // A second unbind throws, because target is set to null right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_checked = null;
        target.tv_bankname = null;
        target.img_delete = null;
        target.tv_bank_number = null;
        target.img_add_bankcard = null;
        target.defulatecard = null;
        target.llbg = null;
    }
}
