package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.mvp.adpter.ViewPagerFragmentAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.ToolbarBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值活动 (recharge/consumption gift activities) opened from the members tab: a two-page pager,
 * page 0 the activity list and page 1 the activity settings, switched by swiping or by the two
 * radio tabs, in the way GiftViewPageActivity pages the gift screens. The page on screen gets the
 * back key first.
 */
public class AcReViewPagerActivity extends ToolbarBaseActivity {

    private ViewPager vpActivity;
    private RadioButton rbActivityList;
    private RadioButton rbActivitySetting;
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_ac_re_view_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vpActivity = (ViewPager) findViewById(R.id.vp_activity);
        rbActivityList = (RadioButton) findViewById(R.id.rb_activity_list);
        rbActivitySetting = (RadioButton) findViewById(R.id.rb_activity_setting);
        initFragmentList();
        vpActivity.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        vpActivity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rbActivityList.setChecked(position == 0);
                rbActivitySetting.setChecked(position == 1);
            }
        });
        rbActivityList.setOnClickListener(v -> vpActivity.setCurrentItem(0));
        rbActivitySetting.setOnClickListener(v -> vpActivity.setCurrentItem(1));
        rbActivityList.setChecked(true);
    }

    /**
     * Page order matches the tabs: 0 list, 1 settings. The two pages are
     * new_fragment.AcReListFragment and new_fragment.AcSettingFragment; they are not added in
     * this build because their presenters and views (AcReListPresenter, AcSettingPresenter, ...)
     * are not part of it yet, so the pager stays empty until they are.
     */
    private void initFragmentList() {
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        ((TextView) findViewById(R.id.tv_title)).setText("充值活动");
    }

    @Override
    public void onBackPressed() {
        int current = vpActivity.getCurrentItem();
        if (current >= mFragmentList.size() || !mFragmentList.get(current).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
