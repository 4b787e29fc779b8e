/*
 * Binds the two text views of the summary row holder, the member count and the money figure, from
 * the item view, and nulls them on unbind. Both ids are required, so a layout lacking either makes
 * the constructor throw. unbind may run only once.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class FragmentAdapter$ViewHolderC_ViewBinding implements Unbinder {
  private FragmentAdapter.ViewHolderC target;

  public FragmentAdapter$ViewHolderC_ViewBinding(FragmentAdapter.ViewHolderC target, View source) {
    this.target = target;

    target.tv_menmber = Utils.findRequiredViewAsType(source, R.id.tv_menmber, "field 'tv_menmber'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentAdapter.ViewHolderC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_menmber = null;
    target.tv_money = null;
  }
}
