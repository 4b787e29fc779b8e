/*
 * Connects the activity's layout to its fields and handlers. The constructor looks up each view by
 * id, assigns the typed views to the activity's package-private fields, and attaches listeners
 * that forward to radioButtonCheckChange or onViewClicked. Views that got listeners are kept so
 * unbind can detach them. unbind then clears every field, and the binder cannot be used again
 * after that.
 */
package com.bravino.code.mvp.new_activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class CreateMianCunActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private CreateMianCunActivity target;

  /**
   * These references exist only so unbind can remove the listeners. img_break has no field in the
   * activity, so this binder holds its only reference.
   */
  private View countRbView;
  private View numRbView;
  private View shopNameTvView;
  private View startTvView;
  private View endTvView;
  private View categoryTvView;
  private View confirmBtnView;
  private View imgBreakView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * before this runs.
   */
  public CreateMianCunActivity_ViewBinding(CreateMianCunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateMianCunActivity_ViewBinding(final CreateMianCunActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has the wrong type. The quoted text names
    // the field in that error.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.countRb, "field 'countRb' and method 'radioButtonCheckChange'");
    target.countRb = Utils.castView(view, R.id.countRb, "field 'countRb'", RadioButton.class);
    countRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.numRb, "field 'numRb' and method 'radioButtonCheckChange'");
    target.numRb = Utils.castView(view, R.id.numRb, "field 'numRb'", RadioButton.class);
    numRbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonCheckChange(p0, p1);
      }
    });
    target.countLy = Utils.findRequiredViewAsType(source, R.id.countLy, "field 'countLy'", RelativeLayout.class);
    target.countEt = Utils.findRequiredViewAsType(source, R.id.countEt, "field 'countEt'", EditText.class);
    target.numLy = Utils.findRequiredViewAsType(source, R.id.numLy, "field 'numLy'", RelativeLayout.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
    target.disCountLy = Utils.findRequiredViewAsType(source, R.id.disCountLy, "field 'disCountLy'", RelativeLayout.class);
    target.disCountEt = Utils.findRequiredViewAsType(source, R.id.disCountEt, "field 'disCountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shopNameTv, "field 'shopNameTv' and method 'onViewClicked'");
    target.shopNameTv = Utils.castView(view, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    shopNameTvView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandEt = Utils.findRequiredViewAsType(source, R.id.brandEt, "field 'brandEt'", TextView.class);
    target.longEt = Utils.findRequiredViewAsType(source, R.id.longEt, "field 'longEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.startTv, "field 'startTv' and method 'onViewClicked'");
    target.startTv = Utils.castView(view, R.id.startTv, "field 'startTv'", TextView.class);
    startTvView = view;
    // startTv is wired like the other views, but onViewClicked has no branch for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTv, "field 'endTv' and method 'onViewClicked'");
    target.endTv = Utils.castView(view, R.id.endTv, "field 'endTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_category is bound to the field mTvCategory; the activity switches on
    // R.id.tv_category, so the id and the layout must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'mTvCategory' and method 'onViewClicked'");
    target.mTvCategory = Utils.castView(view, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    categoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.discountEt = Utils.findRequiredViewAsType(source, R.id.discountEt, "field 'discountEt'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, because the activity has no img_break field.
    view = Utils.findRequiredView(source, R.id.img_break, "method 'onViewClicked'");
    imgBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateMianCunActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails on the check above.
    this.target = null;

    // Nulling the fields means the activity no longer holds the views; any activity code that runs
    // after this would hit null fields.
    target.nameEt = null;
    target.countRb = null;
    target.numRb = null;
    target.countLy = null;
    target.countEt = null;
    target.numLy = null;
    target.numEt = null;
    target.disCountLy = null;
    target.disCountEt = null;
    target.shopNameTv = null;
    target.brandEt = null;
    target.longEt = null;
    target.startTv = null;
    target.endTv = null;
    target.mTvCategory = null;
    target.discountEt = null;
    target.scrollView = null;
    target.confirmBtn = null;

    ((CompoundButton) countRbView).setOnCheckedChangeListener(null);
    countRbView = null;
    ((CompoundButton) numRbView).setOnCheckedChangeListener(null);
    numRbView = null;
    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    shopNameTvView.setOnClickListener(null);
    shopNameTvView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    categoryTvView.setOnClickListener(null);
    categoryTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    imgBreakView.setOnClickListener(null);
    imgBreakView = null;
  }
}
