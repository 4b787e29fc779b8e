/*
 * Hosts two pages in a ViewPager, a BindCodeFragment at index 0 and a BindCodeListFragment at
 * index 1, with two radio buttons kept in step with the page. Swiping checks the matching button
 * through the page listener, and tapping a button sets the page. onCreate registers the activity
 * with AppManager and EventBus, and onDestroy undoes both. A sticky EventGroup titled "CodeList"
 * switches to the list page. The BackHandledInterface methods do nothing here.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravino.code.R;
import com.bravino.code.mvp.adpter.ViewPagerFragmentAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.mvp.new_fragment.BindCodeFragment;
import com.bravino.code.mvp.new_fragment.BindCodeListFragment;
import com.bravino.code.util.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人码
 * -->
 * 码列表
 */
public class PersonalViewPagerActivity extends AppCompatActivity implements BackHandledInterface {

    // 头部radioButton
    @BindView(R.id.rbpersoncode)
    RadioButton rbPersonCode;
    @BindView(R.id.rblist)
    RadioButton rbList;
    // viewpager
    @BindView(R.id.code_viewpager)
    ViewPager codeViewPager;

    // 个人码和码列表Fragment列表
    List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Created in onCreate from mFragmentList, so the list's order fixes which fragment sits at
     * which page index.
     */
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    @Override
    protected void onDestroy() {
        // Unregistering mirrors the register in onCreate; without it EventBus would keep
        // delivering to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalcode_viewpager);
        ButterKnife.bind(this);
        // The fragment list must be filled before the adapter is built from it.
        initFragmentList();
        //把每一个activity实例添加进管理器中
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

        // 在EventBus中注册
        EventBus.getDefault().register(this);

        //适配器填充Viewpager
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // The listener is attached before the adapter is set, so page selections made during setup
        // already update the radio buttons.
        codeViewPager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        codeViewPager.setAdapter(mViewPagerFragmentAdapter);
        codeViewPager.setCurrentItem(0);
    }

    private void initFragmentList() {
        BindCodeFragment bindCodeFragment = new BindCodeFragment();
        BindCodeListFragment bindCodeListFragment = new BindCodeListFragment();

        mFragmentList.add(bindCodeFragment);
        mFragmentList.add(bindCodeListFragment);
    }

    /**
     * Only onPageSelected does work; the scroll callbacks are required by the interface and left
     * empty.
     */
    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The indices match the order in initFragmentList: 0 is the personal code page and 1
            // is the list page.
            if (i == 0) {
                rbPersonCode.setChecked(true);
                rbList.setChecked(false);
            }
            if (i == 1) {
                rbPersonCode.setChecked(false);
                rbList.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    //按钮点击时切换当前页
    @OnClick({R.id.img_break, R.id.rblist, R.id.rbpersoncode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back image closes the activity without changing pages.
            case R.id.img_break:
                finish();
                break;
            case R.id.rblist:
                rbList.setChecked(true);
                rbPersonCode.setChecked(false);
                // setCurrentItem also fires onPageSelected when the page changes, which sets the
                // same checks a second time.
                codeViewPager.setCurrentItem(1);
                break;
            case R.id.rbpersoncode:
                rbList.setChecked(false);
                rbPersonCode.setChecked(true);
                codeViewPager.setCurrentItem(0);
                break;
        }
    }


    //回调方法:
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeToList(EventGroup eventGroup) {
        // Sticky, so the last posted EventGroup is delivered on register even if it was posted
        // before this activity existed. Once handled it is removed, so later instances do not get
        // it again. Only the title "CodeList" switches to the list page.
        if (eventGroup.getTitle().equals("CodeList")) {
            EventBus.getDefault().removeStickyEvent(eventGroup);
            rbList.setChecked(true);
            rbPersonCode.setChecked(false);
            codeViewPager.setCurrentItem(1);
        }
    }

    /**
     * Empty override; pointer capture is not used by this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * BackHandledInterface callbacks are implemented empty, so fragments reporting their selection
     * or asking to pop back get no response here.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    @Override
    public void popBackSelectedFragment(BaseFragment selectedFragment) {

    }
}
