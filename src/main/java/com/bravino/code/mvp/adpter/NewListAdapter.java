/*
 * Shows payment, refund, member and points notifications in a RecyclerView, one row per DataBean.
 * onCreateViewHolder inflates the row layout, and ButterKnife binds its widgets into MyViewHolder.
 * onBindViewHolder matches the item's type string against NotifyType constant names to pick the
 * icon, title, message, amount text and amount color. It then fills the time column from how
 * isToday classifies the receive time. Row clicks go to the OnItemClickListener field, which is
 * read at click time.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.NewsNotifyEntity;

import java.text.ParseException;
import java.util.List;

import static com.bravino.code.mvp.new_utils.TimesUtils.calculateTimeDifferenceBySimpleDateFormat;
import static com.bravino.code.mvp.new_utils.TimesUtils.getHourMinute;
import static com.bravino.code.mvp.new_utils.TimesUtils.isToday;
import static com.bravino.code.util.TextUtils.removeTrim;

public class NewListAdapter extends RecyclerView.Adapter<NewListAdapter.MyViewHolder> {

    /**
     * The list object passed in is kept as is, so later changes to it show up in getItemCount and
     * binding once the adapter is notified.
     */
    private List<NewsNotifyEntity.DataBean> mList;
    private Context mContext;
    /**
     * Set only through setOnItemClickListener and read only inside the row click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public NewListAdapter(List<NewsNotifyEntity.DataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Rows are styled by comparing each constant's name() with the item's type string, so every
     * constant must be spelled exactly like the type value in the data. Renaming a constant stops
     * its rows from being styled at all.
     */
    public enum NotifyType {
        //收款消息提醒
        //支付宝
        AlipayReceive,
        //微信
        WechatReceive,
        //现金
        CashReceive,
        //银联
        UnionPayReceive,
        //退款消息提醒
        //支付宝
        AlipayRefund,
        //微信
        WechatRefund,
        //银联
        UnionPayRefund,
        //会员充值
        Topup,
        //会员消费
        Consumption,
        //积分充值
        IntegralTopUp,
        // 积分消费
        IntegralConsumption,
        //现金退款
        CashRefund,
        //其他收款
        OtherReceive,
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newlist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        Log.i("hehe", holder.itemView.getWidth() + "");
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // A single builder collects the notify line. The type strings are distinct constant names,
        // so at most one of the type blocks below matches and appends to it.
        StringBuilder builder = new StringBuilder();

        // Alipay receipt. This block and every later one build the message the same way: an
        // optional time-difference prefix, then the cashier name unless the item belongs to the
        // current user, then a fixed suffix. For example, a current user's receipt that isToday
        // does not classify as 1 shows only 支付宝成功收款.
        if (NotifyType.AlipayReceive.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_alipay);
            holder.tvName.setText("支付宝收款");

            try {
                // The time difference is prepended only when isToday returns 1. A ParseException
                // skips the prefix, but the rest of the block still runs.
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("支付宝成功收款");
            // Payment and refund rows hide the member line, and member and points rows show it.
            // Every matching block sets the visibility, so a recycled row never keeps the previous
            // item's state.
            holder.llMember.setVisibility(View.GONE);
            holder.tvNotify.setText(builder.toString());
            // Receipts color the amount blue and refunds red. The amount text is the score value
            // with a ￥ prefix.
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }

        if (NotifyType.WechatReceive.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_wechatpay);
            holder.tvName.setText("微信收款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("微信成功收款");
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.GONE);
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }
        // Alipay refund uses the same icon as the Alipay receipt, with refund wording and a red
        // amount.
        if (NotifyType.AlipayRefund.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_alipay);
            holder.tvName.setText("支付宝退款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("支付宝退款成功");
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.GONE);
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }
        // WeChat refund mirrors the WeChat receipt, except for the suffix and the red amount.
        if (NotifyType.WechatRefund.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_wechatpay);
            holder.tvName.setText("微信退款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("微信退款成功");
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.GONE);
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }
        // UnionPay receipt. The message ends with 成功刷卡 and does not name the channel.
        if (NotifyType.UnionPayReceive.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_unionpay);
            holder.tvName.setText("银联收款");

            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("成功刷卡");
            holder.llMember.setVisibility(View.GONE);
            holder.tvNotify.setText(builder.toString());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }

        // UnionPay refund. The suffix 订单退款 is the only refund message without the channel name.
        if (NotifyType.UnionPayRefund.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_unionpay);
            holder.tvName.setText("银联退款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("订单退款");
            holder.llMember.setVisibility(View.GONE);
            holder.tvNotify.setText(builder.toString());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }
        // Cash receipt. This block, the cash refund and the other-receipt block all use the same
        // cash icon.
        if (NotifyType.CashReceive.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_xianjinpay);
            holder.tvName.setText("现金收款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("现金成功收款");
            holder.llMember.setVisibility(View.GONE);
            holder.tvNotify.setText(builder.toString());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }
        if (NotifyType.CashRefund.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_xianjinpay);
            holder.tvName.setText("现金退款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("现金成功退款");
            holder.llMember.setVisibility(View.GONE);
            holder.tvNotify.setText(builder.toString());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }

        // Other receipts use the cash icon and a blue amount, but have their own title and suffix.
        if (NotifyType.OtherReceive.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.mipmap.ic_xianjinpay);
            holder.tvName.setText("其他收款");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("其他成功收款");
            holder.llMember.setVisibility(View.GONE);
            holder.tvNotify.setText(builder.toString());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
        }
        // Member top-up. Unlike the payment icons, the icon comes from drawable rather than
        // mipmap, and the member line shows the member name and mobile joined by one space.
        if (NotifyType.Topup.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.drawable.ic_memberpay);
            holder.tvName.setText("会员操作");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("会员充值成功");
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.VISIBLE);
            // String concatenation turns a null name or mobile into the literal text null.
            holder.tvMember.setText(mList.get(position).getMemberName() + " " + mList.get(position).getMemberMobile());
        }
        // Member consumption has the same title, 会员操作, as top-up. Only the 会员成功收款 suffix tells the
        // two apart on screen.
        if (NotifyType.Consumption.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.drawable.ic_memberpay);
            holder.tvName.setText("会员操作");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("会员成功收款");
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText("￥" + mList.get(position).getScore());
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.VISIBLE);
            holder.tvMember.setText(mList.get(position).getMemberName() + " " + mList.get(position).getMemberMobile());
        }
        // Points top-up. The amount goes through removeTrim and has no ￥ prefix, because it is a
        // points figure rather than money.
        if (NotifyType.IntegralTopUp.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.drawable.ic_pointpay);
            holder.tvName.setText("积分操作");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("会员积分充值");
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText(removeTrim(mList.get(position).getScore()));
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.VISIBLE);
            holder.tvMember.setText(mList.get(position).getMemberName() + " " + mList.get(position).getMemberMobile());
        }
        // Points use differs from points top-up only in its 会员积分使用 suffix.
        if (NotifyType.IntegralConsumption.name().equals(mList.get(position).getType())) {
            holder.ivType.setImageResource(R.drawable.ic_pointpay);
            holder.tvName.setText("积分操作");
            try {
                if (isToday(mList.get(position).getReceiveTime()) == 1) {
                    builder.append(calculateTimeDifferenceBySimpleDateFormat(mList.get(position).getReceiveTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //当前用户不显示姓名
            if (!mList.get(position).isCurrentUser()) {
                builder.append(mList.get(position).getCashierName());
            }
            builder.append("会员积分使用");
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.common_blue_0090FF));
            holder.tvMoney.setText(removeTrim(mList.get(position).getScore()));
            holder.tvNotify.setText(builder.toString());
            holder.llMember.setVisibility(View.VISIBLE);
            holder.tvMember.setText(mList.get(position).getMemberName() + " " + mList.get(position).getMemberMobile());
        }

        // The time column is filled for every row, whatever its type. Result 1 shows hour and
        // minute, 2 prefixes 昨天, and 3 shows a slice of the raw string. Any other result leaves
        // tvTime unchanged. isToday is called again for each check, and a ParseException from any
        // call ends the remaining checks.
        try {
            //今天
            if (isToday(mList.get(position).getReceiveTime()) == 1) {
                holder.tvTime.setText(getHourMinute(mList.get(position).getReceiveTime()));
            }
            //昨天
            if (isToday(mList.get(position).getReceiveTime()) == 2) {
                holder.tvTime.setText("昨天" + getHourMinute(mList.get(position).getReceiveTime()));
            }
            // substring(5, 16) needs a string of at least 16 characters. For a value shaped like
            // yyyy-MM-dd HH:mm:ss it keeps MM-dd HH:mm, dropping the year and the seconds.
            if (isToday(mList.get(position).getReceiveTime()) == 3) {
                holder.tvTime.setText(mList.get(position).getReceiveTime().substring(5, 16));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The lambda captures the holder's row view and the position given to this bind call. The
        // listener field is looked up only when the click happens.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, position));
    }

    @Override
    public int getItemCount() {
        // The count is the current size of the shared list passed to the constructor.
        return mList.size();
    }

    /**
     * Holder for one row. The fields are not private so that the generated _ViewBinding class can
     * assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_notify)
        TextView tvNotify;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_member)
        LinearLayout llMember;
        @BindView(R.id.tv_member)
        TextView tvMember;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class. A missing or
            // mistyped view throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be called before or after rows are bound, because the click handler reads the field on
     * each click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and the position that was captured when the row was bound.
         */
        void onItemClick(View view, int position);
    }
}
