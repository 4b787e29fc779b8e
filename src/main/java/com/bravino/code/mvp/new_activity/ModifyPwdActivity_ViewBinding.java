/*
 * Binds ModifyPwdActivity's title, three password inputs and save button, and routes save-button
 * clicks to onViewClicked. unbind clears the fields and removes the click listener, and throws if
 * called a second time.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class ModifyPwdActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ModifyPwdActivity target;

  /**
   * Kept separately so unbind can remove the listener from the same view it was set on.
   */
  private View btnKeepView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'", TextView.class);
    // The button view is found once, then both cast into btnKeep and given the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_keep, "field 'btnKeep' and method 'onViewClicked'");
    target.btnKeep = Utils.castView(view, R.id.btn_keep, "field 'btnKeep'", Button.class);
    btnKeepView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.btnKeep = null;

    // Removing the listener keeps the view from calling into the activity after unbind.
    btnKeepView.setOnClickListener(null);
    btnKeepView = null;

    super.unbind();
  }
}
