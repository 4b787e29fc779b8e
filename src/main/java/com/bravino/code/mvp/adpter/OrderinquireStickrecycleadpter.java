/*
 * Shows order rows in a RecyclerView grouped under sticky date headers. refresh or loadmore store
 * pages of groups in outdataBeen, then flatten every group's ListBean rows into inlist, whose
 * indices are the adapter positions. getHeaderId derives a header id from each row's date, so
 * neighbouring rows with the same date share one header that onBindHeaderViewHolder labels.
 * Tapping a row opens OrderDetailActivity with that row's entry.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.bravino.code.R;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.mvp.activity.OrderDetailActivity;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderinquireStickrecycleadpter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private Context context;

    /**
     * Both holder fields are overwritten on each create and bind call, so they only hold the most
     * recently handled holder, not one per position.
     */
    private ViewHolder viewHolder;
    private HeaadViewHolder heaadViewHolder;
    /**
     * Every page received so far. refresh replaces it and loadmore appends to it; inlist is always
     * rebuilt from it.
     */
    private List<OrderGetPosOrderLEntity.DataBean> outdataBeen = new ArrayList<>();
    private List<OrderGetPosOrderLEntity.DataBean.ListBean> inlist = new ArrayList<>();

    public OrderinquireStickrecycleadpter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without attaching it; the RecyclerView adds the view itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_testcoupons_list_recycler, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With no rows nothing is bound; getItemCount then reports zero anyway.
        if (inlist.size() > 0) {
            viewHolder = (ViewHolder) holder;
            viewHolder.tvPayJiner.setText(inlist.get(position).getOrdermoney());
            viewHolder.tvPayNicheng.setText(inlist.get(position).getUseraccount());
            viewHolder.tvPayState.setText(inlist.get(position).getPaystate());
            // Keeps characters 10 to 18 of paytime, a 9-character tail of a 19-character string; a
            // value shorter than 19 characters throws StringIndexOutOfBoundsException.
            viewHolder.tvPayTime.setText(inlist.get(position).getPaytime().substring(10, 19));
            String paytype = inlist.get(position).getPaytype();
            // paytype is matched against localized string resources in order. The "other" type
            // reuses the cash icon. Any unmatched type clears the image so a recycled row does not
            // keep the previous icon.
            if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_weixin))) {
                viewHolder.ivKaquanIconDetail.setImageResource(R.drawable.img_order_wechat);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_zhifubao))) {
                viewHolder.ivKaquanIconDetail.setImageResource(R.drawable.img_order_zhifubao);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_QQqianbao))) {
                viewHolder.ivKaquanIconDetail.setImageResource(R.drawable.img_order_qq);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_shuaka))) {
                viewHolder.ivKaquanIconDetail.setImageResource(R.drawable.img_order_shuaka);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_xianjin))) {
                viewHolder.ivKaquanIconDetail.setImageResource(R.drawable.img_order_cash);
            } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_other))) {
                viewHolder.ivKaquanIconDetail.setImageResource(R.drawable.img_order_cash);
            } else {
                viewHolder.ivKaquanIconDetail.setImageDrawable(null);
            }
            // The listener captures position at bind time and reads inlist when clicked. The cast
            // requires ListBean to be Serializable, and the detail screen receives it under the
            // "bodyitem" key.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("bodyitem", (Serializable) inlist.get(position));
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public long getHeaderId(int position) {
        if (inlist.size() > 0) {
            return Math.abs(inlist.get(position).getDate().hashCode());

        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_pmr_header, parent, false);
        heaadViewHolder = new HeaadViewHolder(view);
        return heaadViewHolder;
    }

    /**
     * The library binds the header using a position from its group, and the header shows that
     * row's date, which every row in the group shares.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (inlist.size() > 0) {
            heaadViewHolder = (HeaadViewHolder) holder;
            heaadViewHolder.tvTime.setText(inlist.get(position).getDate());
        }
    }

    @Override
    public int getItemCount() {
        return inlist.size();
    }

    /**
     * An empty list only shows a toast. inlist keeps its current rows, while outdataBeen is left
     * empty.
     */
    public void refresh(List<OrderGetPosOrderLEntity.DataBean> list) {
        outdataBeen.clear();
        outdataBeen.addAll(list);

        if (outdataBeen.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            inlist.clear();
            // Groups with a null list contribute no rows. Order is kept, with page order first and
            // then row order within each group.
            for (int i = 0; i < outdataBeen.size(); i++) {
                List<OrderGetPosOrderLEntity.DataBean.ListBean> list1 = outdataBeen.get(i).getList();
                if (list1 != null) {
                    for (int i1 = 0; i1 < list1.size(); i1++) {
                        inlist.add(list1.get(i1));
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Appends the new groups, then rebuilds inlist from all pages. For example, stored groups of 3
     * and 2 rows plus a new group of 4 yield 9 rows. The toast appears only if the combined total
     * of groups is zero.
     */
    public void loadmore(List<OrderGetPosOrderLEntity.DataBean> list) {
        LogUtils.e("outdataBeen.size", "================================" + outdataBeen.size());
        outdataBeen.addAll(list);
        LogUtils.e("outdataBeen.size", "================================" + outdataBeen.size());
        if (outdataBeen.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            inlist.clear();

            for (int i = 0; i < outdataBeen.size(); i++) {
                List<OrderGetPosOrderLEntity.DataBean.ListBean> list1 = outdataBeen.get(i).getList();
                if (list1 != null) {
                    for (int i1 = 0; i1 < list1.size(); i1++) {
                        inlist.add(list1.get(i1));
                    }
                }
            }
        }

        // A full data-set change makes the view rebind every row and recompute all header ids.
        notifyDataSetChanged();
    }

    /**
     * Only tvTime is written by this adapter; the other bound views keep whatever the
     * item_pmr_header layout sets.
     */
    static class HeaadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_togo_item_pmr_header)
        ImageView ivTogoItemPmrHeader;
        @BindView(R.id.top_rl)
        RelativeLayout topRl;

        HeaadViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates the companion binding class and fills the annotated fields
            // from the view, failing if a required id is absent.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_kaquan_icon_detail)
        ImageView ivKaquanIconDetail;
        @BindView(R.id.tv_pay_jiner)
        TextView tvPayJiner;
        @BindView(R.id.tv_pay_nicheng)
        TextView tvPayNicheng;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R.id.ll_containt_detail)
        RelativeLayout llContaintDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
