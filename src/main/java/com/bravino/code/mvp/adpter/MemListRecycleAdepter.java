/*
 * Binds a member list to RecyclerView rows: name, masked phone, points, balance, visit count, an
 * optional expander name and a Glide-loaded avatar. The list passed to the constructor is kept as
 * is, not copied, and no method here replaces it, so the caller changes that list and triggers the
 * refresh. A row click is forwarded to the listener set through setOnItemClickListener, with the
 * holder's current layout position.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.entity.GetMemberListEntity;
import com.bravino.code.util.TextUtils;
import com.bravino.code.util.phoneNumberutil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MemListRecycleAdepter extends RecyclerView.Adapter<MemListRecycleAdepter.MyViewHolder> {

    private List<GetMemberListEntity.DataBean> mList = new ArrayList<>();
    private Context mContext;

    public MemListRecycleAdepter(Context context, List<GetMemberListEntity.DataBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the layout params of the XML root are not applied
        // against the RecyclerView.
        View mView = View.inflate(mContext, R.layout.item_memberinfo, null);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.name.setText(mList.get(position).getName());
        String mobile = mList.get(position).getPhone();

        boolean isphone = phoneNumberutil.isMobileNum(mobile);
        // The number is masked only when isMobileNum accepts it and it is not null; otherwise the
        // field is blanked so a recycled row shows no old number.
        if (mobile == null || !isphone) {
            holder.phone.setText("");
        } else {
            // Keeps the first three characters and everything from index 7, e.g. 12345678901
            // becomes 123****8901; substring(7) needs at least seven characters.
            String onMb = mobile.substring(0, 3);
            String thrMb = mobile.substring(7, mobile.length());
            String Phonestring = onMb + "****" + thrMb;
            holder.phone.setText(Phonestring);
        }
        holder.tv_jifen_rest.setText(TextUtils.changToWantwo("" + mList.get(position).getIntegral()));
        holder.tv_money.setText(TextUtils.changeToWan("" + mList.get(position).getBalance()));
        // Concatenating with an empty string picks the String overload of setText; an int there
        // would be read as a resource ID.
        holder.tv_pay_time.setText("" + mList.get(position).getConsumeCount());
        if (android.text.TextUtils.isEmpty(mList.get(position).getExpandName().toString())) {
            holder.tv_manager.setText("");
            holder.tv_name.setText("");
        } else {
            holder.tv_manager.setText("拓展员:");
            holder.tv_name.setText("" + mList.get(position).getExpandName());
        }
        // These three views are hidden on every bind, whatever text was set above.
        holder.tv_manager.setVisibility(View.GONE);
        holder.tv_name.setVisibility(View.GONE);
        holder.phone.setVisibility(View.GONE);

        Glide.with(mContext).load(mList.get(position).getHeadimg()).into(holder.imgMemberCongzhiorxiaofeiIcon);
        // The listener is attached only if one was set before this row was bound; rows bound
        // earlier get no listener.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1.getLayoutPostition()
                    int layoutPosition = holder.getLayoutPosition();
                    // 2.传递到会掉方法中
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgMemberCongzhiorxiaofeiIcon;
        TextView name, phone, tv_manager, tv_name;
        TextView tv_money;
        TextView tv_jifen_rest;
        TextView tv_pay_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgMemberCongzhiorxiaofeiIcon = (CircleImageView) itemView.findViewById(R.id.img_member_congzhiorxiaofei_icon);
            name = (TextView) itemView.findViewById(R.id.tv_member_name);
            phone = (TextView) itemView.findViewById(R.id.tv_member_phone);
            tv_manager = (TextView) itemView.findViewById(R.id.tv_manager);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_jifen_rest = (TextView) itemView.findViewById(R.id.tv_jifen_rest);
            tv_pay_time = (TextView) itemView.findViewById(R.id.tv_pay_time);
        }
    }

    public void setOnItemClickListener(FragmentAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private FragmentAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
