/*
 * Connects OrderInquireList's annotated fields to views found by id in its window and routes
 * clicks on the back container to onViewClicked. unbind clears those fields and the listener, and
 * can run only once.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class OrderInquireList_ViewBinding implements Unbinder {
  private OrderInquireList target;

  private View llBackView;

  @UiThread
  public OrderInquireList_ViewBinding(OrderInquireList target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInquireList_ViewBinding(final OrderInquireList target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stickylist = Utils.findRequiredViewAsType(source, R.id.stickylist, "field 'stickylist'", StickyListHeadersListView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeated taps, so the screen is not closed twice.
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInquireList target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.stickylist = null;
    target.empty_view = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
