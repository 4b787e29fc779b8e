/*
 * Connects the fragment's view fields to views found in the given root, and routes clicks on the
 * back button, settlement-card button, both month radio buttons and summary panel to OnviewClicked
 * through debouncing listeners. The constructor looks up each view as required, so a view missing
 * from the layout fails there rather than later. unbind clears the same fields and listeners and
 * drops the fragment reference, which makes it a one-time call.
 */
package com.bravino.code.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class JieSuanCenterNewfregmenet_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks bindings already cleared.
   */
  private JieSuanCenterNewfregmenet target;

  /**
   * Each of these members holds one clickable view so unbind can remove its listener after the
   * fragment's fields are cleared.
   */
  private View view2131230854;

  private View view2131232541;

  private View view2131231789;

  private View view2131231779;

  private View view2131231589;

  public JieSuanCenterNewfregmenet_ViewBinding(final JieSuanCenterNewfregmenet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type; the string names the field
    // in the error raised when the view is absent or of another type.
    target.lvJiesuanCenter = Utils.findRequiredViewAsType(source, R.id.lv_jiesuan_center, "field 'lvJiesuanCenter'", ListView.class);
    target.srfJiesuancenter = Utils.findRequiredViewAsType(source, R.id.srf_jiesuancenter, "field 'srfJiesuancenter'", SmartRefreshLayout.class);
    // Each clickable view is found into the shared local, cast into its field, kept in its own
    // member for unbind, and given a listener that forwards to OnviewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'OnviewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view2131230854 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap runs OnviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'OnviewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnviewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTittle'", TextView.class);
    // empty_view stays a plain View, so no type check is done for it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.rb_thismonth, "field 'rbThisMonth' and method 'OnviewClicked'");
    target.rbThisMonth = Utils.castView(view, R.id.rb_thismonth, "field 'rbThisMonth'", RadioButton.class);
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnviewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lastmonth, "field 'rbLastMonth' and method 'OnviewClicked'");
    target.rbLastMonth = Utils.castView(view, R.id.rb_lastmonth, "field 'rbLastMonth'", RadioButton.class);
    view2131231779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnviewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_totalmonth, "field 'll_totalmonth' and method 'OnviewClicked'");
    target.ll_totalmonth = Utils.castView(view, R.id.ll_totalmonth, "field 'll_totalmonth'", LinearLayout.class);
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnviewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the member nulled first, so a second call hits the null
    // check and throws.
    JieSuanCenterNewfregmenet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvJiesuanCenter = null;
    target.srfJiesuancenter = null;
    target.btn_back = null;
    target.tvOk = null;
    target.tvTittle = null;
    target.empty_view = null;
    target.rbThisMonth = null;
    target.rbLastMonth = null;
    target.tvMoney = null;
    target.tvMoneyTotal = null;
    target.tvShouxufei = null;
    target.ll_totalmonth = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to the fragment.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131232541.setOnClickListener(null);
    view2131232541 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
    view2131231779.setOnClickListener(null);
    view2131231779 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
