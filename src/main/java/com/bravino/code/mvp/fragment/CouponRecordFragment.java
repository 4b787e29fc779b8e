/*
 * Shows the paged write-off records of one coupon type, fetched from getKaQuanXiangQingDetail
 * using the subclass's couponType() and a page number. onViewCreated attaches a RecordAdapter to
 * the list, sets up the SmartRefreshLayout and loads the first page. Pull down resets pager to 1
 * and pull up increments it, and both then call getRecordList. onRecordList flattens each
 * response's date groups into rows and either replaces or appends the adapter's rows. pager is
 * shared by the gestures and the callbacks, which step it back when a later page fails or comes
 * back empty, and onDestroyView nulls the view fields so late callbacks can skip a destroyed view.
 */
package com.bravino.code.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.CardType;
import com.bravino.code.entity.KaQuanXiangQingEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.CardDetailNewActivity;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One write-off record tab of HexiaoJiluActivity for a single WeChat coupon kind. The kind is the
 * coupon "type" code (0 优惠券, 1 抵用券, 2 折扣券, 3 代金券, 4 礼品券, 5 团购券) that each
 * subclass returns from couponType(); it is sent as "type" with the page number to
 * getKaQuanXiangQingDetail. Rows come grouped by date and are shown flat; pull down reloads page
 * 1, pull up appends the next page, and a row opens CardDetailNewActivity (WX card detail with
 * reprint). Works like MenPiaoFragment, the tabs for hotel/ticket orders in the same pager.
 */
public abstract class CouponRecordFragment extends Fragment {

    /**
     * These are looked up in onCreateView and nulled in onDestroyView; srl also serves as the
     * marker the callbacks test to learn whether the view still exists.
     */
    private ListView lvRecord;
    private SmartRefreshLayout srl;
    private View emptyView;
    private TextView tvEmpty;
    /**
     * Built in onViewCreated and not cleared in onDestroyView; a recreated view gets a new
     * adapter.
     */
    private RecordAdapter recordAdapter;
    /**
     * Last page requested; a refresh goes back to 1.
     */
    private int pager = 1;

