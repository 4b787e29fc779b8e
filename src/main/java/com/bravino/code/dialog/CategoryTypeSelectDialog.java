/*
 * Bottom-anchored list dialog that loads the categories of one shop and category type from the
 * server and reports the chosen one as an EventBus event. getCategoetList records the type and
 * makes the request on an io thread. On the main thread it stores the result in cateGoryList and
 * refreshes CategoryAdapter, which renders that shared list. A tap on a row, or a response entry
 * matching an already chosen category id, posts a MessageEvent named
 * ADD_PRODUCT_OF_CATEGORY_SELECTED_ plus the type, carrying the CategoryBean.
 */
package com.bravino.code.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bravino.code.R;
import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.IResult;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryTypeSelectDialog extends BaseDialog {
    ListView listView;
    private List<CategoryBean> cateGoryList;
    /**
     * Appended to the event name so subscribers can tell selections of different types apart; it
     * stays null until getCategoetList runs.
     */
    private String currentCategoryType;//分类类型
    public CategoryTypeSelectDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_open, -1, -2, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        categoryAdapter = new CategoryAdapter();
        listView.setAdapter(categoryAdapter);
        // onItemClickListener is a field initializer, so it is already set here because
        // initializers run before the constructor body. categoryAdapter has no initializer, so the
        // assignment above is not overwritten.
        listView.setOnItemClickListener(onItemClickListener);
    }
    private AdapterView.OnItemClickListener onItemClickListener = (adapterView, view, i, id) -> {
        dismiss();
        // With type "1" the event is named ADD_PRODUCT_OF_CATEGORY_SELECTED_1, and the row index
        // picks the bean from the same list the adapter shows.
        MessageEvent event_fenlei = new MessageEvent("ADD_PRODUCT_OF_CATEGORY_SELECTED_"+ currentCategoryType);
        event_fenlei.setO(cateGoryList.get(i));
        EventBus.getDefault().post(event_fenlei);
    };
    private CategoryAdapter categoryAdapter;



    public void getCategoetList(String  currentCategoryIndex, String mShopId, String mCategoryId) {
        currentCategoryType = currentCategoryIndex;
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", mShopId);
        map.put("categoryType", currentCategoryIndex);
        // Sends shopId and categoryType; the call runs on an io thread and the result is handled
        // on the main thread, where the adapter may be refreshed.
        APIRetrofit.getAPIService().getCategoetList(RXRequest.getParams(map, getContext()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<IResult>() {
                    @Override
                    public void onNext(IResult result) {
                        if(result==null)return;
                        // A null result is ignored without notice; a success flag other than 1
                        // shows the server's error text instead.
                        if (result.getSuccess() == 1) {
                            cateGoryList = result.getGsonList(CategoryBean.class);
                            categoryAdapter.notifyDataSetChanged();
                            //如果已经选择了这个分类了  把这个分类传回去
                            if (cateGoryList == null)return;
                            // No preselection when the list is null or mCategoryId is empty;
                            // otherwise every entry whose id equals mCategoryId posts its own
                            // event, with no tap needed.
                            if (TextUtils.isEmpty(mCategoryId))return;
                            for (CategoryBean categoryBean : cateGoryList) {
                                if (mCategoryId.equals(categoryBean.getCategoryId())) {
                                    MessageEvent event_fenlei = new MessageEvent("ADD_PRODUCT_OF_CATEGORY_SELECTED_"+currentCategoryType);
                                    event_fenlei.setO(categoryBean);
                                    EventBus.getDefault().post(event_fenlei);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(result.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the exception message as a toast, and
                        // the list keeps what it held.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }
    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows while cateGoryList is null, so the dialog can show before the
            // request returns.
            return cateGoryList == null || cateGoryList.size() == 0 ? 0 : cateGoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return cateGoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is made each time but replaced by the tagged one when a row view is
            // reused, so findViewById runs only when a row is inflated.
            ViewHold viewHold = new ViewHold();
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_gategory_list, null);
                viewHold.mendianName = (TextView) convertView.findViewById(R.id.mendianname);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            //分类的bean
            CategoryBean categoryBean = cateGoryList.get(position);
            viewHold.mendianName.setText(categoryBean.getName());
            return convertView;
        }

        class ViewHold {
            private TextView mendianName;
        }
    }

}
