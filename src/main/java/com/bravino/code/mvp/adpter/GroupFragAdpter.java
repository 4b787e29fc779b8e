/*
 * Backs a list of groups shown in a MeCommentActivity, binding each group's name, shop and
 * head/phone into a recycled row and wiring its edit and delete buttons. Edit starts
 * BianjiAndAddGroupActovity with the row's data. Delete opens a confirmation dialog whose confirm
 * button calls postNet, which sends the group ID to the server and, on success, removes the
 * matching row from the backing list and refreshes. setdata either appends a page or replaces the
 * whole list, and getCount and getView read that same list.
 */
package com.bravino.code.mvp.adpter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.GroupingEntity;
import com.bravino.code.entity.ShopMangerResultEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.BianjiAndAddGroupActovity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.base.BaseObserver;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.DeleteSellerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupFragAdpter extends BaseAdapter {
    /**
     * Backing list for every row; setdata may swap in the caller's own list object, so later
     * appends go into that list.
     */
    List<GroupingEntity.DataBean> DataBeandata = new ArrayList<>();
    private MeCommentActivity context;
    /**
     * Holds the most recently opened delete dialog so its button listeners can dismiss it; each
     * delete click overwrites it.
     */
    private DeleteSellerDialog deleteSellerDialog;

    public GroupFragAdpter(MeCommentActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 0 if setdata was given null, so the list view shows no rows instead of failing.
        return DataBeandata != null ? DataBeandata.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return DataBeandata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so an ID follows the slot, not the group, once rows are
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BodyHolder holder;
        // Inflates a row only when there is no recycled view; the holder stored in the tag spares
        // repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
            holder = new BodyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BodyHolder) convertView.getTag();
        }
        //设置文本
        holder.tv_item_group_name.setText(" (" + DataBeandata.get(position).getGroupHead().toString() + DataBeandata.get(position).getGroupPhone().toString() + ")");
        holder.tv_item_mdgl_title.setText(DataBeandata.get(position).getName().toString());
        holder.item_tv_address.setText(DataBeandata.get(position).getShopName().toString());
        holder.item_tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BianjiAndAddGroupActovity.class);
                // The DataBean goes in as an extra, so it must be Serializable or Parcelable for
                // this putExtra call to compile.
                intent.putExtra("group", DataBeandata.get(position));
                context.startActivity(intent);
            }
        });
        holder.item_tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is turned into a string and captured here, so the confirm listener and
                // the later response both work from this value rather than from the row position.
                final String shopid = DataBeandata.get(position).getID() + "";
                // The first listener is the cancel action and only dismisses; the second dismisses
                // and then sends the delete request.
                deleteSellerDialog = new DeleteSellerDialog(context, R.style.loading_dialog,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteSellerDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteSellerDialog.dismiss();
                        postNet(shopid);
                    }
                });
                deleteSellerDialog.show();
                deleteSellerDialog.setContent("确定要删除该分组?");
                deleteSellerDialog.beginCountdown();
            }
        });
        return convertView;
    }

    private void postNet(final String shopid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", shopid);
        // The request is built from a one-entry map via RXRequest.getParams, run on an IO thread
        // and observed on the main thread, so the list change and notifyDataSetChanged below
        // happen on the UI thread.
        APIRetrofit.getAPIService().getDeleteGroupResult(RXRequest.getParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopMangerResultEntity>(context) {
                    @Override
                    public void onResponse(ShopMangerResultEntity entity) {
                        // A success value of 1 removes the row; -4, -8 and -7 get fixed messages;
                        // any other value shows the server's error message.
                        int stauts = entity.getSuccess();
                        if (stauts == 1) {
                            // Removes the row whose ID matches the deleted group.
                            for (int i = 0; i < DataBeandata.size(); i++) {
                                // Matching by ID instead of the clicked position removes the right
                                // row even if the list changed while the request was pending;
                                // break stops at the first match, e.g. with two rows of ID 5 only
                                // the earlier one goes.
                                if ((DataBeandata.get(i).getID() + "").equals(shopid)) {
                                    DataBeandata.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            ToastUtils.showToast(context, "分组删除成功");
                        } else if (stauts == -4) {
                            ToastUtils.showToast(context, "请求异常");
                        } else if (stauts == -8) {
                            ToastUtils.showToast(context, "分组不存在");
                        } else if (stauts == -7) {
                            ToastUtils.showToast(context, "删除失败");
                        } else {
                            ToastUtils.showToast(context, entity.getErrMsg());
                        }
                    }
                });
    }

    /**
     * With isloadmore true the new page is appended, e.g. 10 rows plus 10 gives 20; otherwise the
     * current list is emptied and the passed list itself becomes the backing list, and
     * notifyDataSetChanged redraws in both cases.
     */
    public void setdata(List<GroupingEntity.DataBean> newlist, Boolean isloadmore) {
        if (isloadmore) {
            DataBeandata.addAll(newlist);
        } else {
            DataBeandata.clear();
            DataBeandata = newlist;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the five text views of one row layout so getView can refill a recycled row without
     * looking them up again.
     */
    class BodyHolder {
        private final TextView tv_item_group_name;
        private final TextView tv_item_mdgl_title;
        private final TextView item_tv_address;
        private final TextView item_tv_bianji;
        private final TextView item_tv_delete;

        public BodyHolder(View convertView) {
            tv_item_group_name = (TextView) convertView.findViewById(R.id.tv_item_group_name);
            tv_item_mdgl_title = (TextView) convertView.findViewById(R.id.tv_item_mdgl_title);
            item_tv_address = (TextView) convertView.findViewById(R.id.item_tv_address);
            item_tv_bianji = (TextView) convertView.findViewById(R.id.item_tv_bianji);
            item_tv_delete = (TextView) convertView.findViewById(R.id.item_tv_delete);
        }
    }
}
