/*
 * Binds the layout's views into the fragment's fields. The constructor looks up each view by id
 * and casts it to the field's type. For five views, it also attaches a debouncing click listener
 * that forwards to onViewClicked. Those five views are kept so unbind can detach their listeners
 * after clearing every field. A second unbind throws.
 */
package com.bravino.code.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;

public class OrderRecordFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private OrderRecordFragment target;

	/**
	 * The five clickable views are kept only so unbind can remove their listeners.
	 */
	private View view2131230854;
	private View view2131231399;
	private View view2131231892;
	private View view2131231891;
	private View view2131231893;

	public OrderRecordFragment_ViewBinding(final OrderRecordFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from the layout, naming both the field and
		// the method in its message.
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
		target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
		view2131230854 = view;
		// The debouncing listener drops rapid repeat clicks before forwarding them to the
		// fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_order_record_check, "field 'ivOrderRecordCheck' and method 'onViewClicked'");
		// This view is cast to TextView to match the field's declared type, even though the field
		// name suggests an image.
		target.ivOrderRecordCheck = Utils.castView(view, R.id.iv_order_record_check, "field 'ivOrderRecordCheck'", TextView.class);
		view2131231399 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvOrderRecord = Utils.findRequiredViewAsType(source, R.id.rv_order_record, "field 'rvOrderRecord'", RecyclerView.class);
		target.mSwipeRefreshOrderRecord = Utils.findRequiredViewAsType(source, R.id.srl_order_record, "field 'mSwipeRefreshOrderRecord'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.rl_all_shop, "field 'allshop' and method 'onViewClicked'");
		target.allshop = Utils.castView(view, R.id.rl_all_shop, "field 'allshop'", LinearLayout.class);
		view2131231892 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_all_seller, "field 'allseller' and method 'onViewClicked'");
		target.allseller = Utils.castView(view, R.id.rl_all_seller, "field 'allseller'", LinearLayout.class);
		view2131231891 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_all_state, "field 'allstate' and method 'onViewClicked'");
		target.allstate = Utils.castView(view, R.id.rl_all_state, "field 'allstate'", LinearLayout.class);
		view2131231893 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'shopName'", TextView.class);
		target.sellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'sellerName'", TextView.class);
		target.stateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateName'", TextView.class);
		// empty_view is kept as a plain View; the fragment looks up its inner text view itself.
		target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
		target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
		target.ivSellername = Utils.findRequiredViewAsType(source, R.id.iv_sellername, "field 'ivSellername'", ImageView.class);
	}

	@Override
	public void unbind() {
		OrderRecordFragment target = this.target;
		// Reading target and nulling it first makes a second call fail fast instead of clearing
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnBack = null;
		target.tvTitle = null;
		target.ivOrderRecordCheck = null;
		target.rvOrderRecord = null;
		target.mSwipeRefreshOrderRecord = null;
		target.allshop = null;
		target.allseller = null;
		target.allstate = null;
		target.shopName = null;
		target.sellerName = null;
		target.stateName = null;
		target.empty_view = null;
		target.ivShop = null;
		target.ivSellername = null;

		// Listeners are detached so the views stop forwarding clicks to a fragment whose fields
		// are already null.
		view2131230854.setOnClickListener(null);
		view2131230854 = null;
		view2131231399.setOnClickListener(null);
		view2131231399 = null;
		view2131231892.setOnClickListener(null);
		view2131231892 = null;
		view2131231891.setOnClickListener(null);
		view2131231891 = null;
		view2131231893.setOnClickListener(null);
		view2131231893 = null;
	}
}
