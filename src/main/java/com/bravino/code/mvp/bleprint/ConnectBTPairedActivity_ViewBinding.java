/*
 * Fills the activity's view fields from a root view and sends clicks on four views to
 * onViewClicked; unbind undoes both. Each lookup goes through Utils, which fails, naming the
 * field, if the view is missing or has the wrong type. The four clickable views are kept in fields
 * so unbind can detach their listeners later.
 */
package com.bravino.code.mvp.bleprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class ConnectBTPairedActivity_ViewBinding implements Unbinder {
  private ConnectBTPairedActivity target;

  /**
   * This field and the next three hold the four clickable views. They are kept only so unbind can
   * remove their click listeners.
   */
  private View view2131231523;

  private View view2131232125;

  private View view2131232124;

  private View view2131231952;

  @UiThread
  public ConnectBTPairedActivity_ViewBinding(ConnectBTPairedActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectBTPairedActivity_ViewBinding(final ConnectBTPairedActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131231523 = view;
    // The debouncing listener drops quick repeat clicks before passing the view to onViewClicked,
    // where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvConnectBle = Utils.findRequiredViewAsType(source, R.id.tv_connectBle, "field 'tvConnectBle'", TextView.class);
    // Clicks on this switch also reach onViewClicked. Its checked state is handled by the change
    // listener set in onCreate.
    view = Utils.findRequiredView(source, R.id.switch_isconnectble_activity, "field 'switchIsconnectbleActivity' and method 'onViewClicked'");
    target.switchIsconnectbleActivity = Utils.castView(view, R.id.switch_isconnectble_activity, "field 'switchIsconnectbleActivity'", Switch.class);
    view2131232125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIsconnectBle = Utils.findRequiredViewAsType(source, R.id.tv_isconnect_ble, "field 'tvIsconnectBle'", TextView.class);
    target.rvSettingconnect = Utils.findRequiredViewAsType(source, R.id.recyclerview_settingconnect, "field 'rvSettingconnect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_autoprint_tickets_activity, "field 'switchAutoprintTicketsActivity' and method 'onViewClicked'");
    target.switchAutoprintTicketsActivity = Utils.castView(view, R.id.switch_autoprint_tickets_activity, "field 'switchAutoprintTicketsActivity'", Switch.class);
    view2131232124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrintpageActivity = Utils.findRequiredViewAsType(source, R.id.tv_printpage_activity, "field 'tvPrintpageActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_printpage_activity, "field 'rlPrintpageActivity' and method 'onViewClicked'");
    target.rlPrintpageActivity = Utils.castView(view, R.id.rl_printpage_activity, "field 'rlPrintpageActivity'", RelativeLayout.class);
    view2131231952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a RelativeLayout, which must match both the field's type and the layout's view.
    target.llIsshowActivity = Utils.findRequiredViewAsType(source, R.id.ll_isshow_activity, "field 'llIsshowActivity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind throw instead of running again. After that,
    // every bound field is set to null and each stored view loses its click listener.
    ConnectBTPairedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.tvConnectBle = null;
    target.switchIsconnectbleActivity = null;
    target.tvIsconnectBle = null;
    target.rvSettingconnect = null;
    target.switchAutoprintTicketsActivity = null;
    target.tvPrintpageActivity = null;
    target.rlPrintpageActivity = null;
    target.llIsshowActivity = null;

    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131232125.setOnClickListener(null);
    view2131232125 = null;
    view2131232124.setOnClickListener(null);
    view2131232124 = null;
    view2131231952.setOnClickListener(null);
    view2131231952 = null;
  }
}
