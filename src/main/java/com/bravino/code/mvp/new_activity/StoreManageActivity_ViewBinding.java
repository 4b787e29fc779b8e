/*
 * Connects StoreManageActivity's annotated fields to views found by id under a source view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as source, and
 * the parent binding is built first so the toolbar fields are bound as well. Each lookup throws if
 * the id is missing or the view has another type. The cancel icon's click passes through a
 * debouncing listener to onViewClicked.
 */
package com.bravino.code.mvp.new_activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity_ViewBinding;

public class StoreManageActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private StoreManageActivity target;

  private View tvCancleClickView;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearchStore = Utils.findRequiredViewAsType(source, R.id.edit_search_store, "field 'editSearchStore'", EditText.class);
    target.rlvStoreList = Utils.findRequiredViewAsType(source, R.id.rlv_store_list, "field 'rlvStoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", ImageView.class);
    // Kept so unbind can detach the click listener; nulling the target field alone would leave it
    // attached.
    tvCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    StoreManageActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearchStore = null;
    target.rlvStoreList = null;
    target.refreshLayout = null;
    target.tvCancle = null;
    target.empty_view = null;

    tvCancleClickView.setOnClickListener(null);
    tvCancleClickView = null;

    // Parent bindings are released last, after this class's own views.
    super.unbind();
  }
}
