/*
 * Binds the title text view of ProfitActivity on top of the toolbar binding from the parent class,
 * and clears it again on unbind.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ProfitActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ProfitActivity target;

  public ProfitActivity_ViewBinding(ProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitActivity_ViewBinding(ProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing fields makes a repeated unbind fail fast at the check
    // above.
    this.target = null;

    target.tvTitle = null;

    // Lets the parent clear its toolbar views after this class's single field is cleared.
    super.unbind();
  }
}
