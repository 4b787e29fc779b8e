/*
 * Binds the settings title and attaches a separate debouncing click listener to each of seven
 * rows. Every listener forwards to SettingActivity.onClick, which decides what to do from the view
 * id. The activity has no fields for the rows, so each row view is stored here only so unbind can
 * detach its listener. unbind clears the title, detaches all seven listeners and ends with the
 * base unbind.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * This field and the six that follow exist only so unbind can reach the views whose listeners it
   * must remove.
   */
  private View stvVoiceView;

  private View stvPrinterView;

  private View stvProblemFbView;

  private View stvAboutUsView;

  private View btnSignOutView;

  private View stvPrivacyPolicyView;

  private View stvUserAgreementView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base toolbar binding comes first, so its views are bound before tvTitle.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description string appears in the exception if the layout has no stv_voice view.
    view = Utils.findRequiredView(source, R.id.stv_voice, "method 'onClick'");
    stvVoiceView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one screen or
    // dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_printer, "method 'onClick'");
    stvPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_problem_fb, "method 'onClick'");
    stvProblemFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about_us, "method 'onClick'");
    stvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign-out button shares the same onClick; the id case there shows the confirmation
    // dialog.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onClick'");
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_privacy_policy, "method 'onClick'");
    stvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_agreement, "method 'onClick'");
    stvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener stops the views from holding anonymous listeners that reference the
    // activity.
    stvVoiceView.setOnClickListener(null);
    stvVoiceView = null;
    stvPrinterView.setOnClickListener(null);
    stvPrinterView = null;
    stvProblemFbView.setOnClickListener(null);
    stvProblemFbView = null;
    stvAboutUsView.setOnClickListener(null);
    stvAboutUsView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    stvPrivacyPolicyView.setOnClickListener(null);
    stvPrivacyPolicyView = null;
    stvUserAgreementView.setOnClickListener(null);
    stvUserAgreementView = null;

    // Base bindings are cleared last, which mirrors the constructor's order.
    super.unbind();
  }
}