    /**
     * Coupon type code of this tab.
     */
    protected abstract int couponType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hx_menpiao, container, false);
        lvRecord = (ListView) view.findViewById(R.id.stickylist_1);
        srl = (SmartRefreshLayout) view.findViewById(R.id.srfv);
        emptyView = view.findViewById(R.id.empty_view);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before the first request is sent, so onRecordList always has one to
        // fill.
        recordAdapter = new RecordAdapter(getContext());
        lvRecord.setAdapter(recordAdapter);
        lvRecord.setVerticalScrollBarEnabled(false);
        srl.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        srl.setRefreshFooter(new ClassicsFooter(getContext()));
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting over at 1 makes onRecordList replace the rows instead of appending
                // them.
                pager = 1;
                getRecordList(pager);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pager is incremented before the request. For example, after pages 1 and 2 pager
                // is 2 and pull-up asks for page 3; a failure or an empty result sets pager back
                // to 2, so the next pull asks for page 3 again.
                pager += 1;
                getRecordList(pager);
            }
        });
        getRecordList(pager);
    }

    private void getRecordList(final int page) {
        HashMap<String, String> params = new HashMap<>();
        // page is captured as a final value, so each callback works on the page it asked for
        // rather than on pager, which later gestures may have changed.
        params.put("page", "" + page);
        params.put("type", "" + couponType());
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // they may touch the views and pager.
        APIRetrofit.getAPIService().getKaQuanXiangQingDetail(RXRequest.getParams(params, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((KaQuanXiangQingEntity entity) -> {
                    // The view may have been destroyed while the request ran.
                    if (srl == null) {
                        return;
                    }
                    // Both indicators are finished because the callback cannot tell which gesture
                    // started the request.
                    srl.finishRefresh();
                    srl.finishLoadmore();
                    // Any success value other than 1 counts as a failure: the page is stepped back
                    // as for a network error, and the server's errMsg is shown.
                    if (entity.getSuccess() != 1) {
                        if (page > 1) {
                            pager = page - 1;
                        }
                        ToastUtils.showToast(App.getApp(), "" + entity.getErrMsg());
                        return;
                    }
                    onRecordList(page, entity.getData());
                }, (Throwable e) -> {
                    if (srl != null) {
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                    // A failed page is asked for again by the next pull-up.
                    if (page > 1) {
                        pager = page - 1;
                    }
                    // Timeouts and failed connections each get their own message; every other
                    // throwable gets the generic one.
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToast(App.getApp(), "网络异常");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToast(App.getApp(), "连接失败");
                    } else {
                        ToastUtils.showToast(App.getApp(), "检查网络状态");
                    }
                });
    }

    /**
     * Page 1 replaces the rows (an empty page 1 shows the empty view); later pages are appended,
     * and an empty later page only says there is no more.
     */
    private void onRecordList(int page, List<KaQuanXiangQingEntity.DataBean> groups) {
        // For example, two date groups with 3 and 2 rows give 5 rows in the server's order; a null
        // data list or a null group list adds nothing.
        List<KaQuanXiangQingEntity.DataBean.ListBean> rows = new ArrayList<>();
        if (groups != null) {
            for (KaQuanXiangQingEntity.DataBean group : groups) {
                if (group.getList() != null) {
                    rows.addAll(group.getList());
                }
            }
        }
        if (page == 1) {
            recordAdapter.setRows(rows);
            if (rows.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂没有该类型的卡券核销记录");
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else if (rows.isEmpty()) {
            // Stepping back makes the next pull-up repeat this page rather than skip past it.
            pager = page - 1;
            ToastUtils.showToast(App.getApp(), "没有更多的数据了");
        } else {
            recordAdapter.addRows(rows);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, late callbacks find srl null and return without touching any view.
        lvRecord = null;
        srl = null;
        emptyView = null;
        tvEmpty = null;
    }

    /**
     * Holds the flat row list: setRows is used for page 1 and addRows for later pages, and each
     * redraws the list afterwards.
     */
    private class RecordAdapter extends BaseAdapter {

        private final Context context;
        private final List<KaQuanXiangQingEntity.DataBean.ListBean> rows = new ArrayList<>();

        RecordAdapter(Context context) {
            this.context = context;
        }

        void setRows(List<KaQuanXiangQingEntity.DataBean.ListBean> newRows) {
            rows.clear();
            rows.addAll(newRows);
            notifyDataSetChanged();
        }

        void addRows(List<KaQuanXiangQingEntity.DataBean.ListBean> newRows) {
            rows.addAll(newRows);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the RowHolder stored in its tag, so findViewById runs only
            // when a row is first inflated.
            RowHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_hexiao, parent, false);
                holder = new RowHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            KaQuanXiangQingEntity.DataBean.ListBean row = rows.get(position);
            holder.tvTitle.setText(row.getName());
            holder.tvDescription.setText(row.getDescription());
            // Rows are grouped by day, so only the clock part of "date time" is shown.
            String useTime = row.getUsetime();
            // For example, a usetime with a date part and a clock part separated by a space shows
            // the second part; a null value, or one with no space, shows an empty time.
            String[] split = useTime == null ? new String[0] : useTime.split(" ");
            holder.tvTime.setText(split.length >= 2 ? split[1] : "");
            holder.tvSeller.setText(row.getSiteusername());
            // The listener is set again on every bind, so a recycled view opens the row now at
            // this position, and the row is read from the list when it is clicked.
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CardDetailNewActivity.class);
                // The extras are the card kind's name, the tag "xianxia" and the row itself under
                // "Data"; putExtra accepts the row only because it is Serializable or Parcelable.
                intent.putExtra("type", CardType.WX.name());
                intent.putExtra("tag", "xianxia");
                intent.putExtra("Data", rows.get(position));
                startActivity(intent);
            });
            return convertView;
        }
    }

    private static class RowHolder {
        final TextView tvTitle;
        final TextView tvDescription;
        final TextView tvTime;
        final TextView tvSeller;

        RowHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_hx_title);
            tvDescription = (TextView) view.findViewById(R.id.tv_hx_zhekou);
            tvTime = (TextView) view.findViewById(R.id.tv_hx_time);
            tvSeller = (TextView) view.findViewById(R.id.tv_hx_seller);
        }
    }
}
