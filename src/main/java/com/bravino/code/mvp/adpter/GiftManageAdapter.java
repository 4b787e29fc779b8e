/*
 * Lists gift records in a RecyclerView and routes taps on a row, its status button and its edit
 * button to one OnItemClickListener. During binding, each tappable view gets its row position
 * stored as a tag, and onClick reads that tag back, so rows must be rebound after a removal, which
 * removeItem does. tag selects the list mode (1, 2 or 3). Together with the stored site user type,
 * it decides the status button text and whether the buttons get click handlers; only user type "3"
 * gets handlers on the buttons.
 */
package com.bravino.code.mvp.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.GiftReportListEntity;
import com.bravino.code.view.CustomRoundImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * <p>
 * 礼品管理的适配器,要注意对应的dataList
 */
public class GiftManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Overwritten by the constructor's list, so the adapter works on the caller's list directly
     * and removals show up there too.
     */
    private List<GiftReportListEntity.DataBean> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * List mode from the constructor: 1 and 2 set the status button for user type "3", and 3 sets
     * a fixed status text and color.
     */
    int tag;

    public GiftManageAdapter(Context mContext, List<GiftReportListEntity.DataBean> mList, int tag) {
        this.mContext = mContext;
        this.mList = mList;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_manager, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        Log.i("hehe", "" + holder.itemView.getWidth());
        return holder;
    }

    /**
     * 删除item
     *
     * @param position
     */
    public void removeItem(int position) {
        // position must be a valid index, or remove throws.
        mList.remove(position);
        notifyItemRemoved(position);
        // the rows below move up one, so they are bound again with their new position tags
        notifyItemRangeChanged(position, mList.size() - position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder Myholder = (MyViewHolder) holder;

        Myholder.tv_tittle.setText(mList.get(position).getName());
        Myholder.tv_jifen_count.setText("积分:" + mList.get(position).getNeedJiFen());
        Myholder.tv_duihuan.setText("已兑:" + mList.get(position).getGetCount());
        Myholder.tv_add_time.setText("添加:" + mList.get(position).getAddTime());
        Myholder.tv_total.setText("总数:" + mList.get(position).getHaveCount());
        Glide.with(mContext).load(mList.get(position).getPicPath()).into(Myholder.imageview_icon);
        // Mode 3 changes only the text and color; it adds no click handler to the status button.
        if (tag == 3) {
            Myholder.tv_download.setText("已过期");
            Myholder.tv_download.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        }
        if (tag == 2) {
            //设置状态
            if (!Hawk.get("siteusertype").equals("3")) {
                Myholder.tv_download.setTextColor(mContext.getResources().getColor(R.color.text_color1));
            } else {
                Myholder.tv_download.setText("上架");
                // This position tag is what onClick parses back into an int.
                Myholder.tv_download.setTag(position);
                Myholder.tv_download.setOnClickListener(this);
            }
        }
        if (tag == 1) {
            //设置状态
            if (!Hawk.get("siteusertype").equals("3")) {
                Myholder.tv_download.setTextColor(mContext.getResources().getColor(R.color.text_color1));
            } else {
                Myholder.tv_download.setText("下架");
                Myholder.tv_download.setTag(position);
                Myholder.tv_download.setOnClickListener(this);
            }
        }
        //设置编辑按钮
        if (!Hawk.get("siteusertype").equals("3")) {
            Myholder.tv_edit.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        } else {
            Myholder.tv_edit.setOnClickListener(this);
            Myholder.tv_edit.setTag(position);
        }
        /**监听*/
        holder.itemView.setOnClickListener(this);
        // The whole row always gets a handler and its position, whatever the user type or mode.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // The tag is parsed through its string form, so every view sent here must carry an Integer
        // position tag; e.g. tag 4 gives position 4.
        int position = Integer.parseInt(v.getTag() + "");
        if (mOnItemClickListener != null) {
            // Nothing is reported while no listener is set. A status button tap sends PRACTISE
            // once, an edit tap sends PRACTISE and then ITEM, and a row tap sends ITEM.
            switch (v.getId()) {
                case R.id.tv_download:
                    mOnItemClickListener.onClick(v, ViewName.PRACTISE, position);
                    break;
                case R.id.tv_edit:
                    mOnItemClickListener.onClick(v, ViewName.PRACTISE, position);
                    //编辑按钮接着也按条目点击通知
                default:
                    mOnItemClickListener.onClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview_icon)
        CustomRoundImageView imageview_icon;
        @BindView(R.id.tv_tittle)
        TextView tv_tittle;
        @BindView(R.id.tv_jifen_count)
        TextView tv_jifen_count;
        @BindView(R.id.tv_duihuan)
        TextView tv_duihuan;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.tv_add_time)
        TextView tv_add_time;
        @BindView(R.id.tv_download)
        TextView tv_download;
        @BindView(R.id.tv_edit)
        TextView tv_edit;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * postion is the row index read from the tapped view's tag; viewName tells a button from the
     * row.
     */
    public interface OnItemClickListener {
        void onClick(View view, ViewName viewName, int postion);
    }

    /**
     * ITEM is for a tap on the row itself, PRACTISE for the status or edit button.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }


}
