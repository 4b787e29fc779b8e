/*
 * Shows payment order rows as one flat list grouped under sticky date headers. setDatas replaces
 * the rows, loardDatas appends them, and both flatten each DataBean's inner list into one list in
 * order; setData installs a caller's list directly. Each row shows a nickname, an amount chosen by
 * pay state, colored state text, a clock-time slice and an icon picked by comparing the pay type
 * with string resources. getHeaderId gives rows with equal date strings the same ID, so a run of
 * rows sharing a date sits under one header, and onBindHeaderViewHolder fills that header with the
 * date. Row taps pass the tapped ListBean to the registered OnItemClickListener.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.OrderGetPosOrderLEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级列表适配器
 */

public class TestCouponsListRecyclerViewAdapter extends RecyclerView.Adapter<TestCouponsListRecyclerViewAdapter.ViewHolder>
        implements IAdapter<OrderGetPosOrderLEntity>,
        StickyRecyclerHeadersAdapter<TestCouponsListRecyclerViewAdapter.HeaderVH> {

    //一级列表适配器子类
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_pay_time, tv_pay_nicheng, tv_pay_jiner;
        private final ImageView iv_kaquan_icon_detail;
        private final TextView tv_pay_state;

        public ViewHolder(int type, View itemView) {
            super(itemView);
            iv_kaquan_icon_detail = itemView.findViewById(R.id.iv_kaquan_icon_detail);
            tv_pay_jiner = itemView.findViewById(R.id.tv_pay_jiner);
            tv_pay_nicheng = itemView.findViewById(R.id.tv_pay_nicheng);
            tv_pay_time = itemView.findViewById(R.id.tv_pay_time);
            tv_pay_state = itemView.findViewById(R.id.tv_pay_state);
            // onCreateViewHolder always passes ITEM, so every row gets this click listener.
            if (type == ITEM) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time, so the bean passed on is the
                        // one currently shown in that row.
                        if (onItemClickListener != null)
                            onItemClickListener.OnItemClick(v, datas.get(getLayoutPosition()));//监听条目的点击事件
                    }
                });
            }
        }
    }

    //粘性头部ViewHolder
    class HeaderVH extends RecyclerView.ViewHolder {
        TextView timetop, money;
        ImageView iv_togo_item_pmr_header;
        RelativeLayout top_rl;

        public HeaderVH(View itemView) {
            super(itemView);
            timetop = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_money);
            top_rl = itemView.findViewById(R.id.top_rl);
            iv_togo_item_pmr_header = itemView.findViewById(R.id.iv_togo_item_pmr_header);
        }

    }

    /**
     * ITEM is the only type getItemViewType returns and the only one onCreateViewHolder passes to
     * ViewHolder.
     */
    private static final int ITEM = 2;
    private static final int FOOTER = 3;
    private List<OrderGetPosOrderLEntity.DataBean.ListBean> datas = new ArrayList<>();
    private final Context context;
    private boolean hasMore;
    private OnItemClickListener onItemClickListener;
    public static final String TAG = "TestCouponsListRecyclerViewAdapter";

    public TestCouponsListRecyclerViewAdapter(Context context) {
        super();
        this.context = context;//构造方法
    }

    @Override
    public void setDatas(boolean hasMore, OrderGetPosOrderLEntity result) {
        // The list is cleared first, so when getData() is null the view ends up empty. For
        // example, two DataBeans holding 3 and 2 ListBeans produce 5 rows in that order.
        datas.clear();
        List<OrderGetPosOrderLEntity.DataBean.ListBean> data = new ArrayList<>();
        for (int i = 0; result.getData() != null && i < result.getData().size(); i++) {
            // Each DataBean is expected to return a non-null inner list here.
            for (int j = 0; j < result.getData().get(i).getList().size(); j++) {
                data.add(result.getData().get(i).getList().get(j));
            }
        }
        if (result.getData() != null) {
            this.datas = data;
        }

        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @Override
    public void loardDatas(boolean hasMore, OrderGetPosOrderLEntity result) {
        List<OrderGetPosOrderLEntity.DataBean.ListBean> data = new ArrayList<>();
        for (int i = 0; result.getData() != null && i < result.getData().size(); i++) {
            for (int j = 0; j < result.getData().get(i).getList().size(); j++) {
                data.add(result.getData().get(i).getList().get(j));
            }
        }
        // When getData() is null, nothing changes, not even hasMore.
        if (result.getData() != null) {
            this.hasMore = hasMore;
            datas.addAll(data);
            // The inserted range starts at the old size. For example, 10 existing rows plus 4 new
            // ones gives a start of 10 and a count of 4.
            notifyItemRangeInserted(datas.size() - data.size(), data.size());
        }
    }

    public void setData(List<OrderGetPosOrderLEntity.DataBean.ListBean> newData) {
        // The caller's list is kept by reference.
        datas = newData;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_testcoupons_list_recycler, parent, false);//实例化列表条目布局
        return new ViewHolder(ITEM, inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {//设置条目内容
        //设置用户昵称
        holder.tv_pay_nicheng.setText(datas.get(position).getSiteusername());
        //设置金额
        String paystate = datas.get(position).getPaystate();
        Log.e(TAG, datas.get(position).getRealpay() + "onBindViewHolder: " + datas.get(position).getUseraccount());
        // States containing 退款 (refund) show the refund amount. 未支付 (unpaid) and every other state
        // show the order amount, since both of those branches set the same value.
        if (paystate.contains("退款")) {

            holder.tv_pay_jiner.setText(datas.get(position).getRefund());
        } else if (paystate.equals("未支付")) {
            holder.tv_pay_jiner.setText(datas.get(position).getOrdermoney());
        } else {
            holder.tv_pay_jiner.setText(datas.get(position).getOrdermoney());
        }
        //设置颜色
        if (!paystate.equals("已付款")) {
            // Every state other than 已付款 (paid) is drawn in the bg_red_color2 color.
            holder.tv_pay_state.setTextColor(context.getResources().getColor(R.color.bg_red_color2));
        } else {
            holder.tv_pay_state.setTextColor(context.getResources().getColor(R.color.text_color_54));
        }
        //设置交易状态
        holder.tv_pay_state.setText(paystate);
        //设置时间
        if (TextUtils.isEmpty(datas.get(position).getRefundtime())) {
            // The refund time is used when it is non-empty, and the pay time otherwise. For a
            // "yyyy-MM-dd HH:mm:ss" string, index 10 is the space, so the text is " HH:mm:ss" with
            // a leading space. The string must have at least 19 characters.
            holder.tv_pay_time.setText(datas.get(position).getPaytime().substring(10, 19));
        } else {
            holder.tv_pay_time.setText(datas.get(position).getRefundtime().substring(10, 19));
        }
        //设置图标
        String paytype = datas.get(position).getPaytype();
        Log.e(TAG, "onBindViewHolder: " + paytype);
        // Cash and "other" share icon_jianlian, and a type containing 预授权 (pre-authorization)
        // reuses the card icon. A type that matches none of these leaves the image the recycled
        // holder already had.
        if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_weixin))) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.img_order_wechat1));
        } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_zhifubao))) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.img_order_zhifubao));
        } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_QQqianbao))) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.img_order_qq));
        } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_shuaka))) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.img_order_shuaka));
        } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_xianjin))) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.icon_jianlian));
        } else if (TextUtils.equals(paytype, context.getResources().getString(R.string.text_dingdan_other))) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.icon_jianlian));
        } else if (paytype.contains("预授权")) {
            holder.iv_kaquan_icon_detail.setImageDrawable(App.getApp().getResources().getDrawable(R.drawable.img_order_shuaka));
        }
    }


    @Override
    public long getHeaderId(int position) {
        // An empty list and a position equal to the item count both give -1. Otherwise rows whose
        // date strings are equal get the same ID, so each run of consecutive rows with one date
        // shares a header.
        if (datas.size() <= 0) return -1;
        if (position == getItemCount()) return -1;
        return Math.abs(datas.get(position).getDate().hashCode());
    }

    @Override
    public HeaderVH onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pmr_header, parent, false);
        return new HeaderVH(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderVH holder, int position) {
        // The library passes the position of a row in the group, and the header shows that row's
        // date.
        OrderGetPosOrderLEntity.DataBean.ListBean s = datas.get(position);
        holder.timetop.setText(s.getDate());
    }

    @Override
    public int getItemCount() {  //条目个数
        // Returns 0 if datas has been set to null through setData.
        return datas != null ? datas.size() : 0;  //如果ListBean集合不为空就返回集合的Size
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {//接口
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, OrderGetPosOrderLEntity.DataBean.ListBean listBean);
    }

    @Override
    public int getItemViewType(int position) {    //条目类型

        // Every position reports ITEM, so all rows use the same layout.
        return ITEM;
    }
}
