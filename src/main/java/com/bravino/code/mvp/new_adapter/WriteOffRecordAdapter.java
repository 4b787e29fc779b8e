/*
 * Holds its own list of write-off records, built page by page, and binds gift name, member, gift
 * code and use time into item_write_off_record. refresh swaps the whole list and loadmore appends
 * to it; both rebind every row. A row click resolves the holder's current position. It then starts
 * CardDetailNewActivity with type LIPIN, tag xianxia and that row's bean as the Data extra.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.CardType;
import com.bravino.code.mvp.activity.CardDetailNewActivity;
import com.bravino.code.mvp.new_entity.WriteOffListEntity;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift write-off records (GiftWriteOffFragment, WriteOffRecordActivity): gift name, member, gift
 * code and write-off time. A row opens CardDetailNewActivity as a gift card (type LIPIN), which
 * shows the record and looks up its points and operator.
 */
public class WriteOffRecordAdapter extends RecyclerView.Adapter<WriteOffRecordAdapter.ViewHolder> {

    private final Context context;
    /**
     * Changed only by refresh and loadmore, each followed by notifyDataSetChanged, so getItemCount
     * always matches what the RecyclerView was told.
     */
    private final List<WriteOffListEntity.DataBean> dataBeans = new ArrayList<>();

    public WriteOffRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_write_off_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WriteOffListEntity.DataBean bean = dataBeans.get(position);
        holder.tvGiftName.setText(bean.getName());
        holder.tvNickName.setText("兑换会员：" + bean.getNickName());
        holder.tvSnCode.setText("礼品码：" + bean.getSnCode());
        holder.tvUseTime.setText(bean.getUseTime());
        // The bean is read again at click time from the current position, not captured at bind, so
        // a row that moved after binding still opens its own record.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION means the row is no longer backed by the adapter's data, for instance
            // during a full refresh; the click is then ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, CardDetailNewActivity.class);
            intent.putExtra("type", CardType.LIPIN.name());
            intent.putExtra("tag", "xianxia");
            // Handed over as an Intent extra, so WriteOffListEntity.DataBean has to be
            // Serializable or Parcelable for this putExtra call to compile.
            intent.putExtra("Data", dataBeans.get(adapterPosition));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Replaces the rows with page 1 (an empty page empties the list).
     */
    public void refresh(List<WriteOffListEntity.DataBean> list) {
        dataBeans.clear();
        dataBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; an empty page only says there is no more.
     */
    public void loadmore(List<WriteOffListEntity.DataBean> list) {
        // list must not be null, since its size is read first; an empty page leaves the rows as
        // they are.
        if (list.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            dataBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvGiftName;
        final TextView tvNickName;
        final TextView tvSnCode;
        final TextView tvUseTime;

        ViewHolder(View view) {
            super(view);
            tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
            tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
            tvSnCode = (TextView) view.findViewById(R.id.tv_sn_code);
            tvUseTime = (TextView) view.findViewById(R.id.tv_use_time);
        }
    }
}
