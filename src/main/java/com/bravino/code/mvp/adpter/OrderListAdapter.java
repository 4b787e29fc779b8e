/*
 * Binds order summaries to item_order_list rows through the CommonAdapter base, which calls
 * convert for each item it displays. convert writes the price, consignee, phone, create time and
 * state text. It then colors the state by its value and picks the head icon from the order type.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.GetOrderListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderListAdapter extends CommonAdapter<GetOrderListBean.DataBean> {

    private Context mContext;

    /**
     * The base class receives the layout id and the list, while the context is kept here to read
     * color resources.
     */
    public OrderListAdapter(Context context, List<GetOrderListBean.DataBean> mDatas) {
        super(context, R.layout.item_order_list, mDatas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, GetOrderListBean.DataBean dataBean, int position) {
        // Each setText returns the holder, so the calls chain. The price is the order money
        // prefixed with ￥.
        holder.setText(R.id.tv_price, "￥" + dataBean.getOrderMoney()).setText(R.id.tv_name, dataBean.getConsignee()).setText(R.id.tv_phone, dataBean.getMobile())
                .setText(R.id.tv_time, dataBean.getCreateTime()).setText(R.id.tv_state, dataBean.getOrderState());

        // Only the states 已完成 and 已取消 get the text color. Every other state string gets color_1.
        if (dataBean.getOrderState().equals("已完成") || dataBean.getOrderState().equals("已取消")) {
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text));
        } else {
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_1));
        }
        //    0:快速收款 1:外卖 2:堂食
        if (dataBean.getOrderType() == 0) {
            holder.setImageResource(R.id.iv_head, R.mipmap.ic_flash_sales);
        } else if (dataBean.getOrderType() == 1) {
            holder.setImageResource(R.id.iv_head, R.mipmap.ic_outside_send);
        } else if (dataBean.getOrderType() == 2) {
            holder.setImageResource(R.id.iv_head, R.mipmap.ic_food);
        }
    }
}
