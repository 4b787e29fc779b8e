package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.mvp.adpter.ViewPagerFragmentAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.new_fragment.AcReListFragment;
import com.bravino.code.mvp.new_fragment.AcSettingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值活动 (recharge/consumption gift activities) opened from the members tab: a two-page pager,
 * page 0 the activity list and page 1 the activity settings, switched by swiping or by the two
 * radio tabs, in the way GiftViewPageActivity pages the gift screens. The page on screen gets the
 * back key first. ActRemindDialog's CREATE_ACTIVITY event reaches the settings page's setCreate;
 * the "switch" or SWITCH_STATE event a create screen posts on closing shows the list page again,
 * reloaded.
 */
public class AcReViewPagerActivity extends ToolbarBaseActivity {

    private ViewPager vpActivity;
    private RadioButton rbActivityList;
    private RadioButton rbActivitySetting;
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    private AcSettingFragment settingFragment;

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
        EventBus.getDefault().register(this);
    }

    /**
     * Page order matches the tabs: 0 list, 1 settings.
     */
    private void initFragmentList() {
        settingFragment = new AcSettingFragment();
        mFragmentList.add(new AcReListFragment());
        mFragmentList.add(settingFragment);
    }

    /**
     * CREATE_ACTIVITY carries the kind of activity to create; "switch" (SWITCH_STATE from the
     * deposit-free form) follows a create. The list
     * reloads on "up", which keeps its state filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("CREATE_ACTIVITY".equals(event.getMessage())) {
            settingFragment.setCreate(event.getType());
        } else if ("switch".equals(event.getMessage()) || "SWITCH_STATE".equals(event.getMessage())) {
            vpActivity.setCurrentItem(0);
            EventBus.getDefault().post("up");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
