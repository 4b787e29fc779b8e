/*
 * Looks up the edit field, the back image and the OK button under a root view, stores them in the
 * activity's fields, and sends both clicks through debounced listeners to onViewClicked. unbind
 * reverses all of this and may be called only once.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class RedPackEditInput_ViewBinding implements Unbinder {
  private RedPackEditInput target;

  private View imgBreakClickView;

  private View btnOkClickView;

  public RedPackEditInput_ViewBinding(RedPackEditInput target) {
    // Uses the window's decor view as the root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public RedPackEditInput_ViewBinding(final RedPackEditInput target, View source) {
    this.target = target;

    // The lookup throws with this description if the layout has no such id.
    target.etRedpackageMan = Utils.findRequiredViewAsType(source, R.id.et_redpackage_man, "field 'etRedpackageMan'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_break, "field 'img_break' and method 'onViewClicked'");
    target.img_break = Utils.castView(view, R.id.img_break, "field 'img_break'", ImageView.class);
    imgBreakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views call the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPackEditInput target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRedpackageMan = null;
    target.img_break = null;
    target.btn_ok = null;

    // Clearing the listeners drops their captured reference to the activity.
    imgBreakClickView.setOnClickListener(null);
    imgBreakClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
