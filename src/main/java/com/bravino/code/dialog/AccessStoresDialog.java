/*
 * Bottom-anchored dialog that loads the shop list from the server as soon as it is built, shows it
 * in a RecyclerView and adds an all-stores row at the end. Clicking a row reports the choice
 * through AccessStoresinterface and then closes the dialog. The last row calls setAllStores and
 * hides every check mark; any other row toggles its own check mark and calls setShopCallback or
 * setUncheck. The inner adapter shares mHolderList with the dialog so the all-stores click can
 * reach each bound row.
 */
package com.bravino.code.dialog;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseDialog;
import com.bravino.code.mvp.new_entity.GetShopListBean;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门店dialog
 */

public class AccessStoresDialog extends BaseDialog {
    /**
     * Holds every ViewHolder passed to convert, in bind order; onItemClick clears the check mark
     * on all of them.
     */
    private Context mContext;
    private List<ViewHolder> mHolderList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Receives the selection callbacks; onItemClick calls it without a null check, so
     * setAccessStoresinterface must run before the user can tap a row.
     */
    private AccessStoresinterface mAccessStoresinterface;

    public AccessStoresDialog(FragmentActivity context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_access_stores, -1, -2, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_content);
        // The request starts here, after mRecyclerView is found, and the adapter is attached only
        // when the response arrives, so the list stays empty until then.
        getShopList();
    }

    private void getShopList() {
        // 门店列表
        HashMap<String, String> map = new HashMap<>();
        // A single request is made for page 1 with a page size of 10000; no later pages are
        // fetched.
        map.put("pageIndex", "1");
        map.put("pageSize", "10000");
        APIRetrofit.getAPIService().getShop(RXRequest.getParams(map, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<GetShopListBean>() {
                    @Override
                    public void onNext(GetShopListBean value) {
                        // A null response is dropped without any message, leaving the list empty.
                        if (null == value) return;
                        if (1 == value.getSuccess()) {
                            //添加全部门店
                            value.getData().add(new GetShopListBean.DataBean(0, "全部门店"));
                            // The all-stores entry was added at the end of the data list, which is
                            // what lets onItemClick treat the last position as all stores: with 3
                            // shops the list has 4 entries and position 3 is the all-stores row.
                            ShopListAdapter shopListAdpater = new ShopListAdapter(mContext, value.getData());
                            mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
                            mRecyclerView.setAdapter(shopListAdpater);
                        } else {
                            // Any success value other than 1 shows the server's error message and
                            // attaches no adapter.
                            ToastUtils.showToast(mContext,value.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show the throwable's message through a
                        // different toast helper and leave the list empty.
                        com.blankj.utilcode.utils.ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    private class ShopListAdapter extends CommonAdapter<GetShopListBean.DataBean> implements MultiItemTypeAdapter.OnItemClickListener {
        private List<GetShopListBean.DataBean> mBeanList;

        public ShopListAdapter(Context context, List<GetShopListBean.DataBean> datas) {
            super(context, R.layout.item_shop, datas);
            setOnItemClickListener(this);
            mBeanList = datas;
        }

        @Override
        protected void convert(ViewHolder holder, GetShopListBean.DataBean item, int position) {
            // Every bind call appends its holder, so the list grows with each bind rather than
            // keeping one entry per row.
            mHolderList.add(holder);
            holder.setText(R.id.tv_name, item.getShopName());
        }

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // mBeanList is the same list the adapter displays, so its last index is the appended
            // all-stores entry.
            if (position == mBeanList.size() - 1) {
                //点击全部门店
                for (int i = 0; i < mHolderList.size(); i++) {
                    //将其余item的勾选状态消除
                    mHolderList.get(i).setVisible(R.id.iv_selected, false);
                }
                mAccessStoresinterface.setAllStores();
                dismiss();
            } else {
                //单一门店
                if (((ViewHolder) holder).getView(R.id.iv_selected).getVisibility() == View.VISIBLE) {
                    //如果属于勾选状态，则取消勾选
                    ((ViewHolder) holder).setVisible(R.id.iv_selected, false);
                    // The check mark's current visibility decides the direction: a visible mark is
                    // hidden and reported through setUncheck, a hidden one is shown and reported
                    // through setShopCallback; the dialog closes either way.
                    mAccessStoresinterface.setUncheck(mBeanList.get(position));
                } else {
                    //如果不属于勾选状态，则勾选
                    ((ViewHolder) holder).setVisible(R.id.iv_selected, true);
                    mAccessStoresinterface.setShopCallback(mBeanList.get(position));
                }
                dismiss();
            }
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }

    public interface AccessStoresinterface {
        void setAllStores();

        void setShopCallback(GetShopListBean.DataBean mDataBean);

        void setUncheck(GetShopListBean.DataBean mDataBean);
    }

    //设置接口回调
    public void setAccessStoresinterface(AccessStoresinterface accessStoresinterface) {
        mAccessStoresinterface = accessStoresinterface;
    }
}
