/*
 * Feeds a RecyclerView with withdrawal records grouped under sticky month headers. refresh()
 * flattens the inner lists of each outer record into one flat list, inlist, and every other method
 * reads rows from it by position. Each row shows the amount, a coloured status label and the time
 * cut to minutes. getHeaderId() gives rows of the same year-month the same id, so the
 * sticky-header adapter draws one header per month, and onBindHeaderViewHolder() writes that month
 * in year/month form. Both lists start empty, so nothing appears until refresh() runs.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.bravino.code.R;
import com.bravino.code.entity.TransQueryEntity;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAdpter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    private Context context;
    /**
     * This field and the next hold the last header or row holder created or bound; each create or
     * bind call overwrites them, so they don't identify any particular row.
     */
    private HeaadViewHolder heaadViewHolder;
    private ViewHolder viewHolder;
    private List<TransQueryEntity.DataBean> outdataBeen = new ArrayList<>();
    private List<TransQueryEntity.DataBean.ListBean> inlist = new ArrayList<>();


    public WithDrawAdpter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every position uses the same row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_withdraw_record_end, parent, false);
        return viewHolder = new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check matches getItemCount(); when the list is empty, no row is bound at all.
        if (inlist.size() > 0) {
            viewHolder = (ViewHolder) holder;
            viewHolder.tv_money.setText("" + inlist.get(position).getValue());
            String state = inlist.get(position).getState();
            // state must not be null. Any value other than "success" or "fail" is shown as in
            // progress, with the progress colour.
            if (state.equals("success")) {
                viewHolder.tv_state.setText("提现成功");
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.bg_sucuss));
            } else if (state.equals("fail")) {
                viewHolder.tv_state.setText("提现失败");
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.bg_fail));
            } else {
                viewHolder.tv_state.setText("提现中");
                viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.bg_progress));
            }
            // Keeps the text before the second colon, which drops the seconds: "YYYY-MM-DD
            // hh:mm:ss" becomes "YYYY-MM-DD hh:mm". The day needs at least one ':', or split[1] is
            // out of range.
            String[] split = inlist.get(position).getDay().split(":");
            String days = split[0] + ":" + split[1];
            viewHolder.tv_time.setText(days);
        }
    }


    @Override
    public long getHeaderId(int position) {
        LogUtils.e("哈希", position + "*******************************" + inlist.size());
        if (inlist.size() > 0) {
            String day = inlist.get(position).getDay();
            if (!TextUtils.isEmpty(day)) {
                // Keeps only the year and month, so every day of one month gives the same hash and
                // shares one header: "YYYY-MM-DD ..." becomes "YYYY-MM".
                String[] split = day.split("-");
                String days = split[0] + "-" + split[1];
                LogUtils.e("哈希", days + "*********" + days.hashCode());
                return Math.abs(days.hashCode());
            }
        }
        // -1 is returned for an empty list, or for a row whose day is null or empty.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pmr_header, parent, false);
        return heaadViewHolder = new HeaadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (inlist.size()>0){
        heaadViewHolder = (HeaadViewHolder) holder;
        String day = inlist.get(position).getDay();
        if (!TextUtils.isEmpty(day)) {
            // Uses the same year-month split as getHeaderId(), so the header text matches the
            // grouping: "YYYY-MM-..." shows as "YYYY年MM月".
            String[] split = day.split("-");
            String time = split[0] + "年" + split[1] + "月";
            heaadViewHolder.tvTime.setText(time);
        }}

    }

    @Override
    public int getItemCount() {
        return inlist != null ? inlist.size() : 0;
    }

    public void refresh(List<TransQueryEntity.DataBean> outTines) {
        outdataBeen.clear();
        outdataBeen.addAll(outTines);
        // An empty page leaves the previous rows in place and only shows a no-more-data toast;
        // notifyDataSetChanged() runs in both cases.
        if (outdataBeen.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            inlist.clear();
            for (int i = 0; i < outdataBeen.size(); i++) {
                List<TransQueryEntity.DataBean.ListBean> inlis = outdataBeen.get(i).getList();
                // An outer record whose inner list is null adds no rows.
                if (inlis != null) {
                    for (int j = 0; j < inlis.size(); j++) {
                        inlist.add(inlis.get(j));
                    }
                }
            }
        }
        notifyDataSetChanged();

    }


    static class HeaadViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvMoney;
        ImageView ivTogoItemPmrHeader;
        RelativeLayout topRl;

        HeaadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        TextView tv_state;
        TextView tv_time;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
