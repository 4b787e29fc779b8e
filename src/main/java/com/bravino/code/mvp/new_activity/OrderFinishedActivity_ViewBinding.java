package com.bravino.code.mvp.new_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.bravino.code.R;

/**
 * Binds the activity's view fields by id and clears them again in unbind.
 */
public class OrderFinishedActivity_ViewBinding implements Unbinder {
  private OrderFinishedActivity target;

  @UiThread
  public OrderFinishedActivity_ViewBinding(OrderFinishedActivity target) {
    // With no source view, lookups search the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishedActivity_ViewBinding(OrderFinishedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change fails at bind time rather than later.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mTvMarki = Utils.findRequiredViewAsType(source, R.id.tv_marki, "field 'mTvMarki'", TextView.class);
    // Uses the untyped lookup because the field is a plain View.
    target.mView = Utils.findRequiredView(source, R.id.view_1, "field 'mView'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'mTvPlaceOrder'", TextView.class);
    target.mRecyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'mRecyclerMenu'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RRelativeLayout.class);
  }

  /**
   * Allowed once only: target is cleared first, so a second call throws instead of nulling fields
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFinishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree can be
    // freed.
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvOrder = null;
    target.mTvAnswer = null;
    target.mTvMarki = null;
    target.mView = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvPlaceOrder = null;
    target.mRecyclerMenu = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mBtnBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvOk = null;
    target.mRelativeLayout = null;
  }
}
