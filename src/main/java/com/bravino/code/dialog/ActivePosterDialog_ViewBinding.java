/*
 * Binds the confirm button and the three poster views of an ActivePosterDialog from its window's
 * decor view and sends debounced confirm taps to onViewClicked; unbind clears the fields and the
 * listener.
 */
package com.bravino.code.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ActivePosterDialog_ViewBinding implements Unbinder {
  private ActivePosterDialog target;

  private View view2131230979;

  public ActivePosterDialog_ViewBinding(ActivePosterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivePosterDialog_ViewBinding(final ActivePosterDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view is looked up once, cast for the field and also kept in view2131230979 so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup is required, so a layout missing any of these ids fails while binding rather
    // than later in onCreate.
    target.mIvPosters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'mIvPosters'", ImageView.class);
    target.mIvDepositsPosters = Utils.findRequiredViewAsType(source, R.id.iv_deposits_posters, "field 'mIvDepositsPosters'", ImageView.class);
    target.mRlPosters = Utils.findRequiredViewAsType(source, R.id.rl_posters, "field 'mRlPosters'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivePosterDialog target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.mIvPosters = null;
    target.mIvDepositsPosters = null;
    target.mRlPosters = null;

    view2131230979.setOnClickListener(null);
    view2131230979 = null;
  }
}
