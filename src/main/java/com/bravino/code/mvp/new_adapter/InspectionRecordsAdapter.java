/*
 * Renders inspection-record rows, each with order text fields and a nested three-column grid of
 * product cells. A collapsed row shows at most three products plus an expand control. Tapping the
 * control swaps in the full product list and reports the row position through
 * InspectionRecordsInterface.setModifyDate. setWidthHeight must be called with the grid's width
 * before rows bind, because each nested InspectionRecordsListAdapter sizes its cells from that
 * width.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.InspectionRecordsBean;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.bravino.code.util.MyGridLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InspectionRecordsAdapter extends CommonAdapter<InspectionRecordsBean.DataBean> {
     private  Context mContext;
    public interface InspectionRecordsInterface{
         void setModifyDate(int position);
     }
     private InspectionRecordsInterface mRecordsInterface;
     /**
      * Passed to every nested grid adapter; it stays zero until setWidthHeight is called.
      */
     private int rvWidth;
    public InspectionRecordsAdapter(Context context, List<InspectionRecordsBean.DataBean> datas) {
        super(context, R.layout.item_inspection, datas);
        mContext = context;
    }
    public void setWidthHeight(int rvWidth) {
        this.rvWidth = rvWidth;
    }
    public void setInspectionRecordsInterface(InspectionRecordsInterface recordsInterface) {
        mRecordsInterface = recordsInterface;
    }
    @Override
    protected void convert(final ViewHolder holder, final InspectionRecordsBean.DataBean dataBean, final int position) {
        // A fresh list is made on each bind and is owned by this row's nested adapter; the expand
        // listener below refills this same instance.
        final ArrayList<ProductListBean> mProductListBeans = new ArrayList<>();
        // isMore true shows every product and hides the expand control. Example with five products
        // and isMore false: the first three are added and the control shows. With three or fewer
        // products, all are added and the control hides.
        if (dataBean.isMore) {
            mProductListBeans.addAll(dataBean.getProductList());
            holder.setVisible(R.id.relative_open, false);
        } else {
           if (dataBean.getProductList().size() > 3){
               ProductListBean productListBean=dataBean.getProductList().get(0);
               mProductListBeans.add(productListBean);
               ProductListBean productListBean1=dataBean.getProductList().get(1);
               mProductListBeans.add(productListBean1);
               ProductListBean productListBean2=dataBean.getProductList().get(2);
               mProductListBeans.add(productListBean2);
               holder.setVisible(R.id.relative_open, true);
           }else if (dataBean.getProductList().size()<=3){
               mProductListBeans.addAll(dataBean.getProductList());
               holder.setVisible(R.id.relative_open, false);
           }
        }
        holder.setText(R.id.tv_date, dataBean.getDate())
                .setText(R.id.tv_time, dataBean.getTime())
                .setText(R.id.tv_answer, dataBean.getOrderState())
                .setText(R.id.tv_order, "快购订单号：" + dataBean.getOrderId())
                .setText(R.id.tv_address, "门店：" + dataBean.getShopName())
                .setText(R.id.tv_marki, "验货员：" + dataBean.getSiteUserName())
                .setText(R.id.tv_number, "一共：" + dataBean.getProductCount() + "件")
                .setText(R.id.tv_price, "￥" + dataBean.getOrderMoney());
        RecyclerView mRecyclerView = holder.getView(R.id.recycler_menu);
        final InspectionRecordsListAdapter recordsListAdapter = new InspectionRecordsListAdapter(mContext, mProductListBeans);
        recordsListAdapter.setWidthHeight(rvWidth);
        // A new adapter and layout manager are set on each bind, so the nested grid never keeps
        // items from a recycled row.
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(recordsListAdapter);
        //展开折叠的商品列表
        holder.setOnClickListener(R.id.relative_open, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeAll called with the list itself empties it; the full list is then added
                // and the nested adapter redraws. setModifyDate is called on mRecordsInterface
                // with no null check, so setInspectionRecordsInterface must be called first.
                mProductListBeans.removeAll(mProductListBeans);
                mProductListBeans.addAll(dataBean.getProductList());
                recordsListAdapter.notifyDataSetChanged();
                holder.setVisible(R.id.relative_open, false);
                mRecordsInterface.setModifyDate(position);
            }
        });
    }
}
