/*
 * Inflates popu_binding into a full-screen popup for binding or unbinding a device identified by
 * codeNumber. The constructor fills labels and button visibility from the GetQrcodeInfoEntity it
 * is given; when that entity reports the device already bound, by success -1000 or by isBind 1,
 * only a lone cancel button is left. Otherwise the OK button, gated by Tools.isFastClick, calls
 * BindQrcodeInfo or UnBindQrcodeInfo according to isBind. Both send usercode plus type 1, run on
 * an IO thread and answer on the main thread. On success each posts one EventGroup refresh event
 * and closes.
 */
package com.bravino.code.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.BindQrcodeInfoEntity;
import com.bravino.code.entity.GetQrcodeInfoEntity;
import com.bravino.code.entity.UnBindQrcodeInfoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BingingServicePopu extends PopupWindow {
    public static final String TAG = "BingingServicePopu";
    private RelativeLayout layout;
    private TextView tvCodeNumeber, tvCurrentStore, tvWhetherBind, tvCashier;
    private RadioButton rbPopuOk, rbPopuCancel, rbPopuCancelAlone;
    /**
     * Read again by the OK handler on each click, so the chosen action follows the bind flag
     * captured at construction.
     */
    private GetQrcodeInfoEntity dataBean;
    private String codeNumber;
    private Context context;

    public BingingServicePopu(final Context context, final GetQrcodeInfoEntity dataBean, final String codeNumber) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
        this.codeNumber = codeNumber;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popu_binding, null);
        tvCodeNumeber = view.findViewById(R.id.tv_code_number);
        tvCurrentStore = view.findViewById(R.id.tv_current_store);
        tvWhetherBind = view.findViewById(R.id.tv_whether_bind);
        rbPopuOk = view.findViewById(R.id.rb_popu_ok);
        rbPopuCancel = view.findViewById(R.id.rb_popu_cancel);
        rbPopuCancelAlone = view.findViewById(R.id.rb_popu_cancel_alone);
        tvCashier = view.findViewById(R.id.tv_cashier);
        layout = view.findViewById(R.id.layout);
        tvCodeNumeber.setText(codeNumber);
        Log.e(TAG, "BingingServicePopu: " + codeNumber);
        //device already bound elsewhere
        if (dataBean.getSuccess() == -1000) {
            // The status label shows the server's errMsg here rather than fixed text, and the
            // store row and the OK/cancel pair are hidden.
            tvWhetherBind.setText(dataBean.getErrMsg());
            tvCurrentStore.setVisibility(View.GONE);
            tvCashier.setText("该设备已经被绑定，请更换设备绑定或者将此设备解绑后，在扫码绑定");
            rbPopuCancelAlone.setVisibility(View.VISIBLE);
            rbPopuCancel.setVisibility(View.GONE);
            rbPopuOk.setVisibility(View.GONE);
        } else if (dataBean.getSuccess() == 1) {//success = 1
            // The unbound case keeps the OK button with its inflated text, which is not relabelled
            // here, and hides the store and cashier rows.
            if (dataBean.getData().getIsBind() == 0) {//usercode is not bound
                tvWhetherBind.setText("未绑定");
                tvCurrentStore.setVisibility(View.GONE);
                tvCashier.setVisibility(View.GONE);
            } else if (dataBean.getData().getIsBind() == 1) {
                tvWhetherBind.setVisibility(View.GONE);
                tvCurrentStore.setText("当前门店: " + dataBean.getData().getShopName());
                tvCashier.setText("收银员:" + dataBean.getData().getName());
                rbPopuCancel.setVisibility(View.GONE);
                rbPopuOk.setVisibility(View.GONE);
                rbPopuCancelAlone.setVisibility(View.VISIBLE);
            }
        }
        rbPopuOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored when Tools.isFastClick(1000) reports true or the entity has
                // no data; only otherwise is a request sent.
                if (Tools.isFastClick(1000) || dataBean.getData() == null) return;
                if (dataBean.getData().getIsBind() == 0) {
                    BindQrcodeInfo();
                } else {
                    UnBindQrcodeInfo();
                }
            }
        });
        rbPopuCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rbPopuCancelAlone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Consumes every touch on the root view; lifting above the top of the inner layout
        // dismisses. For example, with top 500 a lift at y 120 closes the popup and a lift at y
        // 640 does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = layout.getTop();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Uses the same parameters as unbinding, usercode plus type set to 1, passed with the context
     * through RXRequest.getParams. A failing success code shows the server message and keeps the
     * popup open, while any error in the stream shows a generic toast.
     */
    private void BindQrcodeInfo() {
        HashMap params = new HashMap<>();
        params.put("usercode", codeNumber);
        params.put("type", "1");
        APIRetrofit.getAPIService().bindQrcodeInfo(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BindQrcodeInfoEntity entity) -> {
                    // A reply for which Tools.isAvailable is true is ignored without feedback.
                    if (Tools.isAvailable(entity)) return;
                    if (entity.getSuccess() == 1) {
                        ToastUtils.showToast(context, "设备绑定成功");
                        // Only the device key is refreshed here, whereas BindingCodePopu also
                        // refreshes CodeList.
                        EventBus.getDefault().post(new EventGroup("设备绑定", "Refresh"));
                        dismiss();
                    } else {
                        ToastUtils.showToast(context, entity.getErrMsg());
                    }
                }, (Throwable tr) -> {
                    ToastUtils.showToast(context, "网络异常，请稍后重试");
                });
    }

    private void UnBindQrcodeInfo() {
        HashMap params = new HashMap<>();
        params.put("usercode", codeNumber);
        params.put("type", "1");
        APIRetrofit.getAPIService().unBindQrcodeInfo(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UnBindQrcodeInfoEntity entity) -> {
                    // Success shows errMsg as its message, closes and then refreshes. A reply with
                    // success other than 1 is ignored and the popup stays open.
                    if (Tools.isAvailable(entity)) return;
                    if (entity.getSuccess() == 1) {
                        ToastUtils.showToast(context, entity.getErrMsg());
                        dismiss();
                        EventBus.getDefault().post(new EventGroup("设备绑定", "Refresh"));
                    }
                }, (Throwable tr) -> {
                    ToastUtils.showToast(context, "网络异常，请稍后重试");
                });
    }
}
