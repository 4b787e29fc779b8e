package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.OrderDetailBean;
import com.bravino.code.mvp.new_entity.ProductListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders to inspect on the goods-inspection screen (new_activity.OrderDetailActivity): one card
 * per order with its code, its products and a "验货" button. The list is the screen's own list,
 * kept by reference, so the screen refills it and calls notifyDataSetChanged. The button reports
 * the order's position, a product's magnifier reports that product (shown large by the screen).
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<OrderDetailBean.DataBean> mDetailsList;
    private ItemOnClickListener itemOnClickListener;

    public OrderDetailAdapter(Context context, ArrayList<OrderDetailBean.DataBean> detailsList) {
        this.context = context;
        this.mDetailsList = detailsList;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderDetailBean.DataBean bean = mDetailsList.get(position);
        holder.tvOrderCode.setText("订单号：" + bean.getOrderCode());
        // Holders are reused, so the previous order's product rows go first.
        holder.llProducts.removeAllViews();
        List<ProductListBean> productList = bean.getProductList();
        if (productList != null) {
            for (final ProductListBean product : productList) {
                View row = LayoutInflater.from(context).inflate(R.layout.item_order_detail_product, holder.llProducts, false);
                ImageView ivPic = (ImageView) row.findViewById(R.id.iv_product_pic);
                TextView tvTitle = (TextView) row.findViewById(R.id.tv_product_title);
                TextView tvPrice = (TextView) row.findViewById(R.id.tv_product_price);
                TextView tvCount = (TextView) row.findViewById(R.id.tv_product_count);
                ImageView ivMagnifier = (ImageView) row.findViewById(R.id.iv_magnifying_glass);
                Glide.with(context).load(product.getPic()).into(ivPic);
                tvTitle.setText(product.getTitle());
                tvPrice.setText("￥" + product.getPrice());
                tvCount.setText("x" + product.getSalesAmount());
                ivMagnifier.setOnClickListener(v -> {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.setMagnifyingGlass(product);
                    }
                });
                holder.llProducts.addView(row);
            }
        }
        holder.tvCheck.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (itemOnClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemOnClickListener.setItemOnClickListener(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDetailsList.size();
    }

    /**
     * Implemented by the screen: inspect the order at a position, or show one product large.
     */
    public interface ItemOnClickListener {
        void setItemOnClickListener(int position);

        void setMagnifyingGlass(ProductListBean productListBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvOrderCode;
        final LinearLayout llProducts;
        final TextView tvCheck;

        ViewHolder(View view) {
            super(view);
            tvOrderCode = (TextView) view.findViewById(R.id.tv_order_code);
            llProducts = (LinearLayout) view.findViewById(R.id.ll_products);
            tvCheck = (TextView) view.findViewById(R.id.tv_check);
        }
    }
}
