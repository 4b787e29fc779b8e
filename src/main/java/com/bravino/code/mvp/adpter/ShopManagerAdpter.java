/*
 * Backs a ListView of shops with a list that setdata replaces or extends, reusing row views
 * through a holder kept in each view's tag. Edit opens BianjiAndAddShopActovity with the bean
 * under "shop". Delete asks for confirmation through DeleteSellerDialog; on confirm it posts the
 * shop ID, and when the server reports success it removes the row at the tapped position.
 */
package com.bravino.code.mvp.adpter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.BianjiAndAddShopActovity;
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
 * List adapter for shops (门店管理, ShopManagementFragmenet), the twin of GroupFragAdpter: each
 * row shows a shop with an edit action that opens the editor with its bean and a delete action
 * that confirms before calling the server.
 */
public class ShopManagerAdpter extends BaseAdapter {
    /**
     * Package-visible and replaced by a new list on each fresh load.
     */
    List<ShoppingNumberEntity.DataBean> DataBeandata = new ArrayList<>();
    private MeCommentActivity context;
    /**
     * Refers to the dialog of the latest delete tap; its button callbacks read this field when
     * pressed.
     */
    private DeleteSellerDialog deleteSellerDialog;

    public ShopManagerAdpter(MeCommentActivity context) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BodyHolder holder;
        if (convertView == null) {
            // Inflated only when no recycled view is offered. All texts and listeners are set
            // again below in both cases.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_manager, parent, false);
            holder = new BodyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BodyHolder) convertView.getTag();
        }
        ShoppingNumberEntity.DataBean bean = DataBeandata.get(position);
        holder.tv_item_shop_name.setText(bean.getShopName());
        holder.tv_item_shop_phone.setText(bean.getTelephone());
        // The address parts are joined with no separator, and string concatenation writes a null
        // part as "null".
        holder.item_tv_address.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getDetailedAddress());
        holder.item_tv_bianji.setOnClickListener(v -> {
            Intent intent = new Intent(context, BianjiAndAddShopActovity.class);
            // Puts the bean into the intent, so it has to be Serializable or Parcelable.
            intent.putExtra("shop", DataBeandata.get(position));
            context.startActivity(intent);
        });
        holder.item_tv_delete.setOnClickListener(v -> {
            // The ID and the position are both fixed when delete is tapped and are passed to
            // postNet together.
            final String shopId = DataBeandata.get(position).getID() + "";
            deleteSellerDialog = new DeleteSellerDialog(context, R.style.loading_dialog,
                    v1 -> deleteSellerDialog.dismiss(),
                    v1 -> {
                        deleteSellerDialog.dismiss();
                        postNet(shopId, position);
                    });
            deleteSellerDialog.show();
            deleteSellerDialog.setContent("确定要删除该门店?");
            deleteSellerDialog.beginCountdown();
        });
        return convertView;
    }

    /**
     * The success branch removes the entry at position rather than looking up shopId. The list
     * must therefore not change between the tap and the reply for the right shop to be removed.
     */
    private void postNet(String shopId, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", shopId);
        APIRetrofit.getAPIService().getDeleteShopMangerResult(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    // 1 means deleted, and -4, -8 and -7 map to fixed texts. Any other value shows
                    // the server's message, or "null" if it sent none.
                    int status = entity.getSuccess();
                    if (status == 1) {
                        DataBeandata.remove(position);
                        notifyDataSetChanged();
                        ToastUtils.showToast(context, "门店删除成功");
                    } else if (status == -4) {
                        ToastUtils.showToast(context, "请求异常");
                    } else if (status == -8) {
                        ToastUtils.showToast(context, "门店不存在");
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
    public void setdata(List<ShoppingNumberEntity.DataBean> newlist, Boolean isloadmore) {
        // Load-more appends to the current list in place. A fresh load copies newlist, so the
        // caller's list is not shared.
        if (isloadmore) {
            DataBeandata.addAll(newlist);
        } else {
            DataBeandata = new ArrayList<>(newlist);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches one row's five views so that recycled rows skip the lookups.
     */
    class BodyHolder {
        private final TextView tv_item_shop_name;
        private final TextView tv_item_shop_phone;
        private final TextView item_tv_address;
        private final TextView item_tv_bianji;
        private final TextView item_tv_delete;

        BodyHolder(View convertView) {
            tv_item_shop_name = (TextView) convertView.findViewById(R.id.tv_item_shop_name);
            tv_item_shop_phone = (TextView) convertView.findViewById(R.id.tv_item_shop_phone);
            item_tv_address = (TextView) convertView.findViewById(R.id.item_tv_address);
            item_tv_bianji = (TextView) convertView.findViewById(R.id.item_tv_bianji);
            item_tv_delete = (TextView) convertView.findViewById(R.id.item_tv_delete);
        }
    }
}
