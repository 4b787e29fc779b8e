package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

/**
 * Binds the four view fields and the back-button click for OutsideSendListActivity.
 */
public class OutsideSendListActivity_ViewBinding implements Unbinder {
  private OutsideSendListActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View llBackView;

  @UiThread
  public OutsideSendListActivity_ViewBinding(OutsideSendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutsideSendListActivity_ViewBinding(final OutsideSendListActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerOutsideSend = Utils.findRequiredViewAsType(source, R.id.recycler_outside_send, "field 'mRecyclerOutsideSend'", RecyclerView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mSrlOutsideSend = Utils.findRequiredViewAsType(source, R.id.srl_outside_send, "field 'mSrlOutsideSend'", SmartRefreshLayout.class);
    View view;
    // A missing ll_back view throws here, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops rapid repeat taps, so the back handler runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutsideSendListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerOutsideSend = null;
    target.mIvEmpty = null;
    target.mSrlOutsideSend = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
