/*
 * Shows one list of order records for a single order type inside a ViewPager owned by
 * HexiaoJiluActivity; the type is passed in through newInstance and read in initUI. After the
 * views are bound, onViewCreated sets up the adapter, registers a page-change listener on the
 * activity's pager, then calls initUI and initData. A refresh and a delayed load-more both call
 * the same list endpoint with the type, and each successful answer goes through
 * onHexiaoAllFragView into stickListAdpterYOU, which replaces its rows. The type field is shared
 * by the requests and the adapter, where it picks each row's status label and the extras given to
 * the detail screen.
 */
package com.bravino.code.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.CardType;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.CardDetailNewActivity;
import com.bravino.code.mvp.activity.HexiaoJiluActivity;
import com.bravino.code.mvp.new_entity.BarTicketEntity;
import com.bravino.code.view.CustomGreyRefreshHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenPiaoFragment extends Fragment {
    ArrayList<BarTicketEntity.DataBean> bodylist = new ArrayList<>();
    @BindView(R.id.stickylist_1)
    ListView stickylist;
    @BindView(R.id.srfv)
    SmartRefreshLayout srl;
    private stickListAdpterYOU stickListAdpter;
    private int headsize;
    /**
     * Set to true by the first load-more gesture and not reset anywhere in this class;
     * onHexiaoAllFragView branches on it.
     */
    private boolean hasMore = false;
    /**
     * Order type read from the arguments in initUI; it stays 0 until then and is sent as a string
     * in every request.
     */
    int type;
    @BindView(R.id.empty_view)
    View empty_view;
    private TextView tvEmpty;
    Unbinder unbinder;
    /**
     * Kept in a field so onDestroyView can remove the same instance from the activity's pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * Stores type in the argument bundle so it survives fragment re-creation; a fragment built
     * with the plain constructor has null arguments, and initUI then throws on getInt.
     */
    public static MenPiaoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MenPiaoFragment fragment = new MenPiaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With a null parent the root's XML layout parameters are not applied, and the container
        // argument goes unused.
        View view = layoutInflater.inflate(R.layout.fragment_hx_menpiao, null, false);
        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stickListAdpter = new stickListAdpterYOU(getContext());
        stickylist.setAdapter(stickListAdpter);
        stickylist.setVerticalScrollBarEnabled(false);
        stickylist.setFastScrollEnabled(false);
        tvEmpty = empty_view.findViewById(R.id.tv_empty);
        // Any scroll or selection in the activity's pager, whichever page it concerns, ends a
        // load-more still showing on this page. The host must be a HexiaoJiluActivity, or the cast
        // that follows throws ClassCastException.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("22", "onPageScrolled");
                if (srl != null) {
                    Log.e("22", "onPageScrolled走了吗55555");
                    srl.finishLoadmore();
                }

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("22", "onPageSelected");
                if (srl != null) {
                    Log.e("22", "onPageScrolled走了吗55555");
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("22", "onPageScrollStateChanged");
            }
        };
        ((HexiaoJiluActivity) getActivity()).getVpHexiao().addOnPageChangeListener(pageChangeListener);
        // initUI must run before initData because it sets type, which the request sends.
        initUI();
        initData();
    }

    public void initUI() {
        type = getArguments().getInt("type");

        srl.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
        srl.setRefreshFooter(new ClassicsFooter(getContext()));
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Marks that a load-more happened; onHexiaoAllFragView checks this flag.
                hasMore = true;
                // No load starts while a pull-to-refresh is running.
                if (!srl.isRefreshing()) {
                    // Waits 2000 ms on the main thread before requesting; the footer is finished
                    // right after the request is started, not when its answer arrives, because the
                    // request runs asynchronously.
                    new Handler().postDelayed(() -> {
                        loadMoreData();
                        // srl is null once the views are unbound, so a delayed callback after
                        // onDestroyView leaves the layout alone.
                        if (srl != null) {
                            layout.finishLoadmore();//结束刷新
                        }
                    }, 2000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Runs as soon as the request starts, so the header closes before the list is
                // updated.
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Builds its parameters from type alone, the same as getDataRefres, so a load-more answer
     * replaces the list just as a refresh does.
     */
    private void loadMoreData() {
        HashMap params = new HashMap<>();
        params.put("type", "" + type);
        APIRetrofit.getAPIService().getIndustryOrderList(RXRequest.getParams(params, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BarTicketEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BarTicketEntity entity) {
                        // An answer whose success code is not 1 is dropped without a message and
                        // leaves the list as it was.
                        if (entity.getSuccess() == 1) {
                            onHexiaoAllFragView(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts, refused connections and all other errors each get their own
                        // short toast; only the last case also logs the message. The toasts use
                        // the application context, so they need no attached fragment.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(App.getApp().getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("onError:", "error:" + e.getMessage());
                            Toast.makeText(App.getApp().getApplicationContext(), "检查网络状态", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called on first view creation and on every pull-to-refresh.
     */
    public void initData() {

        getDataRefres(getContext());
    }


    /**
     * Same request and handling as loadMoreData, except that the context is passed in rather than
     * taken from getContext().
     */
    private void getDataRefres(Context context) {
        HashMap params = new HashMap<>();
        params.put("type", "" + type);
        APIRetrofit.getAPIService().getIndustryOrderList(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BarTicketEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BarTicketEntity entity) {
                        if (entity.getSuccess() == 1) {
                            onHexiaoAllFragView(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            Toast.makeText(App.getApp().getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(App.getApp().getApplicationContext(), "连接失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("onError:", "error:" + e.getMessage());
                            Toast.makeText(App.getApp().getApplicationContext(), "检查网络状态", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Inner, non-static class so getView can read the fragment's type and call getActivity and
     * startActivity. It holds its own row list, which setBodyList swaps by reference.
     */
    class stickListAdpterYOU extends BaseAdapter {

        private Context context;
        private List<BarTicketEntity.DataBean> bodyList = new ArrayList<>();

        public stickListAdpterYOU(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list object itself and redraws; callers here pass either the parsed
         * response list or a new empty list.
         */
        public void setBodyList(ArrayList<BarTicketEntity.DataBean> bodyList) {
            this.bodyList = bodyList;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return bodyList != null ? bodyList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return bodyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BodyHolder holder = null;
            // A recycled row reuses the holder stored in its tag, so findViewById runs once per
            // inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_hexiao, parent, false);
                holder = new BodyHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BodyHolder) convertView.getTag();
            }
            holder.tv_hx_title.setText(bodyList.get(position).getTitle());
            // For type 0 the label comes from getState, where 1 and 2 both read as paid and any
            // value outside 0 to 3 reads as cancelled; types 1 and 2 use getOrderState with the
            // same mapping of any value above 3 to cancelled.
            if (type == 0) {//所有的团购门票
                if (bodyList.get(position).getState() == 0) {
                    holder.tv_hx_zhekou.setText("待支付");
                } else if (bodyList.get(position).getState() == 1) {
                    holder.tv_hx_zhekou.setText("已支付");
                } else if (bodyList.get(position).getState() == 2) {
                    holder.tv_hx_zhekou.setText("已支付");
                } else if (bodyList.get(position).getState() == 3) {
                    holder.tv_hx_zhekou.setText("已核销");
                } else {
                    holder.tv_hx_zhekou.setText("已取消");
                }
            }

            if (type == 1) {//所有的酒店
                if (bodyList.get(position).getOrderState() == 0) {
                    holder.tv_hx_zhekou.setText("未支付");
                } else if (bodyList.get(position).getOrderState() == 1) {
                    holder.tv_hx_zhekou.setText("已支付");
                } else if (bodyList.get(position).getOrderState() == 2) {
                    holder.tv_hx_zhekou.setText("已到店");
                } else if (bodyList.get(position).getOrderState() == 3) {
                    holder.tv_hx_zhekou.setText("已离店");
                } else {
                    holder.tv_hx_zhekou.setText("已取消");
                }
            }
            if (type == 2) {

                if (bodyList.get(position).getOrderState() == 0) {
                    holder.tv_hx_zhekou.setText("未支付");
                } else if (bodyList.get(position).getOrderState() == 1) {
                    holder.tv_hx_zhekou.setText("已支付");
                } else if (bodyList.get(position).getOrderState() == 2) {
                    holder.tv_hx_zhekou.setText("已到店");
                } else if (bodyList.get(position).getOrderState() == 3) {
                    holder.tv_hx_zhekou.setText("已离店");
                } else {
                    holder.tv_hx_zhekou.setText("已取消");
                }
            }
            // The second space-separated piece of createTime is shown; for example "A B" shows
            // "B". With no space the field is blanked so a recycled row does not keep an old time,
            // and a null createTime throws here.
            String[] split = bodyList.get(position).getCreateTime().split(" ");
            if (split.length >= 2) {
                holder.tv_hx_time.setText(split[1]);//时间
            } else {
                holder.tv_hx_time.setText("");//时间
            }
            holder.tv_hx_seller.setText(bodyList.get(position).getWriteoffName());//商家
            // A new listener is set on every bind, so it captures the current position rather than
            // one from the row's earlier use.
            convertView.setOnClickListener(v -> {
                BarTicketEntity.DataBean detailBean = bodyList.get(position);
                Intent intent = new Intent(getActivity(), CardDetailNewActivity.class);
                // typenum repeats type, and type names a CardType: JIUDIAN for 1 and
                // MENPIAOANDTUANGOU for 0 and 2. Other types get only tag and Data.
                if (type == 1) {
                    intent.putExtra("typenum", 1);
                    intent.putExtra("type", CardType.JIUDIAN.name());
                } else if (type == 0) {
                    intent.putExtra("typenum", 0);
                    intent.putExtra("type", CardType.MENPIAOANDTUANGOU.name());//团购卡券
                } else if (type == 2) {
                    intent.putExtra("typenum", 2);
                    intent.putExtra("type", CardType.MENPIAOANDTUANGOU.name());//团购卡券
                }
                intent.putExtra("tag", "xianxia");

                // Data carries the whole row, so DataBean has to be a type that an Intent extra
                // can hold.
                intent.putExtra("Data", detailBean);
                startActivity(intent);
            });
            return convertView;
        }

        /**
         * Caches the four TextViews of one row so they are looked up once per inflated view.
         */
        class BodyHolder {
            private final TextView tv_hx_title;
            private final TextView tv_hx_zhekou;
            private final TextView tv_hx_time;
            private final TextView tv_hx_seller;

            public BodyHolder(View view) {
                tv_hx_title = (TextView) view.findViewById(R.id.tv_hx_title);
                tv_hx_zhekou = (TextView) view.findViewById(R.id.tv_hx_zhekou);
                tv_hx_time = (TextView) view.findViewById(R.id.tv_hx_time);
                tv_hx_seller = (TextView) view.findViewById(R.id.tv_hx_seller);
            }
        }
    }

    /**
     * Both branches do the same thing. A successful, non-empty response replaces the adapter's
     * list outright. An empty one shows the empty view and empties the adapter's list.
     * getData() must not be null, and the cast requires the parsed list to be an
     * ArrayList. An answer that arrives after the page's view was destroyed changes nothing.
     */
    public void onHexiaoAllFragView(BarTicketEntity entity) {
        // empty_view is the signal here because unbinding sets it to null.
        if (empty_view == null) {
            return;
        }
        if (hasMore) {
            if (entity.getSuccess() == 1) {
                List<BarTicketEntity.DataBean> list = entity.getData();
                if (list.size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    bodylist.clear();//先清空你
                    if (stickListAdpter != null) {
                        stickListAdpter.setBodyList((ArrayList) list);
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂没有该类型的卡券核销记录");
                    if (stickListAdpter != null) {
                        stickListAdpter.setBodyList(new ArrayList<>());
                    }
                }
            }
        } else {
            if (entity.getSuccess() == 1) {
                List<BarTicketEntity.DataBean> list = entity.getData();
                if (list.size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    bodylist.clear();//先清空你
                    if (stickListAdpter != null) {
                        stickListAdpter.setBodyList((ArrayList) list);
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂没有该类型的卡券核销记录");
                    if (stickListAdpter != null) {
                        stickListAdpter.setBodyList(new ArrayList<>());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity can be null once the fragment is detached; nulling the field keeps a second
        // call from trying to remove the listener again.
        if (pageChangeListener != null && getActivity() != null) {
            ((HexiaoJiluActivity) getActivity()).getVpHexiao().removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        // Nulls the bound views; the callbacks above test srl or empty_view for null to detect
        // this state.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bodylist.clear();
    }


}
