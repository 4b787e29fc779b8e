/*
 * Connects FlowersProblemActivity to its layout. The constructor finds the required iv_close view,
 * stores it in the activity's ivClose field and routes its clicks to onViewClicked. unbind undoes
 * both steps. It can run only once; a second call throws IllegalStateException.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class FlowersProblemActivity_ViewBinding implements Unbinder {
  private FlowersProblemActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View view7f090216;

  public FlowersProblemActivity_ViewBinding(FlowersProblemActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FlowersProblemActivity_ViewBinding(final FlowersProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks iv_close, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090216 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so one quick double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlowersProblemActivity target = this.target;
    // Nulling target first makes any second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
