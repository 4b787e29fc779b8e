/*
 * Connects an OrderInquire activity's views to its fields and sends their clicks to one handler.
 * Either constructor looks up eighteen required views under a root view, which is the window's
 * decor view by default. It casts each view to its declared class and stores it in the matching
 * target field. Seventeen of those views also get a debouncing listener that forwards every click
 * to target.onViewClicked, and each of them is kept in its own field here. unbind may run once: it
 * nulls the target's fields and removes those seventeen listeners.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderInquire_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call knows the bindings are already cleared.
   */
  private OrderInquire target;

  /**
   * Each view field below keeps one view that received a click listener so unbind can detach it
   * later; the title view gets no listener and so has no field here.
   */
  private View view2131230854;

  private View view2131232642;

  private View view2131231288;

  private View view2131231962;

  private View view2131231271;

  private View view2131231272;

  private View view2131231270;

  private View view2131231269;

  private View view2131232319;

  private View view2131232711;

  private View view2131232320;

  private View view2131232712;

  private View view2131232404;

  private View view2131232403;

  private View view2131232405;

  private View view2131230895;

  private View view2131230902;

  /**
   * Uses the activity window's decor view as the search root, so any view in the whole window can
   * match; the content view must already be set, because every lookup below is required and fails
   * when the view is absent.
   */
  public OrderInquire_ViewBinding(OrderInquire target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order. Utils.findRequiredView throws IllegalStateException when an id is
   * absent, and castView throws when the view is not of the requested class; the message names the
   * field and method from the description string. One bad layout stops the bind part way, with
   * earlier fields already assigned.
   */
  public OrderInquire_ViewBinding(final OrderInquire target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view just long enough to cast it, store
    // it on the target, remember it for unbind and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click, on this or any other debounced
    // view, that arrives before the main thread re-enables clicks, so a quick double tap runs
    // onViewClicked once; the handler has to tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is the only view bound here without a click listener, so it is found and cast in
    // one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tvSerch' and method 'onViewClicked'");
    target.tvSerch = Utils.castView(view, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    view2131232642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_serch_ordernumber, "field 'imgSerchOrdernumber' and method 'onViewClicked'");
    target.imgSerchOrdernumber = Utils.castView(view, R.id.img_serch_ordernumber, "field 'imgSerchOrdernumber'", ImageView.class);
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serchorder, "field 'rlSerchorder' and method 'onViewClicked'");
    target.rlSerchorder = Utils.castView(view, R.id.rl_serchorder, "field 'rlSerchorder'", AutoRelativeLayout.class);
    view2131231962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four payment-type images that follow all forward to the same handler, which must
    // distinguish them by id.
    view = Utils.findRequiredView(source, R.id.img_inquire_weichat, "field 'imgInquireWeichat' and method 'onViewClicked'");
    target.imgInquireWeichat = Utils.castView(view, R.id.img_inquire_weichat, "field 'imgInquireWeichat'", ImageView.class);
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_inquire_zhifubao, "field 'imgInquireZhifubao' and method 'onViewClicked'");
    target.imgInquireZhifubao = Utils.castView(view, R.id.img_inquire_zhifubao, "field 'imgInquireZhifubao'", ImageView.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_inquire_unionpay, "field 'imgInquireUnionpay' and method 'onViewClicked'");
    target.imgInquireUnionpay = Utils.castView(view, R.id.img_inquire_unionpay, "field 'imgInquireUnionpay'", ImageView.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_inquire_other, "field 'imgInquireOther' and method 'onViewClicked'");
    target.imgInquireOther = Utils.castView(view, R.id.img_inquire_other, "field 'imgInquireOther'", ImageView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two date and two time text views are clickable as well, and each sends its click to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_data_first, "field 'tvDataFirst' and method 'onViewClicked'");
    target.tvDataFirst = Utils.castView(view, R.id.tv_data_first, "field 'tvDataFirst'", TextView.class);
    view2131232319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_first, "field 'tvTimeFirst' and method 'onViewClicked'");
    target.tvTimeFirst = Utils.castView(view, R.id.tv_time_first, "field 'tvTimeFirst'", TextView.class);
    view2131232711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_last, "field 'tvDataLast' and method 'onViewClicked'");
    target.tvDataLast = Utils.castView(view, R.id.tv_data_last, "field 'tvDataLast'", TextView.class);
    view2131232320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_last, "field 'tvTimeLast' and method 'onViewClicked'");
    target.tvTimeLast = Utils.castView(view, R.id.tv_time_last, "field 'tvTimeLast'", TextView.class);
    view2131232712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three status text views likewise forward to onViewClicked, one listener each.
    view = Utils.findRequiredView(source, R.id.tv_inquire_succuss, "field 'tvInquireSuccuss' and method 'onViewClicked'");
    target.tvInquireSuccuss = Utils.castView(view, R.id.tv_inquire_succuss, "field 'tvInquireSuccuss'", TextView.class);
    view2131232404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquire_fail, "field 'tvInquireFail' and method 'onViewClicked'");
    target.tvInquireFail = Utils.castView(view, R.id.tv_inquire_fail, "field 'tvInquireFail'", TextView.class);
    view2131232403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquire_tuikuan, "field 'tvInquireTuikuan' and method 'onViewClicked'");
    target.tvInquireTuikuan = Utils.castView(view, R.id.tv_inquire_tuikuan, "field 'tvInquireTuikuan'", TextView.class);
    view2131232405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reset and search buttons end the chain; their ids reach the same switch as every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_serch, "field 'btnSerch' and method 'onViewClicked'");
    target.btnSerch = Utils.castView(view, R.id.btn_serch, "field 'btnSerch'", Button.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the bindings in a fixed order. The target reference goes first, so a repeated call
   * throws instead of detaching twice. Then all eighteen target fields are nulled, and then each
   * saved view loses its listener.
   */
  @Override
  public void unbind() {
    OrderInquire target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views through its fields; code that
    // touches them after unbind will get null.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvSerch = null;
    target.imgSerchOrdernumber = null;
    target.rlSerchorder = null;
    target.imgInquireWeichat = null;
    target.imgInquireZhifubao = null;
    target.imgInquireUnionpay = null;
    target.imgInquireOther = null;
    target.tvDataFirst = null;
    target.tvTimeFirst = null;
    target.tvDataLast = null;
    target.tvTimeLast = null;
    target.tvInquireSuccuss = null;
    target.tvInquireFail = null;
    target.tvInquireTuikuan = null;
    target.btnReset = null;
    target.btnSerch = null;

    // Removing each listener matters because the anonymous listeners captured target; without
    // this, a click on a still-attached view would call onViewClicked on an unbound activity.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131232642.setOnClickListener(null);
    view2131232642 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231962.setOnClickListener(null);
    view2131231962 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131232319.setOnClickListener(null);
    view2131232319 = null;
    view2131232711.setOnClickListener(null);
    view2131232711 = null;
    view2131232320.setOnClickListener(null);
    view2131232320 = null;
    view2131232712.setOnClickListener(null);
    view2131232712 = null;
    view2131232404.setOnClickListener(null);
    view2131232404 = null;
    view2131232403.setOnClickListener(null);
    view2131232403 = null;
    view2131232405.setOnClickListener(null);
    view2131232405 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
