/*
 * Connects QianyueInfoActivity to its layout. The constructor finds each required view under the
 * source view, casts it and stores it in the activity's matching field. It also sets debounced
 * click listeners that forward to onViewClicked on the back button, both rate texts and the QQ
 * rate view. The one-argument constructor uses the window's decor view as the source. unbind
 * reverses all of this, nulling the fields and removing the four listeners, and may run only once.
 */
package com.bravino.code.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravino.code.R;

public class QianyueInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is what makes a second unbind throw.
     */
    private QianyueInfoActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View view7f09002b;
    private View view7f0900d7;
    private View view7f0900ec;
    private View view7f09014b;

    public QianyueInfoActivity_ViewBinding(QianyueInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QianyueInfoActivity_ViewBinding(final QianyueInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing under source; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view7f09002b = view;
        // DebouncingOnClickListener drops a click that follows right after one it has just passed
        // on, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single step.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.ivWeicahrt = Utils.findRequiredViewAsType(source, R.id.iv_weicahrt, "field 'ivWeicahrt'", ImageView.class);
        target.tvTvStateWeicart = Utils.findRequiredViewAsType(source, R.id.tv_tv_state_weicart, "field 'tvTvStateWeicart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_feilv_weicart, "field 'tvFeilvWeicart' and method 'onViewClicked'");
        target.tvFeilvWeicart = Utils.castView(view, R.id.tv_feilv_weicart, "field 'tvFeilvWeicart'", TextView.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlWeichartBg = Utils.findRequiredViewAsType(source, R.id.rl_weichart_bg, "field 'rlWeichartBg'", RelativeLayout.class);
        target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
        target.tvTvStateZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_tv_state_zhifubao, "field 'tvTvStateZhifubao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_feilv_zhifubao, "field 'tvFeilvZhifubao' and method 'onViewClicked'");
        target.tvFeilvZhifubao = Utils.castView(view, R.id.tv_feilv_zhifubao, "field 'tvFeilvZhifubao'", TextView.class);
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlZhifubaoBg = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao_bg, "field 'rlZhifubaoBg'", RelativeLayout.class);
        target.tvWeichartQianyue = Utils.findRequiredViewAsType(source, R.id.tv_weichart_qianyue, "field 'tvWeichartQianyue'", TextView.class);
        target.tvAlipayQianyue = Utils.findRequiredViewAsType(source, R.id.tv_alipay_qianyue, "field 'tvAlipayQianyue'", TextView.class);
        // The QQ rate view is needed only for its click handler, so it is stored in no activity
        // field, but it must still exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_feilv_qq, "method 'onViewClicked'");
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QianyueInfoActivity target = this.target;
        // target is read and cleared first, so a repeated unbind fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.tvOk = null;
        target.ivWeicahrt = null;
        target.tvTvStateWeicart = null;
        target.tvFeilvWeicart = null;
        target.rlWeichartBg = null;
        target.ivZhifubao = null;
        target.tvTvStateZhifubao = null;
        target.tvFeilvZhifubao = null;
        target.rlZhifubaoBg = null;
        target.tvWeichartQianyue = null;
        target.tvAlipayQianyue = null;

        // Removing the listeners stops the views from calling into the activity held through the
        // captured target.
        view7f09002b.setOnClickListener(null);
        view7f09002b = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
    }
}
