/*
 * Centered dialog for adding one menu category to a shop: the name typed in menuEt is sent with
 * the shop id, service flags and show value that setParams stored. A success response clears the
 * input, posts ADD_CATEGORY_SUCCESS on the default EventBus and shows a toast; a failure shows the
 * server or exception message. setParams must run before confirm, or those fields are sent as
 * null.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.entity.IResult;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseDialog;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 闪购菜单dialog
 */

public class AddShanGouOneMenuDialog extends BaseDialog {
    EditText menuEt;

    TextView cancelTv;

    TextView confirmTv;

    private String shopId;
    private String zizhu;
    private String waisong;
    private String diancan;
    private String show;


    /**
     * Shown when the request starts and closed first thing in both onNext and onError, so it does
     * not stay up even on a null response.
     */
    private LoadingDialog ld;

    public AddShanGouOneMenuDialog(FragmentActivity context) {
        super(context);
        setContentView(R.layout.dialog_add_one_menu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.CENTER);
        ld = new LoadingDialog(context);
    }

    public void onViewClicked(View view) {
        // Every click closes the dialog first, so a confirm with an empty or blank name closes it
        // without sending anything.
        dismiss();
        switch (view.getId()) {
            case R.id.cancelTv:
                break;
            case R.id.confirmTv:
                if (TextUtils.isEmpty(menuEt.getText().toString().trim())) {
                    return;
                }

                addCategory();
                break;
        }
    }

    private void addCategory() {
        ld.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("name", menuEt.getText().toString().trim());
        // index is always sent as an empty string.
        map.put("index", "");
        map.put("zizhu", zizhu);
        map.put("waisong", waisong);
        map.put("diancan", diancan);
        map.put("show", show);

        APIRetrofit.getAPIService().addCategory(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<IResult>() {
                    @Override
                    public void onNext(IResult value) {
                        ld.close();
                        if (null == value) return;

                        if (1 == value.getSuccess()) {
                            // Clearing the field means the next time this dialog is shown it
                            // starts empty.
                            menuEt.setText("");
                            MessageEvent messageEvent = new MessageEvent("ADD_CATEGORY_SUCCESS");
                            EventBus.getDefault().post(messageEvent);
                            ToastUtils.showShortToast("添加成功");
                        } else {
                            ToastUtils.showShortToast(value.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ld.close();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    public void setParams(String shopId, String type, String show) {
        this.shopId = shopId;

        // Exactly one of the three flags becomes "1": type "0" selects zizhu, "1" selects waisong,
        // and any other value, null included, selects diancan.
        if ("0".equals(type)) {
            zizhu = "1";
            waisong = "0";
            diancan = "0";
        } else if ("1".equals(type)) {
            zizhu = "0";
            waisong = "1";
            diancan = "0";
        } else {
            zizhu = "0";
            waisong = "0";
            diancan = "1";
        }

        this.show = show;
    }
}
