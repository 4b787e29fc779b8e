/*
 * Feeds a RecyclerView rows of one of three layouts, chosen by tag: 1 gives activity rows, 2
 * red-packet rows, and any other value discount-rule rows. Rows of the first two kinds read mList
 * and the third reads list, while getItemCount picks between the lists by isYuCun, so tag and
 * isYuCun must be set consistently. The refresh, loadMore and clear methods replace or change
 * these lists and then notify the view. onBindViewHolder fills each row and tags its clickable
 * views with the row position. onClick reads that position back and forwards it, with ITEM or
 * PRACTISE, to the registered OnItemClickListener.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.ActivityEntity;
import com.bravino.code.mvp.new_entity.ActivityBatchqueryBean;

import java.text.DecimalFormat;
import java.util.List;

public class AtivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Has no setter, so the row kind is fixed for the life of the adapter.
     */
    private int tag;
    private boolean isUp = true;//显示是否可下线
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, getItemCount counts list instead of mList; only the third constructor sets it.
     */
    private boolean isYuCun;
    /**
     * Rows for holders A and B; the list object handed in is kept as is, so clear empties the
     * caller's list too.
     */
    private List<ActivityEntity.DataBean> mList;
    /**
     * Rows for holder C; stays null until refresh2 supplies it.
     */
    private List<ActivityBatchqueryBean.DataBean> list;

    public AtivityAdapter(Context mContext, List<ActivityEntity.DataBean> mList,int tag) {
        this.mContext = mContext;
        this.mList = mList;
        this.tag = tag;
    }

    public AtivityAdapter(Context mContext, List<ActivityEntity.DataBean> mList,int tag, boolean isUp) {
        this.mContext = mContext;
        this.mList = mList;
        this.tag = tag;
        this.isUp = isUp;
    }

    /**
     * Leaves both lists null, so the adapter shows zero rows until refresh or refresh2 is called.
     */
    public AtivityAdapter(Context mContext, int tag, boolean isUp, boolean isYuCun) {
        this.mContext = mContext;
        this.isYuCun = isYuCun;
        this.tag = tag;
        this.isUp = isUp;
    }

    public void refresh2(List<ActivityBatchqueryBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void refresh(List<ActivityEntity.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Replaces mList with the given list instead of appending, so callers pass the full
     * accumulated list; a null argument keeps the current rows.
     */
    public void loadMore(List<ActivityEntity.DataBean> mList) {
        if (mList == null) {
            return;
        }
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void loadMore2(List<ActivityBatchqueryBean.DataBean> list) {
        // Appends only when both lists exist; before refresh2 has set list, the new rows are
        // dropped and nothing is notified.
        if (list != null && this.list != null) {
            this.list .addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the lists in place instead of dropping them, so later loadMore2 calls still have a
     * list to append to.
     */
    public void clear(){
        if(mList!=null){
            mList.clear();
        }
        if(list!=null){
            list.clear();
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder comes from the same tag, so viewType is not consulted and one adapter never
        // mixes row kinds.
        if (tag == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity2, parent, false);
            return new MyViewHolderA(view);
        } else if (tag == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_redpackage, parent, false);
            return new MyViewHolderB(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_yucun, parent, false);
            return new MyViewHolderC(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class reflects the tag chosen at creation and decides which list the position
        // indexes.
        if (holder instanceof MyViewHolderA) {
            MyViewHolderA myViewHolderA = (MyViewHolderA) holder;
            myViewHolderA.tvActivityName.setText("满" + mList.get(position).getMoney() + "送" + mList.get(position).getSendmoney());
            myViewHolderA.tvActivityTime.setText("活动时间：" + mList.get(position).getBeginTime() + "至" + mList.get(position).getEndTime());
            myViewHolderA.ivActivityEdit.setOnClickListener(this);
            // The position tag lets onClick report which row was clicked; it is the position at
            // bind time.
            myViewHolderA.ivActivityEdit.setTag(position);

            myViewHolderA.tvAcitivtyCharging.setText(mList.get(position).getRechargeMoney());
            myViewHolderA.tvActivitySend.setText(mList.get(position).getAllSendMoney());
            // For these rows only state 1 shows the ivDownXia icon; B and C rows use isUp instead.
            if (mList.get(position).getState() == 1) {
                myViewHolderA.ivDownXia.setVisibility(View.VISIBLE);
            } else {
                myViewHolderA.ivDownXia.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
        } else if (holder instanceof MyViewHolderB) {
            MyViewHolderB myViewHolderB = (MyViewHolderB) holder;
            myViewHolderB.tvRedName.setText(mList.get(position).getName());
            myViewHolderB.tvRedTime.setText("活动时间：" + mList.get(position).getBeginTime() + "至" + mList.get(position).getEndTime());
            // isUp true hides the icon, the reverse of the state rule used for A rows.
            if (isUp) {
                myViewHolderB.ivDownXia.setVisibility(View.GONE);
            } else {
                myViewHolderB.ivDownXia.setVisibility(View.VISIBLE);
            }
            myViewHolderB.tvReceive.setText(mList.get(position).getGetQuantity() + "");
            myViewHolderB.tvRedUse.setText(mList.get(position).getUseQuantity() + "");
            myViewHolderB.tvRedMoney.setText(mList.get(position).getUseMoney() + "");
            myViewHolderB.ivRedEdit.setTag(position);
            myViewHolderB.ivRedEdit.setOnClickListener(this);
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);
        } else {
            MyViewHolderC myViewHolderC = (MyViewHolderC) holder;
            // Holder C rows read list, so tag and isYuCun must both select this kind of row for
            // the index to match the count.
            ActivityBatchqueryBean.DataBean dataBean = list.get(position);
            // For any other rule type the title is not set, so a reused view keeps whatever text
            // it had.
            if (dataBean.getRule_type().trim().equals("CONSUME_AMOUNT")) {
                // rule_discount is divided by 10.0, so a stored 85 displays as 8.5折 and 90 as
                // 9.0折.
                myViewHolderC.tvActivityName.setText(dataBean.getRule_period() + "天内消费" + dataBean.getRule_amount() + "元打" + dataBean.getRule_discount() / 10.0 + "折("+dataBean.getActivity_name()+")");
            } else if (dataBean.getRule_type().trim().equals("CONSUME_TIMES")) {
                myViewHolderC.tvActivityName.setText(dataBean.getRule_period() + "天内消费" + dataBean.getRule_times() + "次打" + dataBean.getRule_discount() / 10.0 + "折("+dataBean.getActivity_name()+")");
            }

           // Keeps the first eleven characters of each time string, which must be at least that
           // long or substring throws.
           myViewHolderC.tvActivityTime.setText("活动时间："+dataBean.getStart_time().substring(0,11) + "至" + dataBean.getEnd_time().substring(0,11));
            myViewHolderC.tvAcitivtyCharging.setText(dataBean.getContract_count());
            myViewHolderC.tvCount.setText(dataBean.getTrade_count()+"");
            myViewHolderC.ivActivityEdit.setOnClickListener(this);
            myViewHolderC.ivActivityEdit.setTag(position);
            if (isUp) {
                myViewHolderC.ivDownXia.setVisibility(View.GONE);
            } else {
                myViewHolderC.ivDownXia.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(position);

        }


    }

    @Override
    public int getItemCount() {
        // isYuCun alone picks which list is counted; a null list counts as zero rows.
        if (isYuCun) {
            return list == null ? 0 : list.size();
        }
        return mList == null ? 0 : mList.size();
    }


    /**
     * 折扣转换
     */
    private String getDiscount(int a, int b) {
        // Pattern 0.0 gives one decimal place: a=17, b=2 gives 8.5, and a=1, b=3 gives 0.3.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format((float) a / b);
    }

    public void removeItem(int position) {
        // Changes mList only, so it serves A and B rows; position must lie within mList or remove
        // throws.
        mList.remove(position);
        //删除动画
        notifyItemRemoved(position);
        // the rows below move up one, so they are bound again with their new position tags
        notifyItemRangeChanged(position, mList.size() - position);

    }

    public List<ActivityBatchqueryBean.DataBean> getData() {
        return list;
    }


    public void setUp(boolean isUp) {
        this.isUp = isUp;
    }

    @Override
    public void onClick(View view) {
        // Every view given this listener got an Integer position tag in onBindViewHolder, so the
        // cast holds.
        int position = (int) view.getTag();
        // Without a registered listener the click is ignored.
        if (mOnItemClickListener != null) {
            // Both edit icons report PRACTISE, and any other view, which here is the row itself,
            // reports ITEM.
            switch (view.getId()) {
                case R.id.iv_activity_edit:
                    // activity管理
                    mOnItemClickListener.onClick(view, ViewName.PRACTISE, position);
                    break;
                case R.id.iv_red_edit:
                    // 红包编辑
                    mOnItemClickListener.onClick(view, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onClick(view, ViewName.ITEM, position);
                    break;
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Holder for tag 1 rows; ButterKnife.bind fills the annotated fields through their view ids.
     */
    class MyViewHolderA extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_activity_time)
        TextView tvActivityTime;
        @BindView(R.id.iv_downxia)
        ImageView ivDownXia;
        @BindView(R.id.iv_activity_edit)
        ImageView ivActivityEdit;
        @BindView(R.id.tv_activity_charging)
        TextView tvAcitivtyCharging;
        @BindView(R.id.tv_activity_send)
        TextView tvActivitySend;

        public MyViewHolderA(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for tag 2 rows, with eight bound views including the receive, use and money counters.
     */
    class MyViewHolderB extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_red_name)
        TextView tvRedName;
        @BindView(R.id.tv_red)
        TextView tvRed;
        @BindView(R.id.tv_red_time)
        TextView tvRedTime;
        @BindView(R.id.iv_downxia)
        ImageView ivDownXia;
        @BindView(R.id.iv_red_edit)
        ImageView ivRedEdit;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tv_red_use)
        TextView tvRedUse;
        @BindView(R.id.tv_red_money)
        TextView tvRedMoney;

        public MyViewHolderB(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for rows of any other tag; it shares ids with MyViewHolderA but has tv_count in place
     * of tv_activity_send.
     */
    class MyViewHolderC extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_activity_time)
        TextView tvActivityTime;
        @BindView(R.id.iv_downxia)
        ImageView ivDownXia;
        @BindView(R.id.iv_activity_edit)
        ImageView ivActivityEdit;
        @BindView(R.id.tv_activity_charging)
        TextView tvAcitivtyCharging;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public MyViewHolderC(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 接口回调实现点击事件
     */

    public enum ViewName {
        /**
         * ITEM marks a click on the whole row, PRACTISE a click on a row's edit icon.
         */
        ITEM, PRACTISE
    }

    /**
     * Receives the clicked view, which area was clicked, and the row position at bind time.
     */
    public interface OnItemClickListener {
        void onClick(View view, ViewName viewName, int position);
    }
}
