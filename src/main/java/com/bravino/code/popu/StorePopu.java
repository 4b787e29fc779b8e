/*
 * Shows a full-screen bottom popup that lists stores loaded page by page from the getShoplist
 * service into PopuStoreListAdapter. The constructor loads page 1. Pull-to-refresh resets pager to
 * 1 and reloads, and load-more increments pager and requests the next page, both after a 2-second
 * delay. Each successful first page gets an extra "全部门店" row with ID 0 at the top. Tapping a row
 * stores that entry in bean and dismisses the popup, so the caller reads the choice through
 * getBean once the popup closes.
 */
package com.bravino.code.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravino.code.R;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_adapter.PopuStoreListAdapter;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorePopu extends PopupWindow {

    public static final String TAG = "StorePopu";
    public static int index = 0;
    private Context context;
    private RelativeLayout layout;
    private ShoppingNumberEntity.DataBean bean;
    private ListView lvPopuStore;
    private SmartRefreshLayout refreshLayout;
    /**
     * The page to request next. getShopList also reads it to decide whether a response starts a
     * new list or adds to the current one.
     */
    private int pager = 1;
    /**
     * Holds the last page received from the server, plus the extra ID-0 row when it is the first
     * page.
     */
    private List<ShoppingNumberEntity.DataBean> dataBeans;
    private PopuStoreListAdapter listAdapter;

    public StorePopu(Context c) {
        super(c);
        context = c;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popu_store, null);

        lvPopuStore = (ListView) view.findViewById(R.id.lv_popu_store);
        layout = (RelativeLayout) view.findViewById(R.id.rl_popu_store);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // This is called before listAdapter is created, which works only because the result is
        // delivered through the main thread's queue. When the popup is built on the main thread,
        // the response is handled after the constructor has finished.
        getShopList("1");
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshLayout1.getLayout().postDelayed(() -> {
                // The page is reset before the request so the response is treated as a fresh first
                // page.
                pager = 1;
                getShopList("1");
                // The refresh indicator stops right after the request is sent, not when its
                // response arrives.
                refreshLayout1.finishRefresh();
                // Re-enables load-more, since a refresh starts paging again from the first page.
                refreshLayout1.setLoadmoreFinished(false);
            }, 2000);
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout1 -> {
            refreshLayout1.getLayout().postDelayed(() -> {
                // The counter advances before the request so the response is handled as a later
                // page.
                pager++;
                getShopList(pager + "");
                refreshLayout1.finishLoadmore();
            }, 2000);
        });

        listAdapter = new PopuStoreListAdapter(context, v -> (int) v.getTag());
        lvPopuStore.setOnItemClickListener((parent, view1, position1, id) -> {
            // The picked row, from every page the list shows, is kept for getBean, which returns
            // null until a row is tapped or setBean is called.
            bean = (ShoppingNumberEntity.DataBean) listAdapter.getItem(position1);
            Log.e(TAG, position1 + "click: " + bean.getID());
            dismiss();
        });

        lvPopuStore.setAdapter(listAdapter);


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // dismiss when the touch is released above the content area
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent me) {
                // The content layout's top edge, in the popup root's coordinates; a release above
                // it dismisses the popup.
                int bottom = layout.getTop();
                int y = (int) me.getY();
                if (me.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, whether or not it
                // dismisses the popup.
                return true;
            }
        });
    }

    public ShoppingNumberEntity.DataBean getBean() {
        return bean;
    }

    public void setBean(ShoppingNumberEntity.DataBean bean) {
        this.bean = bean;
    }

    private void getShopList(String pages) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pages);
        APIRetrofit.getAPIService()
                .getShoplist(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingNumberEntity -> {
                    // When Tools.isAvailable returns true for the response, the response is
                    // ignored and the list is left as it is.
                    if (Tools.isAvailable(shoppingNumberEntity)) {
                        return;
                    }
                    if (shoppingNumberEntity.getSuccess() == 1) {
                        // An empty page shows a toast and leaves the list as it is.
                        if (shoppingNumberEntity.getData().size() != 0) {
                            dataBeans = shoppingNumberEntity.getData();
                            // This checks the pager field as it stands when the response arrives,
                            // not the pages argument the request was sent with.
                            if (pager == 1) {
                                ShoppingNumberEntity.DataBean bean = new ShoppingNumberEntity.DataBean();
                                bean.setID(0);
                                bean.setShopName("全部门店");
                                // Putting the ID-0 row at position 0 means it is always the first
                                // choice after a refresh; the page's own entries follow it.
                                dataBeans.add(0, bean);
                                listAdapter.refresh(dataBeans);
                            } else {
                                listAdapter.loadmore(dataBeans);
                            }
                        } else {
                            ToastUtils.showShortToast("没有更多数据了");
                        }
                    } else {
                        // The "" + prefix makes the toast text a string even when the error
                        // message is null.
                        ToastUtils.showShortToast("" + shoppingNumberEntity.getErrMsg());
                    }
                }, throwable -> {
                    // Network or parsing failures are logged with their stack trace and shown to
                    // the user; the list keeps its current rows.
                    Log.e(TAG, "getShopList error", throwable);
                    ToastUtils.showShortToast("" + throwable.getMessage());
                });
    }
}
