/*
 * Looks up the feedback screen's views in ProblemFbActivity's layout and stores them in the
 * activity's fields. It also wires the keep-feedback button to the activity's onViewClicked. The
 * parent toolbar binding runs first and is undone last, so the shared toolbar views are always
 * bound while this class works. The unbind method reverses each step: it drops the activity
 * reference, nulls every field it set, and detaches the click listener. A second unbind therefore
 * throws.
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

public class ProblemFbActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private ProblemFbActivity target;

  /**
   * Keeps the keep-feedback button itself so unbind can remove its listener without a fresh
   * lookup.
   */
  private View view2131230876;

  public ProblemFbActivity_ViewBinding(ProblemFbActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemFbActivity_ViewBinding(final ProblemFbActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phone_num, "field 'editPhoneNum'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_keep_feedback, "field 'btnKeepFeedback' and method 'onViewClicked'");
    target.btnKeepFeedback = Utils.castView(view, R.id.btn_keep_feedback, "field 'btnKeepFeedback'", Button.class);
    view2131230876 = view;
    // The anonymous listener captures target, so the button holds a reference to the activity
    // until unbind clears it; the debouncing base suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.et_feedback_title, "field 'etFeedbackTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    ProblemFbActivity target = this.target;
    // Because target is nulled just below, any second call lands here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etFeedback = null;
    target.editName = null;
    target.editPhoneNum = null;
    target.btnKeepFeedback = null;
    target.etFeedbackTitle = null;

    view2131230876.setOnClickListener(null);
    view2131230876 = null;

    // Runs after this class's own fields are cleared, mirroring the constructor, where super ran
    // first.
    super.unbind();
  }
}
