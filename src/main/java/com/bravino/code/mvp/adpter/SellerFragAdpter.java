/*
 * Backs a ListView of cashiers with a list that setdata replaces or extends, and recycles rows
 * through a holder stored as each view's tag. Edit opens BianjiAndAddSellerActovity with the row's
 * bean under "seller". Delete opens a confirmation dialog; on confirm it posts the cashier's ID,
 * and on success it removes the matching row and redraws.
 */
package com.bravino.code.mvp.adpter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.BianjiAndAddSellerActovity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.DeleteSellerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List adapter for cashiers (收银员管理, SellerFregmenet), the twin of GroupFragAdpter: each row
 * shows a cashier with an edit action that opens the editor with its bean and a delete action
 * that confirms before calling the server.
 */
public class SellerFragAdpter extends BaseAdapter {
    /**
     * Package-visible and replaced wholesale by setdata, so a reference taken earlier may stop
     * matching the rows shown.
     */
    List<SellerNumberEntity.DataBean> DataBeandata = new ArrayList<>();
    private MeCommentActivity context;
    /**
     * Holds the dialog of the latest delete tap. Its button callbacks read this field when
     * pressed, which lets them dismiss it.
     */
    private DeleteSellerDialog deleteSellerDialog;

    public SellerFragAdpter(MeCommentActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return DataBeandata != null ? DataBeandata.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return DataBeandata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when a row above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BodyHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row reuses
        // both. For that reason every text and listener below is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seller_frag, parent, false);
            holder = new BodyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BodyHolder) convertView.getTag();
        }
        SellerNumberEntity.DataBean bean = DataBeandata.get(position);
        holder.tv_item_seller_name.setText(bean.getName());
        // The "" prefix turns the phone value into a string, whatever its type.
        holder.tv_item_seller_phone.setText("" + bean.getTelphone());
        holder.tv_item_seller_type.setText(bean.getTypeName());
        holder.item_tv_address.setText(bean.getShopName() + "  " + bean.getGroupName());
        holder.item_tv_bianji.setOnClickListener(v -> {
            Intent intent = new Intent(context, BianjiAndAddSellerActovity.class);
            // Reads the bean at click time from the current list, which must still have an entry
            // at this position.
            intent.putExtra("seller", DataBeandata.get(position));
            context.startActivity(intent);
        });
        holder.item_tv_delete.setOnClickListener(v -> {
            // The ID is captured when delete is tapped, so the request and the row lookup refer to
            // this cashier even if the list changes during the countdown.
            final String sellerId = DataBeandata.get(position).getID() + "";
            deleteSellerDialog = new DeleteSellerDialog(context, R.style.loading_dialog,
                    v1 -> deleteSellerDialog.dismiss(),
                    v1 -> {
                        deleteSellerDialog.dismiss();
                        postNet(sellerId);
                    });
            deleteSellerDialog.show();
            deleteSellerDialog.setContent("确定要删除该收银员?");
            deleteSellerDialog.beginCountdown();
        });
        return convertView;
    }

    /**
     * Posts only the ID. On success, the handler below finds the row by ID rather than by
     * position.
     */
    private void postNet(String sellerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", sellerId);
        APIRetrofit.getAPIService().getDeleteSellerResult(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    // Same codes as the other delete requests: 1 removes the row, -4/-8/-7 have
                    // fixed texts, anything else shows the server's message.
                    int status = entity.getSuccess();
                    if (status == 1) {
                        // Compares IDs as strings and removes only the first match. If none is
                        // found, the list stays as it is, but the redraw and the success toast
                        // still follow.
                        for (int i = 0; i < DataBeandata.size(); i++) {
                            if (sellerId.equals(DataBeandata.get(i).getID() + "")) {
                                DataBeandata.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        ToastUtils.showToast(context, "收银员删除成功");
                    } else if (status == -4) {
                        ToastUtils.showToast(context, "请求异常");
                    } else if (status == -8) {
                        ToastUtils.showToast(context, "收银员不存在");
                    } else if (status == -7) {
                        ToastUtils.showToast(context, "删除失败");
                    } else {
                        ToastUtils.showToast(context, "" + entity.getErrMsg());
                    }
                }, throwable -> ToastUtils.showToast(context, "网络异常"));
    }

    /**
     * On load-more the new items are appended; otherwise the caller's list replaces the rows.
     */
    public void setdata(List<SellerNumberEntity.DataBean> newlist, Boolean isloadmore) {
        // Load-more appends in place. A fresh load copies the caller's list, so later changes to
        // that list do not reach the adapter.
        if (isloadmore) {
            DataBeandata.addAll(newlist);
        } else {
            DataBeandata = new ArrayList<>(newlist);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the six views of one row so that recycled rows skip findViewById.
     */
    class BodyHolder {
        private final TextView tv_item_seller_name;
        private final TextView tv_item_seller_phone;
        private final TextView tv_item_seller_type;
        private final TextView item_tv_address;
        private final TextView item_tv_bianji;
        private final TextView item_tv_delete;

        BodyHolder(View convertView) {
            tv_item_seller_name = (TextView) convertView.findViewById(R.id.tv_item_seller_name);
            tv_item_seller_phone = (TextView) convertView.findViewById(R.id.tv_item_seller_phone);
            tv_item_seller_type = (TextView) convertView.findViewById(R.id.tv_item_seller_type);
            item_tv_address = (TextView) convertView.findViewById(R.id.item_tv_address);
            item_tv_bianji = (TextView) convertView.findViewById(R.id.item_tv_bianji);
            item_tv_delete = (TextView) convertView.findViewById(R.id.item_tv_delete);
        }
    }
}
