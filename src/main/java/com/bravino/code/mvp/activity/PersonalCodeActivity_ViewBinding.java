/*
 * Binds PersonalCodeActivity's views on top of the toolbar base binding. The super constructor
 * binds the base class's views first. This class then fills four fields and sends taps on three
 * views to onClick. tv_code and git_manager are looked up only to attach listeners. unbind clears
 * this class's fields and listeners first, then calls super.unbind so the base teardown runs too.
 * A second unbind throws.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class PersonalCodeActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * This class keeps its own typed reference to the activity, separate from the one the base
   * binding holds.
   */
  private PersonalCodeActivity target;

  private View btnSaveCodeClickView;
  private View tvCodeClickView;
  private View gitManagerClickView;

  public PersonalCodeActivity_ViewBinding(PersonalCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCodeActivity_ViewBinding(final PersonalCodeActivity target, View source) {
    // Must run first, so the base class's views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // A missing btn_save_code throws, with the field and the onClick method named in the message.
    view = Utils.findRequiredView(source, R.id.btn_save_code, "field 'btnSaveCode' and method 'onClick'");
    target.btnSaveCode = Utils.castView(view, R.id.btn_save_code, "field 'btnSaveCode'", Button.class);
    btnSaveCodeClickView = view;
    // The debouncing listener ignores repeat taps until the first has been handled, so a double
    // tap saves the image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCashierName = Utils.findRequiredViewAsType(source, R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
    // No field is bound for tv_code, so the description names only the method. The view is kept
    // solely to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onClick'");
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.git_manager, "method 'onClick'");
    gitManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCodeActivity target = this.target;
    // A repeated call throws here, before super.unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;
    target.btnSaveCode = null;
    target.tvCashierName = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // nulled.
    btnSaveCodeClickView.setOnClickListener(null);
    btnSaveCodeClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    gitManagerClickView.setOnClickListener(null);
    gitManagerClickView = null;

    // Called last, so the base class's bindings are cleared after this class's own.
    super.unbind();
  }
}
