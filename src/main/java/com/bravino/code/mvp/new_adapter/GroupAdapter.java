/*
 * Backs an expandable list from one list of DataBean entries. Each group row shows a shop name,
 * and each child row shows a group's name, its head and the head's phone. refresh replaces that
 * list and loadmore appends to it, and both then call notifyDataSetChanged so the list redraws.
 * Rows reuse recycled views through holders kept in each view's tag. Tapping a child row posts its
 * six fields as a sticky EventBus String array and then starts GroupDetailsActivity.
 */
package com.bravino.code.mvp.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.entity.GetGroupListEntity;
import com.bravino.code.mvp.new_activity.GroupDetailsActivity;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupAdapter extends BaseExpandableListAdapter {

    /**
     * Starts empty, so all counts are zero before the first refresh. Groups are indexed by their
     * position in this list, and children by their position in each DataBean's getList().
     */
    private List<GetGroupListEntity.DataBean> dataBeans = new ArrayList<>();
    private Context context;
    /**
     * These hold the holder used by the latest getGroupView or getChildView call. Each call
     * overwrites them, so they carry no per-row state.
     */
    GroupHolder gh;
    ChildHolder ch;

    public GroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return dataBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws NullPointerException if a DataBean's getList() is null; an empty list gives a
        // group with no children.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so ids are not kept across data
        // changes, and children in different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the item layout root's layout_ attributes are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ex_parent, null);
            gh = new GroupHolder(convertView);
            // The tag is how a recycled convertView hands back its holder in the else branch.
            convertView.setTag(gh);
        } else {
            gh = (GroupHolder) convertView.getTag();
        }
        GetGroupListEntity.DataBean dataBean = dataBeans.get(groupPosition);
        gh.tvStoreName.setText(dataBean.getShopName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ex_child, null);
            ch = new ChildHolder(convertView);
            convertView.setTag(ch);
        } else {
            ch = (ChildHolder) convertView.getTag();
        }
        GetGroupListEntity.DataBean.ListBean listBean = dataBeans.get(groupPosition).getList().get(childPosition);
        ch.tvGroupName.setText(listBean.getName());
        // Example: getGroupHead() "A" and getGroupPhone() "555" give the label followed by A(555).
        // The click listener set next looks the child up again at click time, using the positions
        // captured here, and turns ID and ShopID into strings with String.valueOf.
        ch.tvPersonCharge.setText("负责人: " + listBean.getGroupHead() + "(" + listBean.getGroupPhone() + ")");
        //点击事件，跳转到分组详情页面
        convertView.setOnClickListener(v -> transferValue(dataBeans.get(groupPosition).getList().get(childPosition).getShopName(),
                dataBeans.get(groupPosition).getList().get(childPosition).getName(),
                dataBeans.get(groupPosition).getList().get(childPosition).getGroupHead(),
                dataBeans.get(groupPosition).getList().get(childPosition).getGroupPhone(),
                String.valueOf(dataBeans.get(groupPosition).getList().get(childPosition).getID()),
                String.valueOf(dataBeans.get(groupPosition).getList().get(childPosition).getShopID())));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ChildHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_person_charge)
        TextView tvPersonCharge;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GroupHolder {
        private TextView tvStoreName;

        public GroupHolder(View view) {
            view.setTag(this);
            tvStoreName = view.findViewById(R.id.tv_store_name);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    /**
     * Packs the values into a String array in this fixed order: shop name, name, head, phone, ID,
     * ShopID, so a receiver must read them by index. postSticky keeps the array after posting.
     * Because the post comes before startActivity, the array is already held when the new activity
     * registers.
     */
    private void transferValue(String ShopName, String Name, String GroupHead, String GroupPhone, String ID, String ShopID) {
        String[] str = {ShopName, Name, GroupHead, GroupPhone, ID, ShopID};
        EventBus.getDefault().postSticky(str);
        context.startActivity(new Intent(context, GroupDetailsActivity.class));
    }

    /**
     * Copies the elements into the adapter's own list after clearing it, so later changes to the
     * caller's list are not seen. An empty list empties the display.
     */
    public void refresh(List<GetGroupListEntity.DataBean> ChildList) {
        dataBeans.clear();
        dataBeans.addAll(ChildList);
        notifyDataSetChanged();
    }

    /**
     * An empty page shows a toast and leaves the list unchanged; notifyDataSetChanged runs in both
     * cases.
     */
    public void loadmore(List<GetGroupListEntity.DataBean> ChildList) {
        if (ChildList.size() == 0) {
            ToastUtils.showToast(context, "没有更多数据了");
        } else {
            dataBeans.addAll(ChildList);
        }
        notifyDataSetChanged();
    }

}
