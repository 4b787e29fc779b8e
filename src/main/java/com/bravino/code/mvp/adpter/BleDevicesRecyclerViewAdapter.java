package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravino.code.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List of paired Bluetooth printers for PrinterActivity and ConnectBTPairedActivity. Each entry
 * is a map with the keys "ICON" (drawable id), "PRINTERNAME" and "PRINTERMAC", as the screens
 * build it from the bonded devices; a tap reports the position and that map.
 */
public class BleDevicesRecyclerViewAdapter extends RecyclerView.Adapter<BleDevicesRecyclerViewAdapter.ViewHolder> {

    private static final String ICON = "ICON";
    private static final String PRINTERNAME = "PRINTERNAME";
    private static final String PRINTERMAC = "PRINTERMAC";

    private final Context context;
    private List<Map<String, Object>> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BleDevicesRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given list; the screens keep the same list to look up the tapped device.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ble_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> item = datas.get(position);
        Object icon = item.get(ICON);
        if (icon instanceof Integer) {
            holder.ivIcon.setImageResource((Integer) icon);
        }
        // A device can report no name; its address still identifies it.
        Object name = item.get(PRINTERNAME);
        holder.tvName.setText(name == null ? "" : name.toString());
        holder.tvMac.setText(String.valueOf(item.get(PRINTERMAC)));
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition, datas.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Map<String, Object> data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvMac;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_ble_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_ble_name);
            tvMac = (TextView) itemView.findViewById(R.id.tv_ble_mac);
        }
    }
}
