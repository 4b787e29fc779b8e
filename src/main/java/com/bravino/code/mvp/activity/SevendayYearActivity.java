/*
 * Lists daily rate values received as the intent extra "date", with a sticky header for each year
 * and month. initDate flattens the month groups into one list in their given order, sets up a
 * vertical RecyclerView with a divider and a StickyRecyclerHeadersDecoration, and hands the list
 * to MyAdpter. MyAdpter shows each value as a percentage with four decimals, its month and day,
 * and a progress bar. Every item of the same year and month gets the same header id, so they share
 * one header. A data observer clears the decoration's cached headers whenever the adapter reports
 * a change.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.bravino.code.R;
import com.bravino.code.entity.YuLiBaoPriceQuery;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.PeixiDividerGridItemDecoration;
import com.bravino.code.util.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SevendayYearActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private List<YuLiBaoPriceQuery.DataBean.MonthRateListBean> monthRateList;
    private List<YuLiBaoPriceQuery.DataBean.MonthRateListBean.ListBeanX> alllist;
    private YuLiBaoPriceQuery.DataBean date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sevenday_year);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        ButterKnife.bind(this);
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    private void initDate() {
        // If the extra is missing, nothing is set up. When it is present, getMonthRateList must
        // not return null, since its size is read directly.
        date = (YuLiBaoPriceQuery.DataBean) this.getIntent().getSerializableExtra("date");
        if (date != null) {
            monthRateList = date.getMonthRateList();
            // With no month groups, only a "no data" toast appears and no adapter is set.
            if (monthRateList.size() > 0) {
                alllist = new ArrayList<>();
                for (int i = 0; i < monthRateList.size(); i++) {
                    List<YuLiBaoPriceQuery.DataBean.MonthRateListBean.ListBeanX> list = monthRateList.get(i).getList();
                    // Items keep the order of the months and then of the days within each month.
                    // Headers group only neighbouring items with the same id, so this order
                    // decides which rows share a header.
                    alllist.addAll(list);
                }

                recyclerview.setLayoutManager(new LinearLayoutManager(SevendayYearActivity.this,LinearLayoutManager.VERTICAL,false));
                recyclerview.addItemDecoration(new PeixiDividerGridItemDecoration(SevendayYearActivity.this,
                        LinearLayoutManager.VERTICAL,8,R.color.bg_ios));
                MyAdpter myAdpter = new MyAdpter(SevendayYearActivity.this);
                final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(myAdpter);
                // The decoration caches header views by id, so clearing them on each change makes
                // the headers reflect the new data.
                myAdpter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        headersDecor.invalidateHeaders();
                    }
                });
                recyclerview.addItemDecoration(headersDecor);
                // setDate calls notifyDataSetChanged, which reaches the observer registered above,
                // so the adapter is attached before the data arrives.
                recyclerview.setAdapter(myAdpter);
                myAdpter.setDate(alllist);
                LogUtils.e("","");
            } else {
                ToastUtils.showToast(SevendayYearActivity.this,"没有数据");
            }
        }


    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Keeps its own copy of the items in datebean, and every row uses one layout. nomalviewHolder
     * and heaadViewHolder only keep the holder last created or bound.
     */
    class MyAdpter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {


        List<YuLiBaoPriceQuery.DataBean.MonthRateListBean.ListBeanX> datebean = new ArrayList<>();
        private Context context;
        private ViewHolder nomalviewHolder;
        private HeaadViewHolder heaadViewHolder;

        public MyAdpter(SevendayYearActivity context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_yulibao_seven, parent, false);
            nomalviewHolder = new ViewHolder(inflate);
            return nomalviewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            nomalviewHolder = (ViewHolder) holder;
            // The value is a fraction: 0.0235 times 100 prints as "2.3500", and the row shows
            // "2.3500%".
            double originper = datebean.get(position).getValue() ;
            String format = String.format("%.4f", originper * 100);
            nomalviewHolder.percent.setText(format+"%");
            String dates = datebean.get(position).getDay();
            // The day is expected as year, month and day separated by "-". The row shows the
            // second and third parts; fewer than three parts would throw.
            String[] split = dates.split("-");
            nomalviewHolder.tvdate.setText(split[1] + "-" + split[2]);

            // Rounds the percentage to two decimals with a dot separator so Double.valueOf can
            // parse it back. For example, 0.0235 gives 2.35, whose whole part 2 becomes the
            // progress.
            DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            Double newprice = Double.valueOf(df.format(originper * 100));
            // A zero or negative rate leaves the bar empty.
            if (newprice > 0.0) {
                double aDouble = new Double(newprice);
                int intvalue = (int) aDouble;
                nomalviewHolder.progressBar.setProgress(intvalue);
            } else {
                nomalviewHolder.progressBar.setProgress(0);
            }
        }

        /**
         * Takes the absolute hash of the day's "year-month" prefix, so all days of one month share
         * an id and one header, and a new month starts a new one. An empty list gives -1.
         */
        @Override
        public long getHeaderId(int position) {

            if (datebean.size() > 0) {
                String s = datebean.get(position).getDay();
                String year = s.split("-")[0];
                String month = s.split("-")[1];
                return Math.abs((year + "-" + month).hashCode());
            }

            return -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pmr_header, parent, false);
            heaadViewHolder = new HeaadViewHolder(inflate);
            return heaadViewHolder;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            heaadViewHolder = (HeaadViewHolder) holder;
            // Labels the header with the year and month of the item at position, the same prefix
            // getHeaderId hashed for it.
            String s = datebean.get(position).getDay();
            String year = s.split("-")[0];
            String month = s.split("-")[1];
            heaadViewHolder.tvTime.setText(year+"-"+month);
        }

        @Override
        public int getItemCount() {
            return datebean.size() != 0 ? datebean.size() : 0;
        }

        /**
         * Replaces the contents rather than the list object, so later changes to the caller's list
         * do not reach the adapter; a full refresh follows.
         */
        public void setDate(List<YuLiBaoPriceQuery.DataBean.MonthRateListBean.ListBeanX> alllist) {
            datebean.clear();
            datebean.addAll(alllist);
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_percent)
            TextView percent;
            @BindView(R.id.tv_date)
            TextView tvdate;
            @BindView(R.id.progressbar)
            ProgressBar progressBar;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        class HeaadViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.iv_togo_item_pmr_header)
            ImageView ivTogoItemPmrHeader;
            @BindView(R.id.top_rl)
            RelativeLayout topRl;

            /**
             * Only tvTime is written by the adapter; the other bound views keep their layout
             * content.
             */
            HeaadViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
