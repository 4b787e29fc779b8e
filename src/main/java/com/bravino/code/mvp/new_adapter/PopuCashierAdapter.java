package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop list of the full-screen shop picker in CashierPopu (cashier management filter). The popup pages through
 * getShoplist: page 1 goes to refresh (with its "全部门店" entry first), later pages to loadmore.
 * Rows use the same look as the role list (CashierTypeAdapter) shown in the same popup; a tap is
 * handled by the popup's OnItemClickListener.
 */
public class PopuCashierAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Receives every view passed to onClick and answers its position, as CashierTypeAdapter's
     * callback does.
     */
    private Callback callback;
    private Context context;
    private List<ShoppingNumberEntity.DataBean> dataBeans = new ArrayList<>();

    public PopuCashierAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Replaces the rows with page 1.
     */
    public void refresh(List<ShoppingNumberEntity.DataBean> list) {
        dataBeans.clear();
        dataBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void loadmore(List<ShoppingNumberEntity.DataBean> list) {
        dataBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_popu_type, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvShopName.setText(dataBeans.get(position).getShopName());
        return view;
    }

    @Override
    public void onClick(View v) {
        callback.click(v);
    }

    public interface Callback {
        int click(View v);
    }

    static class ViewHolder {
        final TextView tvShopName;

        ViewHolder(View view) {
            tvShopName = (TextView) view.findViewById(R.id.tv_cashier_title);
        }
    }
}
