/*
 * Shows a list of shops as selectable text rows and records the chosen shop as a "shopid" entry in
 * a search-parameter map, which callers read through getSerchParams. setShoppingData installs the
 * caller's own list, and each bound row shows a shop name and its selected state. Tapping a row
 * clears every flag, toggles the tapped one, writes its ID or "0", and redraws all rows, so taps
 * leave at most one row selected. reset clears flags and the map together, while setShopItemCheked
 * marks a shop from an ID string.
 */
package com.bravino.code.mvp.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingNameAdpter extends RecyclerView.Adapter{
    List<ShoppingNumberEntity.DataBean> shopingNames = new ArrayList<>();
    HashMap<String,String> serchParams=new HashMap<>();
    private ViewHolder mHolder;

    public HashMap<String, String> getSerchParams() {
        return serchParams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoppingname_item, null);
        // mHolder is overwritten on every create and bind, so it only ever refers to the most
        // recent holder.
        mHolder = new ViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        mHolder = (ViewHolder) holder;
        mHolder.tv.setText(shopingNames.get(position).getShopName().toString());
        mHolder.tv.setSelected(shopingNames.get(position).isSelecter());
        mHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old state is read before resetbackgroundstata clears every flag. A second
                // tap on a selected row therefore turns it off and writes "0", while a tap on
                // another row selects that row alone.
                boolean selecter = shopingNames.get(position).isSelecter();
                resetbackgroundstata();
                selecter=!selecter;
                shopingNames.get(position).setSelecter(selecter);
                if (selecter){
                    serchParams.put("shopid",""+shopingNames.get(position).getID());
                }else {
                    serchParams.put("shopid","0");
                }


                // A full refresh is needed because the reset may have changed the selected state
                // of any row, not only the tapped one.
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Only the flags are cleared here; the map keeps its last shopid until reset or a tap
     * overwrites it.
     */
    public void resetbackgroundstata(){
        for (ShoppingNumberEntity.DataBean shoname:shopingNames) {
            shoname.setSelecter(false);
        }
    }
    public void reset(){
        resetbackgroundstata();
        serchParams.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0.
        return shopingNames.size() == 0 ? 0 : shopingNames.size();
    }

    /**
     * No notify is sent. Because setShoppingData keeps the caller's list, this also empties the
     * list the caller passed in.
     */
    public void clearDate() {
        shopingNames.clear();
    }
    public void setShoppingData(List<ShoppingNumberEntity.DataBean> shopingNames) {
        this.shopingNames = shopingNames;
        notifyDataSetChanged();
    }

    /**
     * Matches by the string form of the ID, so ID 12 matches "12". Other flags are not cleared
     * first, and if no shop matches, the map is left unchanged.
     */
    public void setShopItemCheked(String id) {
        for (ShoppingNumberEntity.DataBean sho:shopingNames
                ) {
            if ((sho.getID() + "").equals(id)){
                sho.setSelecter(true);
                serchParams.put("shopid",""+sho.getID());
            }


        }
        notifyDataSetChanged();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.item_tv_inquire_shopping);
        }
    }


}
