/*
 * Shows a member list followed by one footer row that reports the paging state. getItemCount adds
 * one slot for the footer and getItemViewType marks the last position as the footer, so
 * onCreateViewHolder and onBindViewHolder pick a member row or the footer from that type. Member
 * rows show name, masked phone and avatar and open MemberInfoActivity with the member on click.
 * setData appends or replaces the members and changeState sets the footer state, each followed by
 * a full refresh.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.mvp.activity.MemberInfoActivity;
import com.bravino.code.util.phoneNumberutil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyRecycleAdepter extends RecyclerView.Adapter {

    private List<GetMemberListEntity.DataBean> mList = new ArrayList<>();
    private Context mContext;

    public MyRecycleAdepter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so the final null is not reached.
        if (viewType == TYPE_ITEM) {
            View mView = View.inflate(mContext, R.layout.item_memberinfo, null);
            return new MyViewHolder(mView);
        } else if (viewType == TYPE_FOOTER) {
            View view = View.inflate(mContext, R.layout.view_footer, null);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder my = (MyViewHolder) holder;
            my.name.setText(mList.get(position).getName());
            String mobile = mList.get(position).getPhone();
            boolean isphone = phoneNumberutil.isMobileNum(mobile);
            // Rejected or null numbers blank the field so a recycled row keeps no old number; an
            // accepted one keeps characters 0 to 2 and from index 7 on, e.g. 12345678901 shows
            // 123****8901.
            if (mobile == null || !isphone) {
                my.phone.setText("");
            } else {
                String onMb = mobile.substring(0, 3);
                String thrMb = mobile.substring(7, mobile.length());
                String Phonestring = onMb + "****" + thrMb;
                my.phone.setText(Phonestring);
            }
            Glide.with(mContext).load(mList.get(position).getHeadimg()).into(my.imgMemberCongzhiorxiaofeiIcon);
            // The position is captured at bind time, and the click passes that member to
            // MemberInfoActivity under the key dataBean; the bean must be Serializable or
            // Parcelable for putExtra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到详情界面
                    GetMemberListEntity.DataBean mDataBean = mList.get(position);
                    // 1、通知系统要跳转
                    Intent intent = new Intent(mContext, MemberInfoActivity.class);
                    // 2、跳转的时候传" 这个人bean类 "
                    intent.putExtra("dataBean", mDataBean);
                    // 3、跳转了
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Position 0 is the footer only when the list is empty; its view is reset here, and
            // the switch below then sets the final look from footer_state.
            if (position == 0) {
                footViewHolder.mProgressBar.setVisibility(View.GONE);
                footViewHolder.tv_state.setText("");
            }
            Log.e("***", "进去了吗?" + footer_state);
            // LOADING_MORE shows the spinner and a loading text, NO_MORE hides the spinner and
            // shows an end-of-list text in a fixed color, and FRIST_INT hides both.
            switch (footer_state) {
                case LOADING_MORE:
                    footViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_state.setText("正在加载...");
                    break;
                case NO_MORE:
                    footViewHolder.mProgressBar.setVisibility(View.GONE);
                    footViewHolder.tv_state.setText("我是有底线的");
                    footViewHolder.tv_state.setTextColor(Color.parseColor("#ff00ff"));
                    break;
                case FRIST_INT:
                    footViewHolder.mProgressBar.setVisibility(View.GONE);
                    footViewHolder.tv_state.setText("");
                    Log.e("***", "进去了吗?");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 members getItemCount is 4, so position 3 gives realPosition 4 and becomes the
        // footer, while positions 0 to 2 are members.
        int realPosition = position + 1;
        if (realPosition == this.getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer; a null list gives 0, so not even the footer is shown.
        return mList != null ? mList.size() + 1 : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgMemberCongzhiorxiaofeiIcon;
        TextView name, phone;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgMemberCongzhiorxiaofeiIcon = (CircleImageView) itemView.findViewById(R.id.img_member_congzhiorxiaofei_icon);
            name = (TextView) itemView.findViewById(R.id.tv_member_name);
            phone = (TextView) itemView.findViewById(R.id.tv_member_phone);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_line1;
        private TextView tv_line2;
        private ProgressBar mProgressBar;
        private TextView tv_state;

        public FootViewHolder(View itemView) {
            super(itemView);
            this.mProgressBar = (ProgressBar) itemView.findViewById(R.id.load_progress);
            this.tv_state = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
        }
    }

    /**
     * Appending adds to the current list; replacing empties the old list unless it is the same
     * object, then keeps the passed list itself, so the caller's list becomes the backing list.
     */
    public void setData(List<GetMemberListEntity.DataBean> newlist, Boolean isloadmore) {
        if (isloadmore) {
            mList.addAll(newlist);
        } else {
            // Without this check, passing the current list back in would clear it before it is
            // reassigned, leaving no rows.
            if (mList != newlist) {
                mList.clear();
            }
            mList = newlist;
        }
        notifyDataSetChanged();
    }

    /**
     * Item view types and footer states are separate sets of values, so LOADING_MORE sharing the
     * value 1 with TYPE_FOOTER has no effect.
     */
    static final int TYPE_ITEM = 0;//普通Item View
    static final int TYPE_FOOTER = 1;//脚底View
    static final int LOADING_MORE = 1;//正在加载
    static final int NO_MORE = 2;//没有跟多
    static final int FRIST_INT = 3;

    /**
     * Starts at FRIST_INT, so the footer stays blank until changeState is called.
     */
    int footer_state = FRIST_INT;

    /**
     * Rebinds every row, not only the footer, so the new state shows at once.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }
}
