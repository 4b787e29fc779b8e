/*
 * Lists Koubei write-off records page by page. initUI wires the back button, the list with its
 * RecordAdapter and the SmartRefreshLayout; refresh sets pager to 1 and load-more increments it,
 * and initData makes the first request. getRecordList sends the page to getKouBeiHeXiaoList and,
 * on the main thread, flattens the response's groups into rows, replacing the rows for page 1 and
 * appending them otherwise. pager is stepped back when a later page fails, errors or comes back
 * empty, so the next pull-up asks for that page again.
 */
package com.bravino.code.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.CardType;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.CardDetailNewActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_entity.KouBeiHeXiaoListEntity;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.CustomGreyRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 口碑核销记录, ContentActivity key 21 (Constants.KOUBEIHEXIAO), opened by "核销记录" on the Koubei
 * write-off scanner and keypad: the Koubei tickets written off, newest first, paged by
 * getKouBeiHeXiaoList (pull down reloads page 1, pull up appends the next page). A row opens
 * CardDetailNewActivity as a KOUBEI card, which reads the ticket again and can reprint it.
 */
public class KouBeiRecordFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * These fields are not cleared when the view goes away; the callbacks test getView() before
     * they touch them.
     */
    private SmartRefreshLayout srl;
    private View emptyView;
    /**
     * getRecordList fills the adapter's rows list directly and then calls notifyDataSetChanged.
     */
    private RecordAdapter recordAdapter;
    /**
     * Last page requested; a refresh goes back to 1.
     */
    private int pager = 1;

    public static KouBeiRecordFragment newInstance() {
        return new KouBeiRecordFragment();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_koubei_record;
    }

    @Override
    public void initUI() {
        View root = getView();
        root.findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // The list is needed only here, so it stays a local variable; the adapter keeps the data.
        ListView lvRecord = (ListView) root.findViewById(R.id.stickylist_1);
        srl = (SmartRefreshLayout) root.findViewById(R.id.srfv);
        emptyView = root.findViewById(R.id.empty_view);
        recordAdapter = new RecordAdapter();
        lvRecord.setAdapter(recordAdapter);
        srl.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        srl.setRefreshFooter(new ClassicsFooter(getContext()));
        // Refresh restarts at page 1. Load-more increments pager before the request, so for
        // example pager 2 becomes 3 and page 3 is requested.
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                getRecordList(pager);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pager += 1;
                getRecordList(pager);
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses pager's current value, which is 1 on a new fragment.
        getRecordList(pager);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed, unlike GroupingFregmenet, which
        // swallows the first press.
        return false;
    }

    private void getRecordList(final int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Only the page is sent; the callbacks use the captured page, not pager, to decide between
        // replacing and appending.
        APIRetrofit.getAPIService().getKouBeiHeXiaoList(RXRequest.getParams(params, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((KouBeiHeXiaoListEntity entity) -> {
                    // Nothing is done once the view is gone, because srl and emptyView would still
                    // point at the old views.
                    if (getView() == null) {
                        return;
                    }
                    srl.finishRefresh();
                    srl.finishLoadmore();
                    // Any success value other than 1 steps a later page back and shows the
                    // server's errMsg.
                    if (entity.getSuccess() != 1) {
                        if (page > 1) {
                            pager = page - 1;
                        }
                        ToastUtils.showToast(App.getApp(), "" + entity.getErrMsg());
                        return;
                    }
                    // For example, groups with 4 and 1 tickets give 5 rows in the server's order.
                    List<KouBeiHeXiaoListEntity.DataBean.ListBean> rows = new ArrayList<>();
                    for (KouBeiHeXiaoListEntity.DataBean group : entity.getData()) {
                        rows.addAll(group.getList());
                    }
                    // For page 1 the list is cleared and the empty view follows the result; the
                    // addAll below then fills it, so both cases share one update.
                    if (page == 1) {
                        recordAdapter.rows.clear();
                        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (rows.isEmpty()) {
                        // An empty later page adds nothing below, and pager is stepped back so the
                        // next pull-up repeats this page.
                        pager = page - 1;
                        ToastUtils.showToast(App.getApp(), "没有更多的数据了");
                    }
                    recordAdapter.rows.addAll(rows);
                    recordAdapter.notifyDataSetChanged();
                }, (Throwable e) -> {
                    if (getView() != null) {
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                    // A failed page is asked for again by the next pull-up.
                    if (page > 1) {
                        pager = page - 1;
                    }
                    // Every failure gets this same message, whatever the type of the throwable.
                    ToastUtils.showToast(App.getApp(), "网络异常");
                });
    }

    private class RecordAdapter extends BaseAdapter {

        private final List<KouBeiHeXiaoListEntity.DataBean.ListBean> rows = new ArrayList<>();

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
        public View getView(int position, View convertView, ViewGroup parent) {
            // There is no view holder: each bind looks up the four TextViews again on the new or
            // recycled row.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_hexiao, parent, false);
            }
            KouBeiHeXiaoListEntity.DataBean.ListBean row = rows.get(position);
            ((TextView) convertView.findViewById(R.id.tv_hx_title)).setText(row.getItemName());
            ((TextView) convertView.findViewById(R.id.tv_hx_zhekou)).setText(row.getTicketCode());
            ((TextView) convertView.findViewById(R.id.tv_hx_time)).setText(row.getUsetime());
            ((TextView) convertView.findViewById(R.id.tv_hx_seller)).setText(row.getSiteusername());
            // The listener captures this bind's row and is replaced on the next bind, so a
            // recycled view opens the ticket it currently shows.
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CardDetailNewActivity.class);
                // The extras are the KOUBEI card kind, the tag "koubei" and the row under "Data".
                intent.putExtra("type", CardType.KOUBEI.name());
                intent.putExtra("tag", "koubei");
                intent.putExtra("Data", row);
                startActivity(intent);
            });
            return convertView;
        }
    }
}
