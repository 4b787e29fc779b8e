/*
 * Builds a full-screen popup that shows the binding state of one code and lets the user bind or
 * unbind it. The constructor inflates popu_binding, fills the labels and picks which buttons show
 * from the success code and bind flag of the GetQrcodeInfoEntity it is given. The OK button then
 * calls BindQrcodeInfo when the entity's data says the code is unbound and UnBindQrcodeInfo
 * otherwise. Both send the code number to the API on an IO thread and handle the reply on the main
 * thread. On success they post two EventGroup refresh events and close the popup.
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

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.entity.BindQrcodeInfoEntity;
import com.bravino.code.entity.GetQrcodeInfoEntity;
import com.bravino.code.entity.UnBindQrcodeInfoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BindingCodePopu extends PopupWindow {
    public static final String TAG = "BindingCodePopu";
    private RelativeLayout layout;
    private TextView tvCodeNumeber, tvCurrentStore, tvWhetherBind, tvCashier;
    private RadioButton rbPopuOk, rbPopuCancel, rbPopuCancelAlone;
    /**
     * Kept so the OK click handler chooses between binding and unbinding from the same data the
     * labels were built from, captured once at construction.
     */
    private GetQrcodeInfoEntity dataBean;
    private String codeNumber;
    private Context context;

    public BindingCodePopu(final Context context, final GetQrcodeInfoEntity dataBean, final String codeNumber) {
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
        Log.e(TAG, "BindingCodePopu: " + dataBean.getSuccess());
        //code already bound to someone else
        if (dataBean.getSuccess() == -1000) {
            tvWhetherBind.setText("已绑定");
            tvCurrentStore.setVisibility(View.GONE);
            tvCashier.setText("此码已绑定，你无权查看该信息");
            // Only the lone cancel button stays visible in this state, so no bind or unbind
            // request can be started from the popup.
            rbPopuCancelAlone.setVisibility(View.VISIBLE);
            rbPopuCancel.setVisibility(View.GONE);
            rbPopuOk.setVisibility(View.GONE);
        } else if (dataBean.getSuccess() == 1) {//success = 1
            // Any isBind other than 0 is treated as bound here, matching the OK handler, whose
            // else branch unbinds.
            if (dataBean.getData().getIsBind() == 0) {//usercode is not bound
                tvWhetherBind.setText("未绑定");
                tvCurrentStore.setText("暂无门店");
                rbPopuOk.setText("绑定");
                tvCashier.setVisibility(View.INVISIBLE);
            } else {
                tvWhetherBind.setText("已绑定");
                rbPopuOk.setText("解绑");
                tvCashier.setVisibility(View.VISIBLE);
                tvCashier.setText("收银员 : " + dataBean.getData().getName());
                tvCurrentStore.setText("当前门店 : " + dataBean.getData().getShopName());
            }
        } else {
            // Any other success value only shows the server message; the labels and all three
            // buttons keep the text and visibility they were inflated with.
            ToastUtils.showShortToast(dataBean.getErrMsg());
        }
        rbPopuOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither request is sent when the entity carries no data.
                if (dataBean.getData() == null) return;
                if (dataBean.getData().getIsBind() == 0) {
                    BindQrcodeInfo();
                } else {
                    UnBindQrcodeInfo();
                }
            }
        });
        rbPopuCancel.setOnClickListener((View v) -> {
            dismiss();
        });
        rbPopuCancelAlone.setOnClickListener((View v) -> {
            dismiss();
        });

        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // Translucent black (alpha 0xb0) fills the full-screen window behind the inner card.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Every touch reaching the root view is consumed; a lift above the inner layout's top edge
        // dismisses. For example, with layout top 600, a lift at y 300 closes the popup and a lift
        // at y 700 does not.
        view.setOnTouchListener((View v, MotionEvent event) -> {
            int top = layout.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });

    }

    /**
     * Sends the code number under usercode through RXRequest.getParams together with the context;
     * the request runs on an IO thread and the reply is observed on the main thread, where the
     * toasts and dismiss run.
     */
    private void BindQrcodeInfo() {
        HashMap params = new HashMap<>();
        params.put("usercode", codeNumber);
        APIRetrofit.getAPIService().bindQrcodeInfo(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BindQrcodeInfoEntity entity) -> {
                    // A reply for which Tools.isAvailable returns true is dropped without any
                    // message.
                    if (Tools.isAvailable(entity)) return;
                    if (entity.getSuccess() == 1) {
                        com.bravino.code.util.ToastUtils.showToast(context, "收款码绑定成功");
                        // Refresh events for two keys are posted so both subscribers reload, and
                        // only then does the popup close; a success code other than 1 shows the
                        // server message and keeps the popup open.
                        EventBus.getDefault().post(new EventGroup("收款码绑定", "Refresh"));
                        EventBus.getDefault().post(new EventGroup("CodeList", "Refresh"));
                        dismiss();
                    } else {
                        com.bravino.code.util.ToastUtils.showToast(context, entity.getErrMsg());
                    }
                }, (Throwable tr) -> {
                    com.bravino.code.util.ToastUtils.showToast(context, "绑定失败，请检查网络");
                });
    }

    /**
     * Mirrors BindQrcodeInfo against the unbind endpoint, but on success it shows the server's
     * errMsg as the toast and dismisses before posting the same two refresh events. A reply with
     * success other than 1 shows nothing and leaves the popup open.
     */
    private void UnBindQrcodeInfo() {
        HashMap params = new HashMap<>();
        params.put("usercode", codeNumber);
        APIRetrofit.getAPIService().unBindQrcodeInfo(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UnBindQrcodeInfoEntity entity) -> {
                    if (Tools.isAvailable(entity)) return;
                    if (entity.getSuccess() == 1) {
                        com.bravino.code.util.ToastUtils.showToast(context, entity.getErrMsg());
                        dismiss();
                        EventBus.getDefault().post(new EventGroup("收款码绑定", "Refresh"));
                        EventBus.getDefault().post(new EventGroup("CodeList", "Refresh"));
                    }
                }, (Throwable tr) -> {
                    com.bravino.code.util.ToastUtils.showToast(context, "解绑失败，请检查网络");
                });
    }
}
