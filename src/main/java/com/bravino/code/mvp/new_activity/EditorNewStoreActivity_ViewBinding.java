/*
 * Connects EditorNewStoreActivity's annotated fields and click handler to its inflated views. The
 * constructor looks up all eleven views by id under the root and stores them in the activity's
 * fields. On five of them it installs a debouncing listener that forwards the clicked view to
 * onViewClicked. Those five views are also kept here so unbind can remove their listeners; unbind
 * then nulls every bound field and throws if it is called a second time.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class EditorNewStoreActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private EditorNewStoreActivity target;

  /**
   * Views whose listeners this binding installed, kept only so unbind can detach them.
   */
  private View viewBtnBack;
  private View viewTvOk;
  private View viewFlStore;
  private View viewEditStoreAddress;
  private View viewBtnKeepStore;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, as
   * it does in onCreate before ButterKnife.bind.
   */
  public EditorNewStoreActivity_ViewBinding(EditorNewStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorNewStoreActivity_ViewBinding(final EditorNewStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view has
    // the wrong type; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseAddress = Utils.findRequiredViewAsType(source, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_store, "field 'flStore' and method 'onViewClicked'");
    target.flStore = Utils.castView(view, R.id.fl_store, "field 'flStore'", FrameLayout.class);
    viewFlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", EditText.class);
    target.editStorePhone = Utils.findRequiredViewAsType(source, R.id.edit_store_phone, "field 'editStorePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_store_address, "field 'editStoreAddress' and method 'onViewClicked'");
    target.editStoreAddress = Utils.castView(view, R.id.edit_store_address, "field 'editStoreAddress'", TextView.class);
    viewEditStoreAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editStoreAddressDetails = Utils.findRequiredViewAsType(source, R.id.edit_store_address_details, "field 'editStoreAddressDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_keep_store, "field 'btnKeepStore' and method 'onViewClicked'");
    target.btnKeepStore = Utils.castView(view, R.id.btn_keep_store, "field 'btnKeepStore'", RadioButton.class);
    viewBtnKeepStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorNewStoreActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.llChooseAddress = null;
    target.ivStorePic = null;
    target.flStore = null;
    target.editStoreName = null;
    target.editStorePhone = null;
    target.editStoreAddress = null;
    target.editStoreAddressDetails = null;
    target.btnKeepStore = null;

    // Removing the listeners means these views no longer reach the activity through them.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewFlStore.setOnClickListener(null);
    viewFlStore = null;
    viewEditStoreAddress.setOnClickListener(null);
    viewEditStoreAddress = null;
    viewBtnKeepStore.setOnClickListener(null);
    viewBtnKeepStore = null;
  }
}
