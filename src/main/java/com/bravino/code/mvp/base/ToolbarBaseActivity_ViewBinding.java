package com.bravino.code.mvp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravino.code.R;

/**
 * Butter Knife binding for ToolbarBaseActivity (written in the generated style): binds the toolbar
 * field. The bindings of the subclasses extend it and call super first.
 */
public class ToolbarBaseActivity_ViewBinding implements Unbinder {
  private ToolbarBaseActivity target;

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
