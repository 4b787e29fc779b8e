/*
 * Binds an OrderNumberSerch activity's ten views to its fields. Clicks on the back button, the
 * search icon and the result row go to its onViewClicked; the other seven views are only looked up
 * and type-checked. unbind may run once: it nulls the target's fields and removes the three
 * listeners through the views kept in this class's fields.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderNumberSerch_ViewBinding implements Unbinder {
  private OrderNumberSerch target;

  private View view2131230854;

  private View view2131231397;

  private View view2131232015;

  /**
   * Searches from the window's decor view, so setContentView must already have run or the required
   * lookups fail.
   */
  public OrderNumberSerch_ViewBinding(OrderNumberSerch target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the ButterKnife helpers throw
   * IllegalStateException, naming the field from its description string, and stops binding part
   * way.
   */
  public OrderNumberSerch_ViewBinding(final OrderNumberSerch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    // Debounced: a repeat click arriving before the main thread re-enables clicks is dropped, so
    // one double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The input field gets no listener; a search only starts from the icon bound next.
    target.etOrderNumberserch = Utils.findRequiredViewAsType(source, R.id.et_orderNumberserch, "field 'etOrderNumberserch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_orderNumberSerch, "field 'ivOrderNumberSerch' and method 'onViewClicked'");
    target.ivOrderNumberSerch = Utils.castView(view, R.id.iv_orderNumberSerch, "field 'ivOrderNumberSerch'", ImageView.class);
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKaquanIconDetail = Utils.findRequiredViewAsType(source, R.id.iv_kaquan_icon_detail, "field 'ivKaquanIconDetail'", ImageView.class);
    target.tvPayJiner = Utils.findRequiredViewAsType(source, R.id.tv_pay_jiner, "field 'tvPayJiner'", TextView.class);
    target.tvPayNicheng = Utils.findRequiredViewAsType(source, R.id.tv_pay_nicheng, "field 'tvPayNicheng'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    // Clicks on the row reach onViewClicked, which hands the stored listBean to the detail page.
    view = Utils.findRequiredView(source, R.id.rv_single_item, "field 'rvSingleItem' and method 'onViewClicked'");
    target.rvSingleItem = Utils.castView(view, R.id.rv_single_item, "field 'rvSingleItem'", AutoRelativeLayout.class);
    view2131232015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the three views that received listeners are kept in this class, so only they need their
   * listener removed; the other seven are just nulled on the target.
   */
  @Override
  public void unbind() {
    OrderNumberSerch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etOrderNumberserch = null;
    target.ivOrderNumberSerch = null;
    target.ivKaquanIconDetail = null;
    target.tvPayJiner = null;
    target.tvPayNicheng = null;
    target.tvPayTime = null;
    target.tvPayState = null;
    target.rvSingleItem = null;

    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131232015.setOnClickListener(null);
    view2131232015 = null;
  }
}
