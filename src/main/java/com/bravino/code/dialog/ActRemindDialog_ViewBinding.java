/*
 * Looks up the title, image and confirm views of an ActRemindDialog, stores them in its fields and
 * routes debounced taps on the confirm button to onViewClicked; unbind reverses all of this.
 */
package com.bravino.code.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ActRemindDialog_ViewBinding implements Unbinder {
  private ActRemindDialog target;

  private View view2131230979;

  public ActRemindDialog_ViewBinding(ActRemindDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ActRemindDialog_ViewBinding(final ActRemindDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    // The confirm view is kept so unbind can remove its listener.
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActRemindDialog target = this.target;
    // A second unbind call throws, since the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.imageIv = null;
    target.confirmBtn = null;

    view2131230979.setOnClickListener(null);
    view2131230979 = null;
  }
}
