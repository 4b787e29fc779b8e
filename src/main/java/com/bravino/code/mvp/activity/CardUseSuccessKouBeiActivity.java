package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.new_entity.KouBeiUseEntity;
import com.bravino.code.util.AppManager;

/**
 * Description:口碑券核销成功界面. Shows the Koubei ticket written off, from the Serializable extra
 * kouBeiUseEntity (the useKoubeiQuan answer): item, current and original price, the cashier and the
 * time. "Done" closes the screen. write_off_type is passed like to CardUseSuccessActivity and not
 * shown.
 */
public class CardUseSuccessKouBeiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_use_success_koubei);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        KouBeiUseEntity.DataBean data = ((KouBeiUseEntity) getIntent().getSerializableExtra("kouBeiUseEntity")).getData();
        ((TextView) findViewById(R.id.tv_item_name)).setText(data.getItemName());
        ((TextView) findViewById(R.id.tv_prices)).setText("商品现价：" + data.getCurrentPrice() + "元  商品原价：" + data.getOriginalPrice() + "元");
        ((TextView) findViewById(R.id.tv_cashier)).setText("核销人：" + data.getSiteUserName());
        ((TextView) findViewById(R.id.tv_use_date)).setText("核销时间：" + data.getUseDate());
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
