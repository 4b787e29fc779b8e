/*
 * Displays a full-width image screen that leads into AddCommodityActivity. onCreate sizes the
 * image to the screen width. onViewClicked either finishes through AppManager or, for nextTv,
 * stores a preference flag and opens AddCommodityActivity with the incoming extras.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ScreenUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddCommodityGuideActivity extends BaseSmallActivity {

    ImageView imgBreak;
    TextView tvTittle;
    AutoRelativeLayout topbarLy;
    TextView descTv;
    ImageView guideIv;
    NestedScrollView scrollView;
    Button nextTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_commodity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = ScreenUtils.getScreenWidth(this);
        // guideIv must already be bound when super.onCreate returns, since it is read right here.
        // Its parent must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) guideIv.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 924 / 750 = 1330 after truncation.
        lp.width = width;
        // keep the guide image at its 750x924 aspect ratio
        lp.height = width * 924 / 750;
        guideIv.setLayoutParams(lp);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                AppManager.getAppManager(this).finishActivity();
                break;
            case R.id.nextTv:
                // Stores true under add_product_desc in the PRODUCT_GUIDE preferences before
                // leaving.
                SPUtils spUtils = new SPUtils("PRODUCT_GUIDE");
                spUtils.putBoolean("add_product_desc",true);

                Intent i = new Intent(mContext, AddCommodityActivity.class);
                Bundle bundle = new Bundle();
                // The three extras are copied from the incoming intent unchanged, so one that is
                // absent arrives in AddCommodityActivity as null.
                bundle.putString("shopId", getIntent().getStringExtra("shopId"));
                bundle.putString("categoryType", getIntent().getStringExtra("categoryType"));
                bundle.putParcelable("categoryBean", getIntent().getParcelableExtra("categoryBean"));
                i.putExtras(bundle);
                startActivity(i);
                // finishActivity is called only after startActivity, so the next screen is already
                // launching.
                AppManager.getAppManager(mContext).finishActivity();
                break;
            default:
                break;
        }
    }
}
