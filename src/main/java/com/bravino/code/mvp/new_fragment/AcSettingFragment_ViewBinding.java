/*
 * Attaches click listeners to the three buttons in AcSettingFragment's layout and routes them to
 * onViewClicked; it sets no fields on the fragment. Each button must exist in the layout or
 * binding fails. unbind removes all three listeners and throws if it is called a second time.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class AcSettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is how a repeated unbind is detected.
   */
  private AcSettingFragment target;

  /**
   * Each stored button is kept only so unbind can remove its listener.
   */
  private View view2131230851;

  private View view2131230894;

  private View view2131230881;

  @UiThread
  public AcSettingFragment_ViewBinding(final AcSettingFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field is bound for this button.
    view = Utils.findRequiredView(source, R.id.btn_activity, "method 'onViewClicked'");
    view2131230851 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap does not
    // show the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redpackage, "method 'onViewClicked'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mianyucun, "method 'onViewClicked'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcSettingFragment target = this.target;
    // Throws on a second unbind because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, taps on the three buttons no longer reach the fragment.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}
