/*
 * Shows the staff of one shop as name-and-mobile rows and passes the tapped person, with the shop
 * id, on to AccessConfigurationActivity. onCreate reads the shop id, registers with AppManager,
 * sets up the list and calls loadStaff once. The reply refills staff and then the adapter on the
 * main thread.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_entity.GetsiteuserlistBean;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:添加配送员. Lists the staff of the shop given by the String extra "shopId"
 * (getsiteuserlist); tapping one opens AccessConfigurationActivity with that person ("DataBean")
 * and the shop, where the duties are set. Kept on AppManager's stack because
 * AccessConfigurationActivity and AccessSuccessfulDialog finish it once the duties are saved.
 */
public class AddDelivererActivity extends AppCompatActivity {

    /**
     * Kept parallel to the adapter: row N of the list shows staff entry N, and the click handler
     * reads entries by that position.
     */
    private final List<GetsiteuserlistBean.DataBean> staff = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_deliverer);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        shopId = getIntent().getStringExtra("shopId");
        ((TextView) findViewById(R.id.tv_title)).setText("添加配送员");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView list = (ListView) findViewById(R.id.lv_staff);
        // The adapter gets its own ArrayList so that clear and add work; an adapter built over a
        // fixed-size list would throw on them.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, AccessConfigurationActivity.class);
            // The receiving screen reads the person back under the key "DataBean". This putExtra
            // compiles only because DataBean is Serializable or Parcelable.
            intent.putExtra("DataBean", staff.get(position));
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        });
        loadStaff();
    }

    private void loadStaff() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        APIRetrofit.getAPIService().getsiteuserlist(RXRequest.getParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // On a reply other than 1 the old rows stay, and + "" turns a null errMsg into
                    // the text "null".
                    if (entity.getSuccess() != 1) {
                        ToastUtils.showToast(this, entity.getErrMsg() + "");
                        return;
                    }
                    staff.clear();
                    // If getData() returns null, addAll throws inside onNext, and RxJava passes
                    // the exception to the error lambda, which toasts its message.
                    staff.addAll(entity.getData());
                    adapter.clear();
                    for (GetsiteuserlistBean.DataBean person : staff) {
                        adapter.add(person.getName() + "  " + person.getMobile());
                    }
                }, error -> ToastUtils.showToast(this, "" + error.getMessage()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so AppManager's stack drops this screen once it is
        // destroyed.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
