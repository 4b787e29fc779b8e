/*
 * Fills item_outside_order with one delivery order's date, time, number, state text, consignee,
 * address, item count and amount through the CommonAdapter holder, and sets a click on the whole
 * row. The click picks the target screen from the state text alone. It passes along the order the
 * shop id read from Hawk under the key shouid.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.content.Intent;

import com.bravino.code.R;
import com.bravino.code.mvp.new_activity.OrderDetailsActivity;
import com.bravino.code.mvp.new_activity.OrderFinishedActivity;
import com.bravino.code.mvp.new_entity.WaiSongOrderListBean;
import com.orhanobut.hawk.Hawk;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of the delivery record (OutsideSendListActivity). A tap opens the order: finished and
 * cancelled orders in OrderFinishedActivity, the others in OrderDetailsActivity with their
 * actions; both read the extras shopId, orderId, title (and state).
 */
public class SendExportOrderAdapter extends CommonAdapter<WaiSongOrderListBean.DataBean> {

    public SendExportOrderAdapter(Context context, List<WaiSongOrderListBean.DataBean> datas) {
        super(context, R.layout.item_outside_order, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final WaiSongOrderListBean.DataBean dataBean, int position) {
        holder.setText(R.id.tv_date, dataBean.getDate()).setText(R.id.tv_time, dataBean.getTime())
                .setText(R.id.tv_order, "订单号：" + dataBean.getOrderId())
                .setText(R.id.tv_answer, dataBean.getOrderState())
                .setText(R.id.tv_name, dataBean.getConsignee())
                .setText(R.id.tv_address, dataBean.getAddress())
                .setText(R.id.tv_number, "一共" + dataBean.getProductCount() + "件")
                .setText(R.id.tv_price, "￥" + dataBean.getOrderMoney());
        holder.itemView.setOnClickListener(v -> {
            String state = dataBean.getOrderState();
            // Only the exact texts 已完成 and 已取消 count as closed; any other state, null included,
            // opens OrderDetailsActivity, and the constant-first equals never throws on null.
            boolean closed = "已完成".equals(state) || "已取消".equals(state);
            Intent intent = new Intent(mContext, closed ? OrderFinishedActivity.class : OrderDetailsActivity.class);
            // The shop id is read from Hawk at click time, not taken from the order, so it is
            // whatever is stored under that key at that moment; the cast expects a String there.
            intent.putExtra("shopId", (String) Hawk.get("shouid"));
            intent.putExtra("orderId", dataBean.getOrderId());
            intent.putExtra("title", "外送订单");
            intent.putExtra("state", state);
            mContext.startActivity(intent);
        });
    }
}
