/*
 * Lists a merchant's shops in one of two modes, chosen by serch: search results from
 * serchshoplist, or the normal list outdataBeen. Each row shows the name, the address and a
 * circle-cropped logo loaded with Glide. Tapping a row posts that shop's nine fields as a sticky
 * EventBus String array, starts StoreDetailsActivity and then clears the list the row came from.
 * refreshSerchShop sets the mode and replaces the search list. refresh and loadmore only change
 * the normal list, so their effect shows only while serch is false.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.mvp.new_activity.StoreDetailsActivity;
import com.bravino.code.mvp.new_activity.StoreManageActivity;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//商户门店 适配器
 public  class StoreManagerAdapter extends RecyclerView.Adapter {

    /**
     * Public and therefore changeable from outside; it feeds the rows while serch is false.
     */
    public List<ShoppingNumberEntity.DataBean> outdataBeen = new ArrayList<>();
    private StoreManageActivity context;
    private ViewHolder viewHolder;
    /**
     * Switches the data source for both getItemCount and onBindViewHolder; within this class, only
     * refreshSerchShop changes it.
     */
    public   Boolean serch =false;

    public StoreManagerAdapter(StoreManageActivity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_manage, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This branch must pick the same list that getItemCount picked, otherwise position could
        // run past the list being read.
        if (serch){
            if (serchshoplist.size() > 0) {
                viewHolder = (ViewHolder) holder;
                // The empty-string concatenation turns a null shop name into the text "null"
                // instead of failing.
                viewHolder.tvStoreTitle.setText("" +serchshoplist.get(position).getShopName());
                viewHolder.tvStoreAddress.setText(serchshoplist.get(position).getAddress());
                // Glide is tied to the application context, not the activity; the placeholder and
                // error drawable are the same default store icon.
                Glide.with(App.getApp()).asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                .error(R.drawable.ic_default_store)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.ic_default_store))
                        .load(serchshoplist.get(position).getPicPath())
                        .into(viewHolder.ivStore).onStart();
                // The listener reads the list again at click time using the captured position, so
                // it shows whatever item sits at that index when the tap happens.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        transferValue(serchshoplist.get(position).getPicPath(),
                                serchshoplist.get(position).getShopName(),
                                serchshoplist.get(position).getTelephone(),
                                serchshoplist.get(position).getAddress(),
                                serchshoplist.get(position).getDetailedAddress(),
                                String.valueOf(serchshoplist.get(position).getID()),
                                serchshoplist.get(position).getCity(),
                                serchshoplist.get(position).getProvince(),
                                serchshoplist.get(position).getDistrict()
                        );
                        // After the detail screen is opened, the search list is emptied, so this
                        // mode shows zero rows until refreshSerchShop is called again.
                        if (serchshoplist != null) {
                            serchshoplist.clear();
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }else {
            if (outdataBeen.size() > 0) {
                viewHolder = (ViewHolder) holder;
                viewHolder.tvStoreTitle.setText("" + outdataBeen.get(position).getShopName());
                viewHolder.tvStoreAddress.setText(outdataBeen.get(position).getAddress());
                Glide.with(App.getApp()).asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                .error(R.drawable.ic_default_store)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.ic_default_store))
                        .load(outdataBeen.get(position).getPicPath())
                        .into(viewHolder.ivStore).onStart();
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        transferValue(outdataBeen.get(position).getPicPath(),
                                outdataBeen.get(position).getShopName(),
                                outdataBeen.get(position).getTelephone(),
                                outdataBeen.get(position).getAddress(),
                                outdataBeen.get(position).getDetailedAddress(),
                                String.valueOf(outdataBeen.get(position).getID()),
                                outdataBeen.get(position).getCity(),
                                outdataBeen.get(position).getProvince(),
                                outdataBeen.get(position).getDistrict()
                        );
                        // After opening the details, the normal list is emptied, so the screen is
                        // blank until refresh or loadmore adds data again.
                        if (outdataBeen != null) {
                            outdataBeen.clear();
                            notifyDataSetChanged();
                        }

                    }
                });
            }

        }

    }
    /**
     * Holds the search results and is read only while serch is true; the field initializer runs at
     * construction, even though the field is declared below the methods that use it.
     */
    private List<ShoppingNumberEntity.DataBean> serchshoplist = new ArrayList<>();
    /**
     * Sets the mode and replaces the search results in one step, then redraws; for example,
     * passing results with true shows them, and passing an empty list with false goes back to the
     * normal list.
     */
    public void refreshSerchShop(List<ShoppingNumberEntity.DataBean> datas, Boolean serch) {
        this.serch =serch;
        serchshoplist.clear();
        serchshoplist.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (serch){
         if (serchshoplist.size() > 0) {
            return serchshoplist.size();
         }
         return 0;
        }else {
            if (outdataBeen.size() > 0) {
                return outdataBeen.size();
            }
            return 0;
        }

    }

    /**
     * Replaces the normal list whatever the current mode is; while serch is true, the change stays
     * hidden.
     */
    public void refresh(List<ShoppingNumberEntity.DataBean> datas) {
        outdataBeen.clear();
        outdataBeen.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so the append has to go through this.outdataBeen; an empty
     * page shows a toast and leaves the list unchanged.
     */
    public void loadmore(List<ShoppingNumberEntity.DataBean> outdataBeen) {
        if (outdataBeen.size() == 0)
            ToastUtils.showToast(context,"没有更多数据了");
        else {
            this.outdataBeen.addAll(outdataBeen);
        }
        notifyDataSetChanged();
    }


    /**
     * The fields are package-private so that the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //门店名字
        @BindView(R.id.tv_store_title)
        TextView tvStoreTitle;
        //门店的地址
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        //门店的logo
        @BindView(R.id.iv_store)
        ImageView ivStore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }







    /**
     * 跳转到门店详情
     *
     * @param picpath
     * @param shopName
     */
    private void transferValue(String picpath ,String shopName,String telephone
            ,String address,String detailedAddress
            ,String id, String city, String province, String district) {
        // The receiver reads these slots by index, so the order is fixed: 0 picture path, 1 name,
        // 2 telephone, 3 address, 4 detailed address, 5 id as text, 6 city, 7 province, 8
        // district.
        String[] temp = new String[9];
        temp[0] = picpath;
        temp[1] = shopName;
        temp[2] = telephone;
        temp[3] = address;
        temp[4]=detailedAddress;
        temp[5]=id;
        temp[6]=city;
        temp[7]=province;
        temp[8]=district;
        // The event is posted sticky so that StoreDetailsActivity, created after this post, can
        // still receive the array when it registers; EventBus keeps the latest sticky String[]
        // until it is removed or replaced.
        EventBus.getDefault().postSticky(temp);
        // Launched from the activity passed to the constructor, so the detail screen opens on the
        // same task stack.
        context.startActivity(new Intent(context, StoreDetailsActivity.class));
    }

}
