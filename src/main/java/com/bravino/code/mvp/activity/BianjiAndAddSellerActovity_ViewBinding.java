/*
 * Connects the seller form's views to the fields of BianjiAndAddSellerActovity and routes clicks
 * on five of them to its onViewClicked. The constructor looks up each view by ID under a root view
 * and casts it to the field's type. For clickable views it also keeps a private reference, so
 * unbind can detach the listener later. unbind reverses all of this once and refuses a second
 * call.
 */
package com.bravino.code.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class BianjiAndAddSellerActovity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BianjiAndAddSellerActovity target;

  /**
   * Clickable views are kept only so that unbind can clear their listeners.
   */
  private View view2131230854;

  private View view2131231437;

  private View view2131231372;

  private View view2131231433;

  private View view2131230897;

  @UiThread
  public BianjiAndAddSellerActovity_ViewBinding(BianjiAndAddSellerActovity target) {
    // Uses the window's decor view as root, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianjiAndAddSellerActovity_ViewBinding(final BianjiAndAddSellerActovity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the ID is missing from the layout,
    // so a layout change that drops a view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230854 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSellername = Utils.findRequiredViewAsType(source, R.id.tv_sellername, "field 'tvSellername'", EditText.class);
    target.tvSellerPhone = Utils.findRequiredViewAsType(source, R.id.tv_seller_phone, "field 'tvSellerPhone'", EditText.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_select, "field 'ivShopSelect' and method 'onViewClicked'");
    target.ivShopSelect = Utils.castView(view, R.id.iv_shop_select, "field 'ivShopSelect'", LinearLayout.class);
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_group_select, "field 'ivGroupSelect' and method 'onViewClicked'");
    target.ivGroupSelect = Utils.castView(view, R.id.iv_group_select, "field 'ivGroupSelect'", LinearLayout.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSellerType = Utils.findRequiredViewAsType(source, R.id.tv_seller_type, "field 'tvSellerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_seller_type_select, "field 'ivSellerTypeSelect' and method 'onViewClicked'");
    target.ivSellerTypeSelect = Utils.castView(view, R.id.iv_seller_type_select, "field 'ivSellerTypeSelect'", LinearLayout.class);
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLoginNumber = Utils.findRequiredViewAsType(source, R.id.tv_login_number, "field 'tvLoginNumber'", EditText.class);
    target.llSellerLoginNumber = Utils.findRequiredViewAsType(source, R.id.ll_seller_login_number, "field 'llSellerLoginNumber'", LinearLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sava, "field 'btnSava' and method 'onViewClicked'");
    target.btnSava = Utils.castView(view, R.id.btn_sava, "field 'btnSava'", Button.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BianjiAndAddSellerActovity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity so it no longer holds the views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvSellername = null;
    target.tvSellerPhone = null;
    target.tvShopname = null;
    target.ivShopSelect = null;
    target.tvGroup = null;
    target.ivGroupSelect = null;
    target.tvSellerType = null;
    target.ivSellerTypeSelect = null;
    target.tvLoginNumber = null;
    target.llSellerLoginNumber = null;
    target.tvPassword = null;
    target.btnSava = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
  }
}
