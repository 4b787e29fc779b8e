/*
 * Shows bank card entries in a RecyclerView and picks a row layout for each position.
 * getItemViewType makes every position before the last a card row and gives the last position a
 * second layout. onCreateViewHolder inflates by that type, and onBindViewHolder fills only card
 * rows, with the card name and number from mData and the owner text from Hawk storage. The adapter
 * keeps the caller's list itself, so the caller's changes show after it notifies the adapter.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.BankCardEntity;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs every row. The last element sits under the final row, which is built with the second
     * layout and gets no data bound.
     */
    private List<BankCardEntity.DataBean> mData;
    private Context context;

    public BankCardAdapter(List<BankCardEntity.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals, the same values getItemViewType returns.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal()) {
            // Passing parent with attachToRoot false lets the row take layout params from the
            // RecyclerView without being added to it yet.
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false);
            ViewHolderA viewHolderA = new ViewHolderA(view);
            Log.i("hehe", viewHolderA.itemView.getWidth() + "");
            return viewHolderA;
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bank1, null);
            return new ViewHolderB(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderA) {
            // Odd positions get the blue background and even ones orange, so positions 0, 1 and 2
            // show orange, blue, orange. Every card row shows the same owner text, read from the
            // Hawk key "company" on each bind.
            if (position % 2 == 1) {
                ((ViewHolderA) holder).ll_bg.setBackgroundResource(R.drawable.ic_bankbg_blue);
            } else {
                ((ViewHolderA) holder).ll_bg.setBackgroundResource(R.drawable.ic_bankbg_orange);
            }
            ((ViewHolderA) holder).bankOwner.setText((CharSequence) Hawk.get("company"));
            ((ViewHolderA) holder).bankName.setText(mData.get(position).getBankName());
            ((ViewHolderA) holder).bankNum.setText(mData.get(position).getCardNumber());

        }
    }


    /**
     * With three entries, positions 0 and 1 return TYPE_2 (card rows) and position 2 returns
     * TYPE_1. -1 comes back only for a position at or past the list size.
     */
    @Override
    public int getItemViewType(int position) {
        //如果这个条目的位置是集合的最后一个，就是新增添加的一条Item
        if (position == mData.size() - 1) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_1.ordinal();
        } else if (position < mData.size() - 1) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_2.ordinal();
        } else {
            return -1;
        }
    }


    @Override
    public int getItemCount() {
        // The count is the full list size, so the final non-card row is included.
        return mData.size();
    }

    //定义一个枚举类 用以代表Item的类型
    public enum Item_Type {
        /**
         * These constants are used only through ordinal(), as integer view-type ids.
         */
        RECYCLEVIEW_ITEM_TYPE_1,
        RECYCLEVIEW_ITEM_TYPE_2,
        RECYCLEVIEW_ITEM_TYPE_3,

    }

    /**
     * ButterKnife.bind fills these four fields from the inflated item_bank row when the holder is
     * built.
     */
    class ViewHolderA extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        @BindView(R.id.bank_owner)
        TextView bankOwner;

        @BindView(R.id.bank_name)
        TextView bankName;

        @BindView(R.id.bank_num)
        TextView bankNum;

        public ViewHolderA(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the row created for the last position. It declares no bound fields.
     */
    class ViewHolderB extends RecyclerView.ViewHolder {
        public ViewHolderB(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
