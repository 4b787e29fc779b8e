/*
 * Binds the two views that MemberAllListActivity declares with @BindView and wires img_break
 * clicks to its onViewClicked; unbind undoes all of this. The one-argument constructor searches
 * the window's decor view, and unbind clears target first, so a second call throws.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class MemberAllListActivity_ViewBinding implements Unbinder {
  private MemberAllListActivity target;

  private View imgBreakView;

  @UiThread
  public MemberAllListActivity_ViewBinding(MemberAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAllListActivity_ViewBinding(final MemberAllListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks img_break, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_break, "field 'imgBreak' and method 'onViewClicked'");
    target.imgBreak = Utils.castView(view, R.id.img_break, "field 'imgBreak'", ImageView.class);
    // Kept so that unbind can remove the click listener, which refers to the activity.
    imgBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAllListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBreak = null;
    target.empty_view = null;

    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
  }
}
