/*
 * Shows a device list (code, shop name, cashier name) in a RecyclerView, where every row has an
 * unbind button. A tap opens a confirmation dialog; confirming sends an unbind request on an IO
 * thread, and the result is handled on the main thread, where a success removes that row. refresh
 * replaces the backing list and loadmore appends to it. The binding code, the click handlers and
 * the network callback all share that one list, and each of them touches it only on the main
 * thread.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.entity.BindQrcodeListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**绑定列表
 */
public class ServiceBindListAdapter extends RecyclerView.Adapter {

    public static final String TAG = "ServiceBindListAdapter";
    /**
     * The only data source; getItemCount and onBindViewHolder read it, and refresh, loadmore and a
     * successful unbind change it.
     */
    private List<BindQrcodeListEntity.DataBean> dataBeans = new ArrayList<>();
    /**
     * Reassigned on every create and bind, so it only ever holds the most recently used holder;
     * each bind casts its own holder into it before use.
     */
    private ViewHolder viewHolder;
    private Context context;




    public ServiceBindListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor's context inflates the rows and also builds the confirmation dialog
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_code_lrv, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.tvCode.setText("设备编号:");
        viewHolder.tvCodeNum.setText("No."+dataBeans.get(position).getCode());
        viewHolder.tvStore.setText("门    店:"+dataBeans.get(position).getShopName());
        viewHolder.tvCashier.setText("收银员:"+dataBeans.get(position).getName());
        // The row's item is captured by reference, so the dialog acts on this object even if the
        // list is refreshed or positions shift before the user confirms.
        final BindQrcodeListEntity.DataBean bean = dataBeans.get(position);

        viewHolder.btnUnbinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(context)
                        .setTitle("温馨提示")
                        .setMessage("确定要解绑改设备吗?")
                        .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The item captured when this row was bound is unbound, if the
                                // list still holds it.
                                if (!dataBeans.contains(bean)) return;

                                UnBindQrcodeInfo(bean);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });


    }

    /**
     * 解绑点击事件
     * @param bean the row whose device is unbound; removed from the list on success
     **/
    private void UnBindQrcodeInfo(BindQrcodeListEntity.DataBean bean) {
        // The request carries only the device code under the key "usercode"; RXRequest.getParams
        // turns this map plus the context into the request parameters.
        HashMap map = new HashMap<>();
        map.put("usercode", bean.getCode());
        // The request runs on an IO thread, and the results are observed on the main thread, so
        // the list change and notifyDataSetChanged happen on the UI thread.
        APIRetrofit.getAPIService().unBindQrcodeInfo(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A response for which Tools.isAvailable returns true is dropped with no toast
                    // and no change to the list.
                    if (Tools.isAvailable(entity)) return;

                    // Only success == 1 removes the row. Other values leave the list untouched,
                    // and errors show a failure toast.
                    if (entity.getSuccess() == 1) {
                        ToastUtils.showShortToast("设备解绑成功");

                        // The item is removed by object, not by index, so the right row goes even
                        // if other rows moved while the request was running.
                        dataBeans.remove(bean);
                        notifyDataSetChanged();

                    }
                }, e -> {
                    ToastUtils.showShortToast("设备解绑失败");
                });
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0.
        if (dataBeans.size() > 0) {
            return dataBeans.size();
        }
        return 0;
    }

    /**
     * Replaces the whole list and redraws every row; datas must not be null, because addAll throws
     * on null.
     */
    public void refresh(List<BindQrcodeListEntity.DataBean> datas) {
        dataBeans.clear();
        dataBeans.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * An empty page leaves the list as it is and shows a "no more data" toast; in both cases the
     * whole list is redrawn.
     */
    public void loadmore(List<BindQrcodeListEntity.DataBean> outdataBeen) {
        if (outdataBeen.size() == 0)
            ToastUtils.showShortToast("没有更多数据了");
        else {
            dataBeans.addAll(outdataBeen);
        }
        notifyDataSetChanged();
    }


    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //二维码号
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_code_num)
        TextView tvCodeNum;
        @BindView(R.id.tv_store)
        TextView tvStore;
        @BindView(R.id.tv_cashier)
        TextView tvCashier;
        @BindView(R.id.btn_unbinding)
        Button btnUnbinding;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
