/*
 * Binds the gift write-off fragment's view fields to views found under a source view, then clears
 * them again. The constructor looks up each view by id with Utils and checks its type where one is
 * given. It writes each result straight into the matching field of the target fragment. unbind
 * sets every one of those fields back to null.
 */
package com.bravino.code.mvp.new_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class GiftWriteOffFragment_ViewBinding implements Unbinder {
  private GiftWriteOffFragment target;

  public GiftWriteOffFragment_ViewBinding(GiftWriteOffFragment target, View source) {
    this.target = target;

    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvTodayWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_today_write_off, "field 'tvTodayWriteOff'", TextView.class);
    target.tvHadWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_had_write_off, "field 'tvHadWriteOff'", TextView.class);
    target.rlvWriteOffList = Utils.findRequiredViewAsType(source, R.id.rlv_write_off_list, "field 'rlvWriteOffList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    GiftWriteOffFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsumeNum = null;
    target.tvTodayWriteOff = null;
    target.tvHadWriteOff = null;
    target.rlvWriteOffList = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
