/*
 * Connects the AddGiftActivity layout to the activity's fields and click handler, and later undoes
 * that link. The constructor finds each view in the source view, casts it to the field's widget
 * type and stores it on the target. For the seven clickable views (the delete and add images, both
 * radio buttons, the start and end time texts and the add button) it also keeps a private
 * reference and attaches a debouncing listener that forwards to onViewClicked. unbind must run
 * exactly once: it nulls the target's fields, detaches every listener, then lets the toolbar base
 * binding release its own views.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class AddGiftActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private AddGiftActivity target;

  /**
   * Each private view field keeps one clickable view so unbind can still remove its listener after
   * the target's matching field has been nulled.
   */
  private View view7f090122;

  private View view7f090123;

  private View view7f090293;

  private View view7f090296;

  private View view7f0900d1;

  private View view7f0900cb;

  private View view7f090079;

  @UiThread
  public AddGiftActivity_ViewBinding(AddGiftActivity target) {
    // The window's decor view is the lookup root, so every id must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGiftActivity_ViewBinding(final AddGiftActivity target, View source) {
    // The toolbar base binding runs first and binds the views it owns before this class binds the
    // gift form.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    // Each clickable view is found once into the shared local, so the same instance is cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgdelete' and method 'onViewClicked'");
    target.imgdelete = Utils.castView(view, R.id.img_delete, "field 'imgdelete'", ImageView.class);
    view7f090122 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap calls onViewClicked once; every listener passes the tapped
    // view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPhotoOut = Utils.findRequiredViewAsType(source, R.id.rl_photo_out, "field 'rlPhotoOut'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgadd' and method 'onViewClicked'");
    target.imgadd = Utils.castView(view, R.id.img_add, "field 'imgadd'", ImageView.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGiftName = Utils.findRequiredViewAsType(source, R.id.et_gift_name, "field 'etGiftName'", EditText.class);
    target.etGiftJifen = Utils.findRequiredViewAsType(source, R.id.et_gift_jifen, "field 'etGiftJifen'", EditText.class);
    target.etGgiftSum = Utils.findRequiredViewAsType(source, R.id.et_gift_sum, "field 'etGgiftSum'", EditText.class);
    // The radio buttons get click listeners as well as their checked state, so onViewClicked is
    // told when the forever or days option is chosen.
    view = Utils.findRequiredView(source, R.id.rb_forever, "field 'rbForever' and method 'onViewClicked'");
    target.rbForever = Utils.castView(view, R.id.rb_forever, "field 'rbForever'", RadioButton.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_days, "field 'rbDays' and method 'onViewClicked'");
    target.rbDays = Utils.castView(view, R.id.rb_days, "field 'rbDays'", RadioButton.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGiftNnumber = Utils.findRequiredViewAsType(source, R.id.et_gift_number, "field 'etGiftNnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUse = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'etUse'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_addgift, "field 'btnAddGift' and method 'onViewClicked'");
    target.btnAddGift = Utils.castView(view, R.id.btn_addgift, "field 'btnAddGift'", Button.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views are plain fields with no listener, so unbind has nothing to detach for
    // them.
    target.imgTu = Utils.findRequiredViewAsType(source, R.id.img_tu, "field 'imgTu'", ImageView.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddGiftActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the references already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that reads these fields after unbind sees null.
    target.tvtitle = null;
    target.imgdelete = null;
    target.rlPhotoOut = null;
    target.imgadd = null;
    target.etGiftName = null;
    target.etGiftJifen = null;
    target.etGgiftSum = null;
    target.rbForever = null;
    target.rbDays = null;
    target.etGiftNnumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etUse = null;
    target.btnAddGift = null;
    target.imgTu = null;
    target.rl_img = null;

    // Listeners are removed through the saved references because the target's fields were nulled
    // above; clearing each listener also drops the anonymous class that captured the target.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;

    // Base cleanup runs last, after this subclass has released its own views.
    super.unbind();
  }
}
