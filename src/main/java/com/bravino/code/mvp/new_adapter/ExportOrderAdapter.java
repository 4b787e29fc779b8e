/*
 * Renders delivery orders as item_export_order rows with customer details, a nested product list
 * and action buttons, and routes every button tap to an OrderOperationInterface set by the host. A
 * permission value set through setPermissions decides which order-stage buttons are visible. The
 * per-order isMore flag decides whether the nested list shows all products or only the first one
 * with an expand control. Tapping that control reports the row position through setModifyDate and
 * then expands the list in place. setOrderOperationInterface must be called before any button is
 * tapped.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.bravino.code.mvp.new_entity.WaiSongOrderListBean;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExportOrderAdapter extends CommonAdapter<WaiSongOrderListBean.DataBean> {
    private OrderOperationInterface mOrderOperationInterface;
    private Context context;
    /**
     * Stays 0 until setPermissions is called, and convert reads it for each row bound afterwards,
     * so rows already on screen keep their buttons until they are bound again.
     */
    private int dataType;

    public ExportOrderAdapter(Context context, List<WaiSongOrderListBean.DataBean> datas) {
        super(context, R.layout.item_export_order, datas);
        this.context = context;
    }

    public void setPermissions(int dataType) {
        this.dataType = dataType;
    }

    public void setOrderOperationInterface(OrderOperationInterface mOrderOperationInterface) {
        this.mOrderOperationInterface = mOrderOperationInterface;
    }

    @Override
    protected void convert(final ViewHolder holder, final WaiSongOrderListBean.DataBean dataBean, final int position) {
        // A value of 0 shows pick and cancel, 1 shows the distribution button, and 2 shows confirm
        // delivery. Any other value sets no visibility, which leaves whatever the layout or a
        // recycled row had.
        if (dataType == 0) {
            holder.setVisible(R.id.tv_pick, true).setVisible(R.id.tv_cancel_order, true).setVisible(R.id.tv_distribution, false).setVisible(R.id.tv_confirm_delivery, false);
        } else if (dataType == 1) {
            holder.setVisible(R.id.tv_pick, false).setVisible(R.id.tv_cancel_order, false).setVisible(R.id.tv_distribution, true).setVisible(R.id.tv_confirm_delivery, false);
        } else if (dataType == 2) {
            holder.setVisible(R.id.tv_pick, false).setVisible(R.id.tv_cancel_order, false).setVisible(R.id.tv_distribution, false).setVisible(R.id.tv_confirm_delivery, true);
        }
        // The nested adapter and the expand listener share this list, so filling it changes the
        // inner list.
        final List<ProductListBean> mProductLists = new ArrayList<>();
        holder.setText(R.id.tv_date, dataBean.getDate()).setText(R.id.tv_time, dataBean.getTime()).
                setText(R.id.tv_order, "订单号：" + dataBean.getOrderId()).
                setText(R.id.tv_answer, dataBean.getOrderState()).
                setText(R.id.tv_name, dataBean.getConsignee()).setText(R.id.tv_phone, dataBean.getPhone()).
                setText(R.id.tv_address, dataBean.getAddress()).
                setText(R.id.tv_price, "￥" + dataBean.getOrderMoney()).
                setText(R.id.tv_note, "备注：" + dataBean.getOrderDesc()).
                setText(R.id.tv_number, "一共" + dataBean.getProductCount() + "件");

        if (dataBean.getProductList() != null) {
            // An order already marked isMore shows every product and hides the expand control,
            // whatever its product count.
            if (dataBean.isMore) {
                holder.setVisible(R.id.view_open, true).setVisible(R.id.relative_open, false);
                mProductLists.addAll(dataBean.getProductList());
            } else {
                // Example: a collapsed order with 4 products shows only the first and the expand
                // control, while an order with 1 product has nothing to expand.
                if (dataBean.getProductList().size() > 1) {
                    holder.setVisible(R.id.view_open, false).setVisible(R.id.relative_open, true);
                    mProductLists.add(dataBean.getProductList().get(0));
                } else {
                    holder.setVisible(R.id.view_open, true).setVisible(R.id.relative_open, false);
                    mProductLists.addAll(dataBean.getProductList());
                }
            }
        } else {
            // With no product list the inner list stays empty and the expand control is hidden.
            holder.setVisible(R.id.view_open, true).setVisible(R.id.relative_open, false);
        }
        final ExportOrderListAdapter exportOrderListAdapter = new ExportOrderListAdapter(context, mProductLists);
        RecyclerView recyclerView = holder.getView(R.id.recycler_menu);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setAdapter(exportOrderListAdapter);
        holder.setOnClickListener(R.id.relative_open, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is reported before the list expands, so the listener can record
                // that this order is open.
                mOrderOperationInterface.setModifyDate(position);
                holder.setVisible(R.id.view_open, true).setVisible(R.id.relative_open, false);
                if (mProductLists.size() > 0) {
                    // Removing the list from itself empties it, so the first product is not shown
                    // twice once the full list is added.
                    mProductLists.removeAll(mProductLists);
                }
                mProductLists.addAll(dataBean.getProductList());
                exportOrderListAdapter.notifyDataSetChanged();
            }
        });
        holder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a phone value that is not blank after trimming is passed on for calling; a
                // blank value shows a toast instead.
                if (!(dataBean.getPhone().toString().trim().isEmpty())) {
                    mOrderOperationInterface.setCallPhone(dataBean.getPhone());
                } else {
                    ToastUtils.showToast(context, "没有用户手机号");
                }
            }
        });
        holder.setOnClickListener(R.id.tv_pick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationInterface.setOrder(dataBean.getOrderId());
            }
        });
        holder.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationInterface.setCancelOrder(dataBean.getOrderId());
            }
        });
        holder.setOnClickListener(R.id.tv_distribution, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationInterface.setGoShipping(dataBean.getOrderId());
            }
        });
        holder.setOnClickListener(R.id.tv_confirm_delivery, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationInterface.setDelivery(dataBean.getOrderId());
            }
        });
        holder.setOnClickListener(R.id.tv_print, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Print passes the row position rather than the order id, unlike the stage
                // buttons.
                mOrderOperationInterface.setPrint(position);
            }
        });
    }

    public interface OrderOperationInterface {
        void setPrint(int position);

        void setOrder(String orderid);

        void setCancelOrder(String orderid);

        void setGoShipping(String orderid);

        void setDelivery(String orderid);

        void setCallPhone(String Phone);

        void setModifyDate(int position);
    }
}
