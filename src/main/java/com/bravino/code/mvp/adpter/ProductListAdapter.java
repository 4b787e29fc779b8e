/*
 * Holds product rows in one list that the adapter owns and exposes through getData. The list is
 * filled by refresh or loadmore and trimmed by removeAndNotifyData. Each product's isEdit flag
 * decides whether its edit controls show, and the line flag adds the shelf button on top of that.
 * Button taps go to the listener with the row's current adapter position, not the position it had
 * when bound.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.ProductEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows of the catalogue pages: picture, title, price, sales, and in edit mode the edit,
 * delete and shelf buttons (the shelf button only when setLine(true)).
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.Holder> {

    public interface OnItemClickListener {
        void itemDelClick(int position);

        void itemEditClick(int position);

        void itemLineClick(int position);
    }

    private final Context context;
    /**
     * The same list object is used for the adapter's whole lifetime. Callers that change it
     * through getData must notify the adapter themselves.
     */
    private final List<ProductEntity> data = new ArrayList<>();
    private boolean line;
    private OnItemClickListener listener;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not redraw; the new value applies as rows are next bound.
     */
    public void setLine(boolean line) {
        this.line = line;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<ProductEntity> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the list and then appends through loadmore, so a null list leaves the adapter empty
     * and still redraws it.
     */
    public void refresh(List<ProductEntity> list) {
        data.clear();
        loadmore(list);
    }

    public void loadmore(List<ProductEntity> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * animate true removes the row with the item animation, false redraws the whole list.
     */
    public void removeAndNotifyData(int position, boolean animate) {
        // Out-of-range positions, such as a stale index after a refresh, are ignored.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (animate) {
            notifyItemRemoved(position);
            // Rebinds the rows that moved up. With 5 items, removing position 2 leaves 4, so rows
            // 2 and 3 are refreshed.
            notifyItemRangeChanged(position, data.size() - position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductEntity product = data.get(position);
        holder.title.setText(product.getProductTitle());
        holder.price.setText(context.getString(R.string.catalogue_product_price, product.getProductPrice()));
        holder.sales.setText(context.getString(R.string.catalogue_product_sales, product.getSales()));
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(product.getProductPic()).into(holder.picture);
        holder.edit.setVisibility(product.isEdit() ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(product.isEdit() ? View.VISIBLE : View.GONE);
        // The shelf button needs both the adapter-wide line flag and the product's edit state.
        holder.line.setVisibility(line && product.isEdit() ? View.VISIBLE : View.GONE);
        // Positions are read at tap time, so after an animated removal a shifted row still reports
        // its current index.
        holder.edit.setOnClickListener(v -> listener.itemEditClick(holder.getAdapterPosition()));
        holder.delete.setOnClickListener(v -> listener.itemDelClick(holder.getAdapterPosition()));
        holder.line.setOnClickListener(v -> listener.itemLineClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView title;
        final TextView price;
        final TextView sales;
        final TextView edit;
        final TextView delete;
        final TextView line;

        Holder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.productIv);
            title = (TextView) itemView.findViewById(R.id.productTitleTv);
            price = (TextView) itemView.findViewById(R.id.productPriceTv);
            sales = (TextView) itemView.findViewById(R.id.productSalesTv);
            edit = (TextView) itemView.findViewById(R.id.productEditTv);
            delete = (TextView) itemView.findViewById(R.id.productDelTv);
            line = (TextView) itemView.findViewById(R.id.productLineTv);
        }
    }
}
