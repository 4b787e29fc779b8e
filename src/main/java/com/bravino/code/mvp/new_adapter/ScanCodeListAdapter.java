/*
 * Keeps its own list of bound-code rows, filled by refresh and extended by loadmore, and binds
 * each row's code number, shop and cashier into item_scan_code_lrv. The unbind button opens a
 * confirm dialog. On confirm, the row's current position is resolved and its bean is handed to
 * unBindQrcodeInfo, which posts the code on an io thread and handles the answer on the main
 * thread. Only a success answer removes the bean from that same list and notifies just that
 * removal, so the list and the RecyclerView stay in step.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.BindQrcodeListEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List of bound collection QR codes (收款码) with their shop and cashier, used by
 * ReceivableCodeActivity, ReceivableCodesActivity and BindCodeListFragment. Each row can unbind
 * its code after a confirmation (unBindQrcodeInfo); the row disappears when the server agrees.
 * Same row layout and paging contract as ServiceBindListAdapter, the device-binding list.
 */
public class ScanCodeListAdapter extends RecyclerView.Adapter<ScanCodeListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned by the adapter and changed only by refresh, loadmore and a successful unbind.
     * getItemCount and every lookup by position read it, so it must be changed on the main thread
     * together with a notify call.
     */
    private final List<BindQrcodeListEntity.DataBean> dataBeans = new ArrayList<>();

    public ScanCodeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_code_lrv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BindQrcodeListEntity.DataBean bean = dataBeans.get(position);
        holder.tvCode.setText("收款码编号:");
        holder.tvCodeNum.setText("No." + bean.getCode());
        holder.tvStore.setText("门    店:" + bean.getShopName());
        holder.tvCashier.setText("收银员:" + bean.getName());
        // A new listener is set on each bind, so a recycled holder never keeps the click of its
        // earlier row; the listener captures the holder, not the bean.
        holder.btnUnbinding.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("确定要解绑该收款码吗?")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The row is looked up when the user confirms, so earlier removals are
                    // taken into account.
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION comes back when the row was removed or the data was reset while
                    // the dialog was open; in that case nothing is sent.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        unBindQrcodeInfo(dataBeans.get(adapterPosition));
                    }
                })
                .setNegativeButton("取消", null)
                .show());
    }

    /**
     * Sends the bean's code as usercode through RXRequest.getParams. The request runs on an io
     * thread and the answer on the main thread, where the list may safely be changed.
     */
    private void unBindQrcodeInfo(final BindQrcodeListEntity.DataBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("usercode", bean.getCode());
        APIRetrofit.getAPIService().unBindQrcodeInfo(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // When Tools.isAvailable reports true for the answer, the answer is dropped:
                    // no toast and no change to the list.
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    if (entity.getSuccess() == 1) {
                        ToastUtils.showToast(context, "收款码解绑成功");
                        // The row is found again by its bean, not by the clicked position, since
                        // rows may move while the request runs. For example, with rows A, B, C and
                        // B unbound, index is 1, B goes and C becomes row 1. If a refresh already
                        // dropped the bean, index is -1 and nothing is removed.
                        int index = dataBeans.indexOf(bean);
                        if (index >= 0) {
                            dataBeans.remove(index);
                            notifyItemRemoved(index);
                        }
                    } else {
                        ToastUtils.showToast(context, "" + entity.getErrMsg());
                    }
                }, throwable -> ToastUtils.showToast(context, "网络异常"));
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Replaces the rows with page 1.
     */
    public void refresh(List<BindQrcodeListEntity.DataBean> datas) {
        // Clearing before adding makes an empty page empty the list; a full rebind follows.
        dataBeans.clear();
        dataBeans.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; an empty page only says there is no more.
     */
    public void loadmore(List<BindQrcodeListEntity.DataBean> datas) {
        // datas must not be null, since its size is read first.
        if (datas.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            dataBeans.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the five views once per inflated row, so onBindViewHolder only sets text and the
     * click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCode;
        final TextView tvCodeNum;
        final TextView tvStore;
        final TextView tvCashier;
        final Button btnUnbinding;

        ViewHolder(View view) {
            super(view);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            tvCodeNum = (TextView) view.findViewById(R.id.tv_code_num);
            tvStore = (TextView) view.findViewById(R.id.tv_store);
            tvCashier = (TextView) view.findViewById(R.id.tv_cashier);
            btnUnbinding = (Button) view.findViewById(R.id.btn_unbinding);
        }
    }
}
