/*
 * Fills the four view fields of a bank card row holder from the row's view, and nulls them again
 * on unbind. No click listeners are attached, so unbinding only clears fields.
 */
package com.bravino.code.mvp.new_adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BankCardAdapter$ViewHolderA_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which lets a second call be detected.
   */
  private BankCardAdapter.ViewHolderA target;

  @UiThread
  public BankCardAdapter$ViewHolderA_ViewBinding(BankCardAdapter.ViewHolderA target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong class throws, with the quoted field name
    // in the message.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.bankOwner = Utils.findRequiredViewAsType(source, R.id.bank_owner, "field 'bankOwner'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardAdapter.ViewHolderA target = this.target;
    // A repeated unbind throws rather than touching a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bg = null;
    target.bankOwner = null;
    target.bankName = null;
    target.bankNum = null;
  }
}
