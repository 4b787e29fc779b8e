/*
 * Renders past orders as item_outside_order rows, each holding a nested RecyclerView of products
 * driven by an ExportOrderListAdapter. The name, phone, address and marker views are hidden for
 * these rows, and the state text uses the font_label colour. Rows with more than one product start
 * collapsed, showing only the first product and an expand control. Tapping that control swaps in
 * the full product list in place.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.DiancanHistoryBean;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiancanHistoryAdapter extends CommonAdapter<DiancanHistoryBean.DataBean> {

    private Context context;

    public DiancanHistoryAdapter(Context context, List<DiancanHistoryBean.DataBean> datas) {
        super(context, R.layout.item_outside_order, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, DiancanHistoryBean.DataBean dataBean, int position) {
        holder.setVisible(R.id.tv_name, false).setVisible(R.id.tv_phone,false).
                setVisible(R.id.tv_address,false).
                setVisible(R.id.tv_marki,false).setTextColor(R.id.tv_answer,context.getResources().getColor(R.color.font_label));
                // A new list is made for each binding, and both the nested adapter and the click
                // listener share it, which is how the expand click changes what the inner list
                // shows.
                final List<ProductListBean> mProductLists = new ArrayList<>();
                holder.setText(R.id.tv_date,dataBean.getDate()).setText(R.id.tv_time,dataBean.getTime()).
                setText(R.id.tv_order,"订单号"+dataBean.getOrderId()).
                setText(R.id.tv_answer,""+dataBean.getOrderState()).
                setText(R.id.tv_price,"￥"+dataBean.getOrderMoney()).
                setText(R.id.tv_number,"一共"+ dataBean.getProductCount()+"件");

        // Example: three products put only the first into the list and show Relative_open, while
        // one or zero products are all shown and the control is hidden.
        if (dataBean.getProductList().size()>1){
            holder.setVisible(R.id.Relative_open, true);
            mProductLists.add(dataBean.getProductList().get(0));
        }else {
            holder.setVisible(R.id.Relative_open, false);
            mProductLists.addAll(dataBean.getProductList());
        }

        final ExportOrderListAdapter exportOrderListAdapter = new ExportOrderListAdapter(context, mProductLists);
        RecyclerView recyclerView = holder.getView(R.id.recycler_menu);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setAdapter(exportOrderListAdapter);
        holder.setOnClickListener(R.id.Relative_open, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expansion lives only in this binding, so when the row is bound again convert
                // rebuilds the collapsed state.
                holder.setVisible(R.id.Relative_open, false);
                if (mProductLists.size() > 0) {
                    // Removing the list from itself empties it before the full product set is
                    // added, so the first product is not repeated.
                    mProductLists.removeAll(mProductLists);
                }
                mProductLists.addAll(dataBean.getProductList());
                exportOrderListAdapter.notifyDataSetChanged();
            }
        });
    }
}
