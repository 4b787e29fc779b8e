/*
 * Renders each order with the item_sweep_order layout: date, time, shop, table number, order id,
 * note, price and item count, plus a nested RecyclerView of its products. A new
 * ExportOrderListAdapter backs each bound row. When the bean's isMore flag is false and there are
 * several products, only the first product is listed and an expand control is shown. Expand, print
 * and complete taps are passed to OrderOperationInterface by position, so a listener must be set
 * before the user taps.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.entity.SweepOrderBean;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SweepOrderAdapter extends CommonAdapter<SweepOrderBean.DataBean> {


    private Context context;
    /**
     * This stays null until setOrderOperationInterface is called, and each of the three tap
     * handlers calls it directly.
     */
    private OrderOperationInterface mOrderOperationInterface;
    public SweepOrderAdapter(Context context, List<SweepOrderBean.DataBean> datas) {
        super(context, R.layout.item_sweep_order, datas);
        this.context=context;
    }

    /**
     * Every callback receives the adapter position of the row that was tapped.
     */
    public interface OrderOperationInterface{
        void setModifyDate(int i);
        void setPrint(int i);
        void setComplete(int i);
    }
    public void setOrderOperationInterface(OrderOperationInterface orderOperationInterface){
        this.mOrderOperationInterface=orderOperationInterface;
    }
    @Override
    protected void convert(ViewHolder holder, SweepOrderBean.DataBean dataBean, final int position) {

        // A null or whitespace-only note is replaced by this default; for example, "  " shows as
        // "备注：没有备注".
        String orderDesc = "没有备注";
        if (dataBean.getOrderDesc() != null && !dataBean.getOrderDesc().toString().trim().isEmpty())
            orderDesc =  dataBean.getOrderDesc();

        // A new list is created on every bind and shared by the nested adapter and the expand
        // listener, so expanding changes only this row.
        final List<com.bravino.code.mvp.new_entity.ProductListBean> mProductLists = new ArrayList<>();
        holder.setText(R.id.tv_date,dataBean.getDate())
                .setText(R.id.tv_time,dataBean.getTime())
                .setText(R.id.tv_shop_name,dataBean.getShopName())
                .setText(R.id.tv_brand,dataBean.getTableNumber())
                .setText(R.id.tv_shop_order,"订单号："+dataBean.getOrderId())
                .setText(R.id.tv_note,"备注："+orderDesc)
                .setText(R.id.tv_price,"￥"+dataBean.getOrderMoney())
                .setText(R.id.tv_number,"一共"+dataBean.getProductCount()+"件");

        // If the product list is null, the nested list stays empty and the two open views keep
        // their earlier visibility.
        if(dataBean.getProductList()!=null) {
            if (dataBean.isMore()) {
                holder.setVisible(R.id.view_open, true).setVisible(R.id.relative_open, false);
                mProductLists.addAll(dataBean.getProductList());
            } else {
                // For example, with three products and isMore false, only the first is listed and
                // relative_open is shown; with one product, it is listed in full and the control
                // is hidden.
                if (dataBean.getProductList().size() > 1) {
                    holder.setVisible(R.id.view_open, false).setVisible(R.id.relative_open, true);
                    mProductLists.add(dataBean.getProductList().get(0));
                } else {
                    holder.setVisible(R.id.view_open, true).setVisible(R.id.relative_open, false);
                    mProductLists.addAll(dataBean.getProductList());
                }
            }
        }

        final ExportOrderListAdapter exportOrderListAdapter=new ExportOrderListAdapter(context, mProductLists);
        RecyclerView rvMenu=holder.getView(R.id.recycler_menu);
        rvMenu.setLayoutManager(new MyLinearLayoutManager(context));
        rvMenu.setAdapter(exportOrderListAdapter);

        // Expanding first tells the host the position, then expands in place: it swaps visibility,
        // refills the shared list with every product and refreshes the nested adapter.
        holder.setOnClickListener(R.id.relative_open, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderOperationInterface.setModifyDate(position);
                holder.setVisible(R.id.view_open,true)
                        .setVisible(R.id.relative_open,false);
                // Removing the list from itself empties it, so the following addAll leaves exactly
                // the full product list.
                if (mProductLists.size()>0)
                    mProductLists.removeAll(mProductLists);
                mProductLists.addAll(dataBean.getProductList());
                exportOrderListAdapter.notifyDataSetChanged();
            }
        });

        // Print and complete change nothing locally; they only pass the position to the host.
        holder.setOnClickListener(R.id.tv_print, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationInterface.setPrint(position);
            }
        }).setOnClickListener(R.id.tv_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationInterface.setComplete(position);
            }
        });
    }
}
