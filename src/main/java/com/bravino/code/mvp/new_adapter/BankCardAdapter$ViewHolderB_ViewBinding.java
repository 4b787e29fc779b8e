package com.bravino.code.mvp.new_adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding for ViewHolderB, the trailing item_bank1 row. The holder declares no bound views, so
 * binding only records the target and unbinding only releases it.
 */
public class BankCardAdapter$ViewHolderB_ViewBinding implements Unbinder {
  private BankCardAdapter.ViewHolderB target;

  @UiThread
  public BankCardAdapter$ViewHolderB_ViewBinding(BankCardAdapter.ViewHolderB target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    BankCardAdapter.ViewHolderB target = this.target;
    // unbind works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
