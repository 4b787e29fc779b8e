/*
 * Keeps one selected index over a list of cashiers and marks the chosen row through the view's
 * selected state, which the layout can style. Loading new names or calling reset clears the
 * choice. Every tap redraws all rows, so the old and new selections update together.
 */
package com.bravino.code.mvp.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.SellerNumberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice cashier list of the order search (OrderInquire), the twin of ShoppingNameAdpter:
 * tapping a cashier selects it, tapping it again clears the choice.
 */
public class SellerNameAdpter extends RecyclerView.Adapter<SellerNameAdpter.ViewHolder> {
    private List<SellerNumberEntity.DataBean> sellerNames = new ArrayList<>();
    /** Position of the chosen cashier, -1 for none. */
    private int selected = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sellername_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(sellerNames.get(position).getName());
        holder.tv.setSelected(position == selected);
        holder.tv.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // Tapping the selected row again sets -1. For example, with row 2 chosen, tapping 2
            // clears the choice and tapping 4 selects 4.
            selected = clicked == selected ? -1 : clicked;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return sellerNames.size();
    }

    public void setSellerNamedata(List<SellerNumberEntity.DataBean> sellerNames) {
        // Keeps the caller's list itself rather than a copy, so clearData empties that same list.
        this.sellerNames = sellerNames;
        selected = -1;
        notifyDataSetChanged();
    }

    /** Clears the choice. */
    public void reset() {
        selected = -1;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Leaves selected unchanged and does not notify the adapter.
        sellerNames.clear();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_tv_inquire_seller);
        }
    }
}
