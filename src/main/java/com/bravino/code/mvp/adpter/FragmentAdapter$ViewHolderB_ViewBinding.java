/*
 * Binds the single banner view of the banner row holder by id and class, and clears it on unbind.
 * A missing or mistyped view makes the constructor throw, and a second unbind throws because the
 * target is already null.
 */
package com.bravino.code.mvp.adpter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravino.code.R;

public class FragmentAdapter$ViewHolderB_ViewBinding implements Unbinder {
  private FragmentAdapter.ViewHolderB target;

  public FragmentAdapter$ViewHolderB_ViewBinding(FragmentAdapter.ViewHolderB target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    FragmentAdapter.ViewHolderB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
