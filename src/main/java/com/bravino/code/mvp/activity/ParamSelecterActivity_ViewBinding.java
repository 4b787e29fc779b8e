/*
 * Connects ParamSelecterActivity's annotated fields and back-button click to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one finds each id under source, casts it to the field's type and stores it on the
 * target, sending back-button clicks to onViewClicked. unbind nulls the same fields and the
 * listener and may run only once.
 */
package com.bravino.code.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class ParamSelecterActivity_ViewBinding implements Unbinder {
  private ParamSelecterActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131230854;

  public ParamSelecterActivity_ViewBinding(ParamSelecterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParamSelecterActivity_ViewBinding(final ParamSelecterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the layout lacks the id, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.serchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'serchInput'", EditText.class);
    // empty_view is bound as a plain View, with no cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    ParamSelecterActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.serchInput = null;
    target.empty_view = null;

    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}
