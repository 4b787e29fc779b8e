/*
 * Lists records in a RecyclerView. Each row shows a shop, a name, a time and a signed amount, with
 * an image chosen by the record type. Tapping a row opens IntegralDetailsActivity with the record
 * attached as an extra. refresh replaces the adapter's own list and loadmore appends to it, and
 * each is followed by notifyDataSetChanged.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.mvp.new_activity.IntegralDetailsActivity;
import com.bravino.code.mvp.new_entity.IntegralRecordEntity;
import com.bravino.code.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralRecordAdapter extends RecyclerView.Adapter {

    /**
     * The last holder created or bound; it is overwritten on every call and holds no per-row
     * state.
     */
    private ViewHolder viewHolder;
    /**
     * Starts empty, so getItemCount is zero until the first refresh.
     */
    private List<IntegralRecordEntity.DataBean> dataBeans = new ArrayList<>();
    private Context context;

    public IntegralRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    //加载xml、返回一个ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_integral_list, parent, false);
        viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    //onBindViewHolder方法是将数据加载到xml控件上
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.tvIntegralShopName.setText(dataBeans.get(position).getShopname());
        viewHolder.tvIntegralName.setText(dataBeans.get(position).getName());
        // getType() must be non-null, or equals throws. Type "1" prints the amount as given after
        // a plus sign; any other type prints its absolute value after a minus sign.
        if (dataBeans.get(position).getType().equals("1")) {
            viewHolder.tvIntegralNum.setText("+ " + dataBeans.get(position).getMoney());
            Glide.with(context).asBitmap().load(R.drawable.img_member_congzhi).into(viewHolder.ivIntegralPic).onStart();
        } else {
            // getMoney() must parse as an int. Both "-20" and "20" show "- 20", while "1.5" throws
            // NumberFormatException.
            viewHolder.tvIntegralNum.setText("- " + String.valueOf(Math.abs(Integer.parseInt(dataBeans.get(position).getMoney()))));
            Glide.with(context).asBitmap().load(R.drawable.img_member_xiaofei).into(viewHolder.ivIntegralPic).onStart();
        }
        viewHolder.tvIntegralTime.setText(dataBeans.get(position).getCreatetime());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, IntegralDetailsActivity.class));
            }
        });

        // setOnClickListener keeps one listener per view, so this one replaces the listener set
        // just above and is the one a tap runs.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IntegralDetailsActivity.class);
                intent.putExtra("tag", "jifen");
                // The cast requires DataBean to implement Serializable; otherwise a tap throws
                // ClassCastException. The position used here is the one captured at bind time.
                intent.putExtra("IntegralDetails", (Serializable) dataBeans.get(position));
                context.startActivity(intent);
            }
        });
    }

    //返回条数
    @Override
    public int getItemCount() {
        return dataBeans.size() < 0 ? 0 : dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_integral_pic)
        ImageView ivIntegralPic;
        @BindView(R.id.tv_integral_shop_name)
        TextView tvIntegralShopName;
        @BindView(R.id.tv_integral_name)
        TextView tvIntegralName;
        @BindView(R.id.tv_integral_time)
        TextView tvIntegralTime;
        @BindView(R.id.tv_integral_num)
        TextView tvIntegralNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Copies the elements after clearing, so the caller's list is not kept. An empty list clears
     * the display.
     */
    public void refresh(List<IntegralRecordEntity.DataBean> dataBeanList) {
        dataBeans.clear();
        dataBeans.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * An empty page shows a toast and keeps the current items; notifyDataSetChanged runs either
     * way.
     */
    public void loadmore(List<IntegralRecordEntity.DataBean> dataBeanList) {
        if (dataBeanList.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            dataBeans.addAll(dataBeanList);
        }
        notifyDataSetChanged();
    }

}
