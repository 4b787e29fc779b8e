/*
 * Looks up each view ExtendCodeActivity uses by id in the given root, casts it to the field's type
 * and stores it on the activity; if a view is missing, it fails with a message naming the field.
 * The how-to-invite label and the back area get debounced click listeners that forward to
 * onViewclicked, which picks the action by id. unbind reverses this: it nulls the fields, detaches
 * both listeners and refuses to run a second time.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExtendCodeActivity_ViewBinding implements Unbinder {
  private ExtendCodeActivity target;

  /**
   * The views that carry listeners are kept so that unbind can detach them.
   */
  private View view2131232541;

  private View view2131231523;

  public ExtendCodeActivity_ViewBinding(ExtendCodeActivity target) {
    // The window's decor view is the search root, so the activity must set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExtendCodeActivity_ViewBinding(final ExtendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOK' and method 'onViewclicked'");
    target.tvOK = Utils.castView(view, R.id.tv_ok, "field 'tvOK'", TextView.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclicked(p0);
      }
    });
    target.ivTou = Utils.findRequiredViewAsType(source, R.id.iv_tou, "field 'ivTou'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvitor = Utils.findRequiredViewAsType(source, R.id.tv_invitor, "field 'tvInvitor'", TextView.class);
    target.tvHuiYuanMa = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanka, "field 'tvHuiYuanMa'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_savecode = Utils.findRequiredViewAsType(source, R.id.tv_save_code, "field 'tv_savecode'", TextView.class);
    target.img_middle = Utils.findRequiredViewAsType(source, R.id.img_middle, "field 'img_middle'", ImageView.class);
    // The back area has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewclicked'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtendCodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvOK = null;
    target.ivTou = null;
    target.tvName = null;
    target.tvInvitor = null;
    target.tvHuiYuanMa = null;
    target.iv_code = null;
    target.tv_savecode = null;
    target.img_middle = null;

    view2131232541.setOnClickListener(null);
    view2131232541 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
