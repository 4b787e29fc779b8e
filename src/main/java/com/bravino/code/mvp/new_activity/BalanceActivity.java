/*
 * Shows the bank card list returned by the server in a vertical RecyclerView. onCreate inflates
 * the layout, binds views through ButterKnife, builds the adapter over the shared mData list,
 * registers with AppManager and starts the request. The response replaces the contents of mData
 * and refreshes the adapter on the main thread. onDestroy disposes the pending request and
 * unregisters the activity.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_adapter.BankCardAdapter;
import com.bravino.code.mvp.new_entity.BankCardEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.SpaceItemmDecoration;
import com.bravino.code.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceActivity extends AppCompatActivity {


    ImageView img_break;
    RecyclerView recyclerView;
    BankCardAdapter bankCardAdapter;

    /**
     * The adapter receives this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<BankCardEntity.DataBean> mData = new ArrayList<>();
    View empty_view;
    private Disposable bankCardDisposable;

    /**
     * Wired by the binding class to the back image; any other id falls through without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                BalanceActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Binding must come before initUI because recyclerView and empty_view are set only by the
        // binding.
        ButterKnife.bind(this);

        initUI();
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        getBankCardList();//获取银行卡列表
    }

    public void initUI(){
        bankCardAdapter = new BankCardAdapter(mData,this);
        //首先将需要的改变的返回数据 在adapter里面前台展示
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a SpaceItemmDecoration built with 20 as the gap between cards.
        recyclerView.addItemDecoration(new SpaceItemmDecoration(20));
        recyclerView.setAdapter(bankCardAdapter);
    }

    // 获取银行卡列表
    public void getBankCardList() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Network work runs on the io scheduler and callbacks run on the main thread because they
        // touch views and the adapter; the Disposable is kept so onDestroy can cancel it.
        bankCardDisposable = APIRetrofit.getAPIService().getBankCardList(RXRequest.getParams(paramsMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            if (entity.getSuccess() == 1) {
                                // An empty list only reveals the empty view; mData and the adapter
                                // keep their previous contents.
                                if(entity.getData().size()==0){
                                    empty_view.setVisibility(View.VISIBLE);
                                }else {
                                    // Old rows are removed first, so a repeated request does not
                                    // duplicate cards.
                                    if (mData.size() != 0) {
                                        mData.clear();
                                    }
                                    mData.addAll(entity.getData());
                                    // One blank DataBean is appended after the real cards, so a
                                    // response of 3 cards gives the adapter 4 rows with the blank
                                    // one last.
                                    mData.add(new BankCardEntity.DataBean());
                                    bankCardAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // Any success value other than 1 shows the server's message;
                                // appending an empty string turns a null message into the text
                                // null instead of failing.
                                ToastUtils.showToast(this, entity.getErrMsg() + "");
                            }

                        }
                        , throwable -> {
                            // Any network or parsing failure is shown as the empty state, with no
                            // message.
                            empty_view.setVisibility(View.VISIBLE);
                        }
                );
    }

    /**
     * Activity销毁时被调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null only if getBankCardList never assigned it; disposing stops the
        // callbacks from reaching views of a destroyed activity.
        if (bankCardDisposable != null) {
            bankCardDisposable.dispose();
        }
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

}
