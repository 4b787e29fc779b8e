/*
 * Assigns the single tv_content text view of a customer row to
 * CustomerListAdpter.ViewHolder.content and clears it on unbind; a second unbind throws because
 * target is set to null before the field is cleared.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CustomerListAdpter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerListAdpter.ViewHolder target;

    public CustomerListAdpter$ViewHolder_ViewBinding(CustomerListAdpter.ViewHolder target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerListAdpter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
    }
}
