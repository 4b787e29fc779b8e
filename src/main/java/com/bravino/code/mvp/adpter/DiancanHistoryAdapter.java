/*
 * Shows meal orders in a RecyclerView, one row per order with its date, time, order id, a product
 * summary, item count and amount. The adapter owns its list: refresh replaces it, loadmore appends
 * to it and removeAndNotifyData drops one row. Each of these redraws the whole list. getData hands
 * out that same list, so changes made through it show only after the next notify call.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.FootOrderListBean;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 点餐历史记录适配器
 * **/
public class DiancanHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every row; it starts empty, so getItemCount is 0 before the first refresh.
     */
    private List<FootOrderListBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * Holds only the holder created or bound most recently; each create or bind call overwrites
     * it.
     */
    private ViewHolder viewHolder;

    public DiancanHistoryAdapter(Context context) {
        this.context = context;
    }

    public List<FootOrderListBean> getData() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_diancan_hostory, parent, false);
        viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        FootOrderListBean bean = dataList.get(position);
        List<FootOrderListBean.DataBean> products = bean.getProductList();
        viewHolder.dateTv.setText(bean.getDate());
        viewHolder.timeTv.setText(bean.getTime());
        viewHolder.orderCodeTv.setText("订单号：" + bean.getOrderId());
        // Shows the first product's title plus the list size, e.g. three products with the first
        // titled A gives 订单商品：A等3件商品. Each order must therefore carry at least one product, or
        // get(0) throws.
        viewHolder.productTv.setText("订单商品：" + products.get(0).getTitle() + "等" + products.size() + "件商品");
        viewHolder.countTv.setText("一共" + bean.getProductCount() + "件");
        viewHolder.feeTv.setText("￥" + bean.getOrderMoney());
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 rows.
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.orderCodeTv)
        TextView orderCodeTv;
        @BindView(R.id.productTv)
        TextView productTv;
        @BindView(R.id.countTv)
        TextView countTv;
        @BindView(R.id.feeTv)
        TextView feeTv;
        @BindView(R.id.moreV)
        View moreV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 刷新
     */
    public void refresh(List<FootOrderListBean> list) {
        // Clearing before adding makes this a full replace rather than an append.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 删除指定位置并刷新
     */
    public void removeAndNotifyData(int pos) {
        // Returns for any pos at or past the end, e.g. pos 5 on a 5-row list. pos must not be
        // negative.
        if(pos+1>dataList.size()) return;
        dataList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void loadmore(List<FootOrderListBean> list) {
        // An empty page only shows a toast and leaves the data as it is. The redraw below runs
        // either way.
        if (list.size() == 0) ToastUtils.showToast(context, "没有更多了");
        else dataList.addAll(list);
        notifyDataSetChanged();
    }
}
