/*
 * Bottom-anchored dialog that fetches the category list as soon as it is built and hands the
 * tapped category to a ChooseCategoryInterface callback. The constructor sets the layout, finds
 * the RecyclerView and calls getShopList, which sends the request with an empty parameter map. On
 * success it builds ShopListAdapter over the returned data and attaches it; on failure it shows
 * the error as a toast. Tapping a row calls the callback with that row's bean and then dismisses
 * the dialog.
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
import com.bravino.code.mvp.new_entity.GetCategorysBean;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.MyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ChooseCategoryDialog extends BaseDialog {

    private RecyclerView mRecyclerView;
    private Context mContext;

    public ChooseCategoryDialog(FragmentActivity context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_access_stores, -1, -2, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        // The RecyclerView has to be found before getShopList, whose response handler attaches the
        // adapter to it.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_content);
        getShopList();
    }


    private void getShopList() {
        HashMap<String, String> map = new HashMap<>();
        // Passes an empty map, so this call adds no filter of its own to the request.
        APIRetrofit.getAPIService().getCategorys(RXRequest.getParams(map, mContext))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<GetCategorysBean>() {
                    @Override
                    public void onNext(GetCategorysBean bean) {
                        if(bean==null)return;
                        // The layout manager and adapter are set only after a successful response,
                        // so until then the list has no adapter and shows no rows.
                        if (bean.getSuccess()==1) {

                            ShopListAdapter shopListAdapter = new ShopListAdapter(mContext, bean.getData());
                            mRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
                            mRecyclerView.setAdapter(shopListAdapter);

                        } else {
                            ToastUtils.showToast(mContext, bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures use the library toast with the exception message, while a
                        // server-side error uses the app's ToastUtils with errMsg.
                        com.blankj.utilcode.utils.ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Has to be set before a row is tapped, because onItemClick calls it without a null check.
     */
    private ChooseCategoryInterface mAccessStoresinterface;

    public interface ChooseCategoryInterface {
        void setShopCallback(GetCategorysBean.DataBean bean);
    }

    public void setChooseCategoryInterface(ChooseCategoryInterface mAccessStoresinterface) {
        this.mAccessStoresinterface = mAccessStoresinterface;
    }


    private class ShopListAdapter extends CommonAdapter<GetCategorysBean.DataBean> implements MultiItemTypeAdapter.OnItemClickListener {

        private List<GetCategorysBean.DataBean> mBeanList;

        public ShopListAdapter(Context context, List<GetCategorysBean.DataBean> beanList) {
            super(context, R.layout.item_shop, beanList);
            // The adapter is its own click listener, so taps reach onItemClick below.
            setOnItemClickListener(this);
            this.mBeanList = beanList;

        }

        @Override
        protected void convert(ViewHolder holder, GetCategorysBean.DataBean result, int position) {
            holder.setText(R.id.tv_name, result.getName());
        }

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            // The position indexes mBeanList, the same list given to the base adapter, so the bean
            // matches the tapped row; the callback runs before dismiss.
            mAccessStoresinterface.setShopCallback(mBeanList.get(position));
            dismiss();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }
    }
}
