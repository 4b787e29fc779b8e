/*
 * Lists selectable shops, sellers or payment states as single text rows on a ParamSelecterActivity
 * and returns the tapped choice as the activity's result. Five lists are kept; the serch flag
 * picks the two search lists or the three normal ones, and within a group the first non-empty list
 * in a fixed order is the one shown. getItemCount and onBindViewHolder apply that same order, so
 * they agree on the list in use. A tap puts the entry's id and name into an Intent, sets
 * RESULT_OK, clears the shown list and finishes the activity.
 */
package com.bravino.code.mvp.adpter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.PaystatEntity;
import com.bravino.code.entity.SellerNumberEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.mvp.activity.ParamSelecterActivity;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdpter extends RecyclerView.Adapter {
    /**
     * Public, so outside code can fill or read it directly besides refresh and loadmore.
     */
    public  List<ShoppingNumberEntity.DataBean> outdataBeen=new ArrayList<>();
    public  List<SellerNumberEntity.DataBean> sellerNamedata=new ArrayList<>();
    /**
     * Boxed Boolean: inside this class only refreshSerchShop and refreshSerchSeller set it, and a
     * null set from outside would make the unboxing in if(serch) throw.
     */
    public Boolean serch=false;
    private  List<PaystatEntity> statedate=new ArrayList<>();
    private  List<ShoppingNumberEntity.DataBean> serchshoplist=new ArrayList<>();
    private  List<SellerNumberEntity.DataBean> serchsellerlist=new ArrayList<>();
    private ViewHolder viewHolder;
    /**
     * Typed as ParamSelecterActivity because row taps call setResult and finish on it.
     */
    private ParamSelecterActivity context;
    public CustomerListAdpter(ParamSelecterActivity context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer,parent,false);
        viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(serch){
            // Shop search results win over seller search results whenever both are non-empty.
            if(serchshoplist.size()>0){
                viewHolder= (ViewHolder) holder;
                viewHolder.content.setText(""+serchshoplist.get(position).getShopName());
                viewHolder.itemView.setOnClickListener(v -> {

                    Intent intent=new Intent();
                    // The id is turned into a string by concatenation before it goes into the
                    // result.
                    intent.putExtra("shopid",""+serchshoplist.get(position).getID());
                    intent.putExtra("shopname",serchshoplist.get(position).getShopName());
                    context.setResult(Activity.RESULT_OK,intent);
                    if(serchshoplist!=null){
                        serchshoplist.clear();
                    }
                    context.finish();
                });
            }else if (serchsellerlist.size()>0){
                viewHolder= (ViewHolder) holder;
                viewHolder.content.setText(""+serchsellerlist.get(position).getName());
                viewHolder.itemView.setOnClickListener(v -> {

                    Intent intent=new Intent();
                    intent.putExtra("sellerid",""+serchsellerlist.get(position).getID());
                    intent.putExtra("sellername",serchsellerlist.get(position).getName());
                    context.setResult(Activity.RESULT_OK,intent);
                    if(serchsellerlist!=null){
                        serchsellerlist.clear();
                    }
                    context.finish();
                });
            }

        }else{

            if(outdataBeen.size()>0){
                viewHolder= (ViewHolder) holder;
                viewHolder.content.setText(""+outdataBeen.get(position).getShopName());
                viewHolder.itemView.setOnClickListener(v -> {

                    Intent intent=new Intent();
                    intent.putExtra("shopid",""+outdataBeen.get(position).getID());
                    intent.putExtra("shopname",outdataBeen.get(position).getShopName());
                    context.setResult(Activity.RESULT_OK,intent);
                    if(outdataBeen!=null){
                        outdataBeen.clear();
                    }
                    context.finish();
                });
            }else if (sellerNamedata.size()>0){
                viewHolder= (ViewHolder) holder;
                viewHolder.content.setText(""+sellerNamedata.get(position).getName());
                viewHolder.itemView.setOnClickListener(v -> {

                    Intent intent=new Intent();
                    intent.putExtra("sellerid",""+sellerNamedata.get(position).getID());
                    intent.putExtra("sellername",sellerNamedata.get(position).getName());
                    context.setResult(Activity.RESULT_OK,intent);
                    if(sellerNamedata!=null){
                        sellerNamedata.clear();
                    }
                    context.finish();
                });

            }else if(statedate.size()>0){
                viewHolder= (ViewHolder) holder;
                viewHolder.content.setText(""+statedate.get(position).getName());
                viewHolder.itemView.setOnClickListener(v -> {

                    Intent intent=new Intent();
                    // Along with the row index, id and name, rows at position 4 or later also add
                    // paytype 9: tapping the fifth row adds it, the fourth does not.
                    intent.putExtra("position",position);
                    intent.putExtra("stateid",""+statedate.get(position).getId());
                    intent.putExtra("statename",statedate.get(position).getName());
                    if(position>=4){
                        intent.putExtra("paytype",9);
                    }
                    context.setResult(Activity.RESULT_OK,intent);
                    if(statedate!=null){
                        statedate.clear();
                    }
                    context.finish();
                });
            }

        }


    }

    @Override
    public int getItemCount() {
        // Must follow the same list order as onBindViewHolder; with nothing in the active group
        // the count is 0 and no rows are bound.
        if(serch){
            if(serchshoplist.size()>0){
                return  serchshoplist.size();
            }else if(serchsellerlist.size()>0){
                return  serchsellerlist.size();
            }
            return 0;

        }else{
            if(outdataBeen.size()>0){
                return  outdataBeen.size();
            }else if(sellerNamedata.size()>0){
                return sellerNamedata.size();
            }else if(statedate.size()>0){
                return  statedate.size();
            }
            return 0;
        }


    }
    /**
     * Replaces the shop list; serch is left as it is, so these entries show only while serch is
     * false.
     */
    public void refresh(List<ShoppingNumberEntity.DataBean> list) {
        outdataBeen.clear();
        outdataBeen.addAll(list);
        notifyDataSetChanged();
    }
    public void sellerrefresh(List<SellerNumberEntity.DataBean> list) {
        sellerNamedata.clear();
        sellerNamedata.addAll(list);

        notifyDataSetChanged();
    }
    /**
     * Appends a page of shops; an empty page only shows a "no more data" toast, and the redraw
     * happens in both cases.
     */
    public void loadmore(List<ShoppingNumberEntity.DataBean> outdataBeen) {
        if(outdataBeen.size()==0){
            ToastUtils.showToast(context,"没有更多数据了");
        }else {
            this.outdataBeen.addAll(outdataBeen);
        }
        notifyDataSetChanged();

    }
    /**
     * Seller version of loadmore with the same empty-page toast.
     */
    public void sellerloadmore(List<SellerNumberEntity.DataBean> data) {
        if(data.size()==0){
            ToastUtils.showToast(context,"没有更多数据了");
        }else {
            this.sellerNamedata.addAll(data);
        }
        notifyDataSetChanged();

    }
    static  class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Payment states appear only while both the shop and seller lists are empty, since those lists
     * come first.
     */
    public void staterefresh(List<PaystatEntity> list) {
        statedate.clear();
        statedate.addAll(list);

        notifyDataSetChanged();
    }
    /**
     * test sets serch for every list, not just shops; passing false goes back to the normal lists
     * while the search entries stay stored.
     */
    public void refreshSerchShop(List<ShoppingNumberEntity.DataBean> list, Boolean test) {
        this.serch=test;
        serchshoplist.clear();
        serchshoplist.addAll(list);

        notifyDataSetChanged();
    }
    /**
     * Seller results appear only if the shop search list is empty.
     */
    public void refreshSerchSeller(List<SellerNumberEntity.DataBean> list, boolean test) {
        this.serch=test;
        serchsellerlist.clear();
        serchsellerlist.addAll(list);

        notifyDataSetChanged();
    }
}
