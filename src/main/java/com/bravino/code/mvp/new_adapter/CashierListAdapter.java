/*
 * Shows grouped data as an expandable list. dataBeans holds the groups, and each group's getList()
 * holds its child entries; every count and lookup indexes into these two levels. Row views are
 * reused through holder objects stored in view tags. A child row shows an icon chosen by its type
 * plus its name and phone. Tapping it posts the entry as a sticky EventBus event and then starts
 * CashierDetailsActivity. refresh replaces the groups and loadmore appends to them.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bravino.code.R;
import com.bravino.code.entity.GetSiteUserListEntity.DataBean;
import com.bravino.code.mvp.new_activity.CashierDetailsActivity;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class CashierListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Holder of the child row currently being built. getChildView assigns it and childItem reads
     * it, so childItem must run only right after that assignment.
     */
    ChildHolder ch;

    /**
     * Owned by the adapter. refresh and loadmore copy elements into it, so the caller's list
     * object is not kept.
     */
    private List<DataBean> dataBeans = new ArrayList<>();

    public CashierListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getGroupCount() {
        return dataBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must be non-null, because its size is read directly.
        return dataBeans.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataBeans.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Since hasStableIds is false, the list view does not rely on
        // them staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        // A new row gets a holder stored in its tag, and a recycled row takes the holder back from
        // its tag, so views are found only once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ex_parent, null);
            // The GroupHolder constructor already tags the view, so the setTag that follows stores
            // the same holder again.
            gh = new GroupHolder(convertView);
            convertView.setTag(gh);
        } else {
            gh = (GroupHolder) convertView.getTag();
        }

        gh.tvStoreName.setText(dataBeans.get(groupPosition).getShopName());


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_manage, null);
            ch = new ChildHolder(convertView);
            convertView.setTag(ch);
        } else {
            ch = (ChildHolder) convertView.getTag();
        }

        // Runs after ch is assigned above, so childItem fills this row's views and not those of a
        // previously built row.
        childItem(dataBeans.get(groupPosition).getList().get(childPosition));
        // The listener is replaced on every bind, so a recycled row opens the entry for its
        // current positions. The entry is read from dataBeans when the tap happens.
        convertView.setOnClickListener(v -> {
            transferValueModel(dataBeans.get(groupPosition).getList().get(childPosition));

        });

        return convertView;
    }

    private void transferValueModel(DataBean.ListBean listBean) {
        // Sticky posting keeps the entry available to CashierDetailsActivity after it starts and
        // registers. A later sticky post of the same class replaces it.
        EventBus.getDefault().postSticky(listBean);
        context.startActivity(new Intent(context, CashierDetailsActivity.class));
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void childItem(DataBean.ListBean listBean) {

        // Type 2 shows ic_shopownwer, type 4 shows ic_group_leader and any other value shows
        // ic_cashier_list. Each image is circle-cropped and cached on disk.
        if (listBean.getType() == 2) {
            Glide.with(context).asBitmap().apply(bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).load(R.drawable.ic_shopownwer).into(ch.ivStore).onStart();
        } else if (listBean.getType() == 4) {
            Glide.with(context).asBitmap().apply(bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).load(R.drawable.ic_group_leader).into(ch.ivStore).onStart();
        } else {
            Glide.with(context).asBitmap().apply(bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).load(R.drawable.ic_cashier_list).into(ch.ivStore).onStart();
        }

        ch.tvStoreTitle.setText(listBean.getName());
        // The second text line shows the telephone value, not an address.
        ch.tvStoreAddress.setText(listBean.getTelphone());
    }


    static class ChildHolder {
        @BindView(R.id.iv_store)
        ImageView ivStore;

        @BindView(R.id.tv_store_title)
        TextView tvStoreTitle;

        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Finds tv_store_name directly with findViewById, without ButterKnife.
     */
    static class GroupHolder {
        private TextView tvStoreName;

        public GroupHolder(View view) {
            view.setTag(this);
            tvStoreName = view.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * Like ch, this field is shared and holds whichever group holder getGroupView set up last.
     */
    GroupHolder gh;

    /**
     * Clears the list, then copies in the new groups, so an empty list empties the view.
     * notifyDataSetChanged redraws the list.
     */
    public void refresh(List<DataBean> data) {
        dataBeans.clear();
        dataBeans.addAll(data);
        notifyDataSetChanged();
    }

    public void loadmore(List<DataBean> data) {
        // An empty page shows a toast and leaves the data as it is. The notify below runs in both
        // cases.
        if (data.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            dataBeans.addAll(data);
        }
        notifyDataSetChanged();
    }
}
