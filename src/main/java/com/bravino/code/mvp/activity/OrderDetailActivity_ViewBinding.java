/*
 * Connects OrderDetailActivity's view fields to the inflated layout and routes clicks on eight of
 * those views back to the activity, following ButterKnife's generated-binding pattern. The
 * constructor looks up each id under a root view and stores the cast view in the activity's field.
 * For eight of these views it also attaches a debouncing click listener that forwards to
 * onViewClicked, and it keeps a private reference to each such view. unbind reverses this work: it
 * nulls every target field, then detaches and forgets the listeners. The binding holds its target
 * from construction until unbind, and unbind can succeed only once.
 */
package com.bravino.code.mvp.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects that
     * the binding has already been released.
     */
    private OrderDetailActivity target;

    /**
     * Separate references to the eight views that carry listeners. unbind needs them to remove
     * those listeners after it has already nulled the matching target fields.
     */
    private View viewBtnBack;
    private View viewTvTitle;
    private View viewBtnPrinter;
    private View viewBtnTuikuan;
    private View viewScrollViewSuccess;
    private View viewScrollViewTuikuan;
    private View viewBtnPrinterFailedTuikuan;
    private View viewBtnTuikuanTuikuan;

    /**
     * Used when the activity itself is bound. It takes the window's decor view as the root for
     * every lookup, so setContentView must already have run.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because the anonymous listeners below capture it and keep calling
     * onViewClicked on it until unbind removes them.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string is used only to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws, citing the field
        // description, if it is not.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // DebouncingOnClickListener suppresses a rapid repeat click before calling doClick.
        // doClick passes the clicked view along so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A view with no click method uses findRequiredViewAsType, which does the lookup and the
        // type check in a single call and skips the saved reference and the listener.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // The title view follows the same find, cast, remember and listen sequence as btn_back,
        // because it is also declared with onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvRealMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_money_number, "field 'tvRealMoneyNumber'", TextView.class);
        target.tvDingdanjiner = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiner, "field 'tvDingdanjiner'", TextView.class);
        target.tvShishouiner = Utils.findRequiredViewAsType(source, R.id.tv_shishouiner, "field 'tvShishouiner'", TextView.class);
        target.tvShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui, "field 'tvShangjiayouhui'", TextView.class);
        target.tvGuanfangyouhui = Utils.findRequiredViewAsType(source, R.id.tv_guanfangyouhui, "field 'tvGuanfangyouhui'", TextView.class);
        target.tvShoukuanmendian = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanmendian, "field 'tvShoukuanmendian'", TextView.class);
        target.tvShouyinyuan = Utils.findRequiredViewAsType(source, R.id.tv_shouyinyuan, "field 'tvShouyinyuan'", TextView.class);
        target.tvFukuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_fukuanshijian, "field 'tvFukuanshijian'", TextView.class);
        target.tvShoukuanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanfangshi, "field 'tvShoukuanfangshi'", TextView.class);
        target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
        // The printer and refund buttons on the paid layout are wired to onViewClicked as well;
        // their clicks reach the activity, which has no case for their ids.
        view = Utils.findRequiredView(source, R.id.btn_printer, "field 'btnPrinter' and method 'onViewClicked'");
        target.btnPrinter = Utils.castView(view, R.id.btn_printer, "field 'btnPrinter'", Button.class);
        viewBtnPrinter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuikuan' and method 'onViewClicked'");
        target.btnTuikuan = Utils.castView(view, R.id.btn_tuikuan, "field 'btnTuikuan'", Button.class);
        viewBtnTuikuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The success scroll view itself also gets a listener, so a tap anywhere on it that no
        // child consumes is forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.scrollView_success, "field 'scrollViewSuccess' and method 'onViewClicked'");
        target.scrollViewSuccess = Utils.castView(view, R.id.scrollView_success, "field 'scrollViewSuccess'", NestedScrollView.class);
        viewScrollViewSuccess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tvRealMoneyTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_real_money_tuikuan, "field 'tvRealMoneyTuikuan'", TextView.class);
        // lineViewTop is declared as a plain View, so the untyped lookup is enough and no cast is
        // made.
        target.lineViewTop = Utils.findRequiredView(source, R.id.line_view_top, "field 'lineViewTop'");
        target.tvTuikuanjinerTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanjiner_tuikuan, "field 'tvTuikuanjinerTuikuan'", TextView.class);
        target.rlDingdanjiner = Utils.findRequiredViewAsType(source, R.id.rl_dingdanjiner, "field 'rlDingdanjiner'", RelativeLayout.class);
        target.tvTuikuanpaytypeTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanpaytype_tuikuan, "field 'tvTuikuanpaytypeTuikuan'", TextView.class);
        target.rlShangjiayouhui = Utils.findRequiredViewAsType(source, R.id.rl_shangjiayouhui, "field 'rlShangjiayouhui'", RelativeLayout.class);
        target.tvDingdanjinerTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiner_tuikuan, "field 'tvDingdanjinerTuikuan'", TextView.class);
        target.rlShifujiner = Utils.findRequiredViewAsType(source, R.id.rl_shifujiner, "field 'rlShifujiner'", RelativeLayout.class);
        target.tvShishouinerTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shishouiner_tuikuan, "field 'tvShishouinerTuikuan'", TextView.class);
        target.tvShangjiayouhuiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shangjiayouhui_tuikuan, "field 'tvShangjiayouhuiTuikuan'", TextView.class);
        target.tvGuanfangyouhuiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_guanfangyouhui_tuikuan, "field 'tvGuanfangyouhuiTuikuan'", TextView.class);
        target.tvShoukuanmendianTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanmendian_tuikuan, "field 'tvShoukuanmendianTuikuan'", TextView.class);
        target.tvShouyinyuanTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shouyinyuan_tuikuan, "field 'tvShouyinyuanTuikuan'", TextView.class);
        target.tvFukuanshijianTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuanshijian_tuikuan, "field 'tvFukuanshijianTuikuan'", TextView.class);
        target.tvTuikuanTimeTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_time_tuikuan, "field 'tvTuikuanTimeTuikuan'", TextView.class);
        target.tvShoukuanfangshiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanfangshi_tuikuan, "field 'tvShoukuanfangshiTuikuan'", TextView.class);
        target.tvDingdanhaoTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao_tuikuan, "field 'tvDingdanhaoTuikuan'", TextView.class);
        target.lineViewBottom = Utils.findRequiredView(source, R.id.line_view_bottom, "field 'lineViewBottom'");
        // The second pair of printer and refund buttons belongs to the refund layout and gets the
        // same forwarding listener as the pair on the paid layout.
        view = Utils.findRequiredView(source, R.id.btn_printer_failed_tuikuan, "field 'btnPrinterFailedTuikuan' and method 'onViewClicked'");
        target.btnPrinterFailedTuikuan = Utils.castView(view, R.id.btn_printer_failed_tuikuan, "field 'btnPrinterFailedTuikuan'", Button.class);
        viewBtnPrinterFailedTuikuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tuikuan_tuikuan, "field 'btnTuikuanTuikuan' and method 'onViewClicked'");
        target.btnTuikuanTuikuan = Utils.castView(view, R.id.btn_tuikuan_tuikuan, "field 'btnTuikuanTuikuan'", Button.class);
        viewBtnTuikuanTuikuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last lookup. If any earlier required view was missing, the constructor has
        // already thrown, and the activity keeps only the fields assigned before that point.
        view = Utils.findRequiredView(source, R.id.scrollView_tuikuan, "field 'scrollViewTuikuan' and method 'onViewClicked'");
        target.scrollViewTuikuan = Utils.castView(view, R.id.scrollView_tuikuan, "field 'scrollViewTuikuan'", NestedScrollView.class);
        viewScrollViewTuikuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null on the
        // next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field, so a repeat call is rejected by the check above even
        // if a later step in this method throws.
        this.target = null;

        // Nulling every bound field releases the activity's references to its view hierarchy;
        // after unbind the activity must not read these fields.
        target.btnBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.tvOk = null;
        target.tvRealMoneyNumber = null;
        target.tvDingdanjiner = null;
        target.tvShishouiner = null;
        target.tvShangjiayouhui = null;
        target.tvGuanfangyouhui = null;
        target.tvShoukuanmendian = null;
        target.tvShouyinyuan = null;
        target.tvFukuanshijian = null;
        target.tvShoukuanfangshi = null;
        target.tvDingdanhao = null;
        target.btnPrinter = null;
        target.btnTuikuan = null;
        target.scrollViewSuccess = null;
        target.imageView = null;
        target.textView = null;
        target.tvRealMoneyTuikuan = null;
        target.lineViewTop = null;
        target.tvTuikuanjinerTuikuan = null;
        target.rlDingdanjiner = null;
        target.tvTuikuanpaytypeTuikuan = null;
        target.rlShangjiayouhui = null;
        target.tvDingdanjinerTuikuan = null;
        target.rlShifujiner = null;
        target.tvShishouinerTuikuan = null;
        target.tvShangjiayouhuiTuikuan = null;
        target.tvGuanfangyouhuiTuikuan = null;
        target.tvShoukuanmendianTuikuan = null;
        target.tvShouyinyuanTuikuan = null;
        target.tvFukuanshijianTuikuan = null;
        target.tvTuikuanTimeTuikuan = null;
        target.tvShoukuanfangshiTuikuan = null;
        target.tvDingdanhaoTuikuan = null;
        target.lineViewBottom = null;
        target.btnPrinterFailedTuikuan = null;
        target.btnTuikuanTuikuan = null;
        target.scrollViewTuikuan = null;

        // Listeners are removed through the saved view references because the target fields were
        // just cleared. Removing each listener also drops that listener's captured reference to
        // the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewBtnPrinter.setOnClickListener(null);
        viewBtnPrinter = null;
        viewBtnTuikuan.setOnClickListener(null);
        viewBtnTuikuan = null;
        viewScrollViewSuccess.setOnClickListener(null);
        viewScrollViewSuccess = null;
        viewBtnPrinterFailedTuikuan.setOnClickListener(null);
        viewBtnPrinterFailedTuikuan = null;
        viewBtnTuikuanTuikuan.setOnClickListener(null);
        viewBtnTuikuanTuikuan = null;
        viewScrollViewTuikuan.setOnClickListener(null);
        viewScrollViewTuikuan = null;
    }
}
