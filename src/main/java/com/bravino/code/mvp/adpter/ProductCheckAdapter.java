/*
 * Lists order-check records in a RecyclerView. Each row shows order text plus a GridLayout of
 * product thumbnails sized from the screen width. refresh replaces dataList, loadmore appends to
 * it, and removeAndNotifyData drops one entry. Each of these then triggers a full rebind, with
 * onBindViewHolder reading dataList by position.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.entity.OrderDetailBean;
import com.bravino.code.mvp.new_entity.ProductListBean;
import com.bravino.code.util.ScreenUtils;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCheckAdapter extends RecyclerView.Adapter {
    private ViewHolder viewHolder;
    private Context context;
    private List<OrderDetailBean> dataList = new ArrayList<>();
    /**
     * Read once in the constructor, so a later rotation or size change does not resize thumbnails
     * until a new adapter is made.
     */
    private int screenWidth;
    private OnItemClickListener onItemClickListener;

    public ProductCheckAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Returns the live list, so callers who change it must notify the adapter themselves.
     */
    public List<OrderDetailBean> getData() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_product_check, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        viewHolder = (ViewHolder) holder;
        OrderDetailBean bean = dataList.get(position);
        viewHolder.dateTv.setText(bean.getDate());
        viewHolder.timeTv.setText(bean.getTime());
        viewHolder.orderCodeTv.setText("订单号：" + bean.getOrderCode());
        viewHolder.shopNameTv.setText("门店：" + bean.getShopName());
        viewHolder.chenckNameTv.setText("验货员：" + bean.getSiteUserName());
        viewHolder.countTv.setText("一共" + bean.getProductCount() + "件");
        viewHolder.feeTv.setText("￥" + bean.getOrderMoney());
        List<ProductListBean> productList = bean.getProductList();
        // A null product list clears the grid and returns, leaving no thumbnails on that bind.
        if (productList == null) {
            viewHolder.gridLy.removeAllViews();
            return;
        }
        // Splits the screen width minus 88 pixels into three columns with integer division; a
        // screen 1080 px wide gives 992 / 3 = 330 px.
        int width = (screenWidth - 88) / 3;
        // Converts 22dp to pixels; at density 3 it adds 66 px, so a 330 px thumbnail becomes 396
        // px tall.
        int itemImgGernalMargin = ScreenUtils.dipToPx(context, 22);
        // Recycled holders still hold thumbnails from their previous order, so the grid is emptied
        // before each new set is added.
        viewHolder.gridLy.removeAllViews();
        for (int i = 0; i < productList.size(); i++) {
            ProductListBean productListBean = productList.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
            ImageView imgIv = (ImageView) view.findViewById(R.id.imgIv);
            TextView countTv = (TextView) view.findViewById(R.id.countTv);
            // The cast requires imgIv's parent in item_order_detail to be a LinearLayout; another
            // parent type would throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgIv.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width + itemImgGernalMargin;
            imgIv.setLayoutParams(layoutParams);
            // Glide loads the picture asynchronously into imgIv, so the image appears after bind
            // returns.
            Glide.with(context).load(productListBean.getPic()).into(imgIv);
            countTv.setText(productListBean.getSalesAmount() + "件");
            viewHolder.gridLy.addView(view, i);
        }
    }


    @Override
    public int getItemCount() {
        // Both branches return the list size.
        return dataList.size() == 0 ? 0 : dataList.size();
    }


    public void refresh(List<OrderDetailBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAndNotifyData(int index) {
        // Indices at or past the end are ignored, for example index 3 on a 3-item list.
        if (index + 1 > dataList.size()) {
            return;
        }
        dataList.remove(index);
        notifyDataSetChanged();
    }

    public void loadmore(List<OrderDetailBean> list) {
        // An empty page only shows a toast, but notifyDataSetChanged still runs and rebinds the
        // current rows.
        if (list.size() == 0) {
            ToastUtils.showToast(context, "没有更多了");
        } else {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.finishTv)
        TextView finishTv;
        @BindView(R.id.orderCodeTv)
        TextView orderCodeTv;
        @BindView(R.id.shopNameTv)
        TextView shopNameTv;
        @BindView(R.id.chenckNameTv)
        TextView chenckNameTv;
        @BindView(R.id.countTv)
        TextView countTv;
        @BindView(R.id.feeTv)
        TextView feeTv;
        @BindView(R.id.gridLy)
        GridLayout gridLy;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener{
        void itemEditClick(int index);
        void  itemDelClick(int index);
        void itemLineClick(int index);
    }
    /**
     * Dispatches by the clicked view's id and reads the item index from its R.id.product_index
     * tag. A missing tag ends the click, and setOnItemClickListener must have been called before a
     * tagged view is clicked.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.editTv:
                    if(v.getTag(R.id.product_index)==null) return;
                    onItemClickListener.itemEditClick((Integer) v.getTag(R.id.product_index));
                    break;
                case R.id.delV:
                    if(v.getTag(R.id.product_index)==null) return;
                    onItemClickListener.itemDelClick((Integer) v.getTag(R.id.product_index));
                    break;
                case R.id.unLineTv:
                    if(v.getTag(R.id.product_index)==null) return;
                    onItemClickListener.itemLineClick((Integer) v.getTag(R.id.product_index));
                    break;
            }
        }
    };
}
