/*
 * Looks up the six views of HomeBillSelecte by resource id and stores them in the activity's
 * fields, and unbind clears those fields again. ButterKnife.bind in the activity creates it.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class HomeBillSelecte_ViewBinding implements Unbinder {
    private HomeBillSelecte target;

    public HomeBillSelecte_ViewBinding(HomeBillSelecte target) {
        // Uses the window's decor view as the root, so views anywhere in the content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HomeBillSelecte_ViewBinding(HomeBillSelecte target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type, and the error message names
        // the field.
        target.btnBack = Utils.findRequiredViewAsType(source,R.id.btn_back,"field 'btnBack'",ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.lvBillSelecte = Utils.findRequiredViewAsType(source,R.id.lv_bill_selecte,"field 'lvBillSelecte'",ListView.class);
        target.sr = Utils.findRequiredViewAsType(source,R.id.sr,"field 'sr'",SmartRefreshLayout.class);
        // Kept as a plain View, with no cast.
        target.empty_view = Utils.findRequiredView(source,R.id.empty_view,"field 'empty_view'");
        target.serchInput = Utils.findRequiredViewAsType(source,R.id.et_search_input,"field 'serchInput'", EditText.class);
    }

    @Override
    public void unbind() {
        HomeBillSelecte target = this.target;
        // target is set to null below, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.lvBillSelecte = null;
        target.sr = null;
        target.empty_view = null;
        target.serchInput = null;
    }
}
