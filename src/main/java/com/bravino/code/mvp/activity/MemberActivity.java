/*
 * A member screen with three tabs in a ViewPager (list, consumption, recharge) and a text field
 * that filters the current tab's rows by phone number. The three setters replace the activity's
 * full copies of each dataset. On every text change the copy for the visible tab is scanned for
 * phones containing the text, and the matches go to that tab's adapter. The ViewPager adapter
 * keeps the fragment fields pointing at the instances actually shown, so the filter reaches the
 * live adapters. The activity registers with AppManager in onCreate and removes itself in
 * onDestroy.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bravino.code.R;
import com.bravino.code.entity.MemberConsumptionAndRechargeEntity;
import com.bravino.code.entity.MemberListEntity;
import com.bravino.code.mvp.fragment.MemberInRechargFragment;
import com.bravino.code.mvp.fragment.MemberListFragment;
import com.bravino.code.mvp.fragment.MemberXiaofeiFragment;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends AppCompatActivity {

    /**
     * Package-private view fields, assigned by MemberActivity_ViewBinding during ButterKnife.bind.
     */
    ImageView mIvBack;
    EditText mEtHuiyuanId;
    ImageView mIvSerch;
    XTabLayout mTabMember;
    ViewPager mVpMember;
    private MyPagerAdapter mMyPagerAdapter;
    private List<Fragment> fragments;
    private MemberListFragment memberListFragment;
    private MemberXiaofeiFragment memberXiaofeiFragment;
    private MemberInRechargFragment memberInRechargFragment;
    /**
     * Unfiltered copies of the three datasets. Filtering only reads them, so clearing the search
     * text brings back every row.
     */
    private List<MemberListEntity.DataBean> allList=new ArrayList<>();
    private List<MemberConsumptionAndRechargeEntity.DataBean> xiaofeilist=new ArrayList<>();
    private List<MemberConsumptionAndRechargeEntity.DataBean> InRechargelist=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Must run before initUI, which uses mVpMember and mTabMember.
        ButterKnife.bind(this);

        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);

        initUI();
        initEvent();
    }

    private void initEvent() {
        mEtHuiyuanId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // Only the tab visible at the time of typing is filtered. Switching tabs does not
                 // re-filter the new tab until the text changes again.
                 int currentItem=mVpMember.getCurrentItem();
                switch (currentItem){
                    case 0:
                        MemberListFragment.MyAdpter myAdpter = memberListFragment.getMyAdpter();
                        // A null adapter means the fragment has not built it yet, and the
                        // keystroke is ignored for that tab.
                        if(myAdpter!=null){
                            List<MemberListEntity.DataBean> list=new ArrayList<>();
                            for (MemberListEntity.DataBean data:allList){
                                // String.contains takes the Editable as a CharSequence, and empty
                                // text matches every row. For example, with "138" typed, phones
                                // "13800001111" and "02113856" both match.
                                if(data.getPhone().contains(editable)){
                                    list.add(data);
                                }
                            }
                            // The adapter gets a fresh list each time, never allList itself.
                            myAdpter.setmList(list);
                        }
                        break;
                    case 1:
                        MemberXiaofeiFragment.MyAdpter xiaofeiAdpter = memberXiaofeiFragment.getMyAdpter();
                        if(xiaofeiAdpter!=null){
                            List<MemberConsumptionAndRechargeEntity.DataBean> list=new ArrayList<>();
                            for (MemberConsumptionAndRechargeEntity.DataBean data:xiaofeilist){
                                if(data.getPhone().contains(editable)){
                                    list.add(data);
                                }
                            }
                            xiaofeiAdpter.setmList(list);
                        }
                        break;
                    case 2:
                        MemberInRechargFragment.MyAdpter rechargAdpter = memberInRechargFragment.getMyAdpter();
                        if(rechargAdpter!=null){
                            List<MemberConsumptionAndRechargeEntity.DataBean> list=new ArrayList<>();
                            for (MemberConsumptionAndRechargeEntity.DataBean data:InRechargelist){
                                if(data.getPhone().contains(editable)){
                                    list.add(data);
                                }
                            }
                            // Logs the full and filtered sizes of the recharge list.
                            LogUtils.e("InRechargelist",InRechargelist.size()+"****"+list.size());
                            rechargAdpter.setmList(list);
                        }
                        break;
                }

            }
        });
    }



    private void initUI() {
        fragments = new ArrayList<>();
        // These instances serve first creation; instantiateItem later swaps in any instances
        // restored by the fragment manager.
        memberListFragment = new MemberListFragment();
        memberXiaofeiFragment = new MemberXiaofeiFragment();
        memberInRechargFragment = new MemberInRechargFragment();
        fragments.add(memberListFragment);
        fragments.add(memberXiaofeiFragment);
        fragments.add(memberInRechargFragment);

        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mVpMember.setAdapter(mMyPagerAdapter);
        // Tabs take their labels from getPageTitle.
        mTabMember.setupWithViewPager(mVpMember);

    }
    /**
     * Clears and then copies the elements, so later changes to the caller's list do not affect
     * filtering. The setXiaoFeiData and setInRechargeData setters below do the same for their
     * lists.
     */
    public void setListData(List<MemberListEntity.DataBean> list){
        allList.clear();
        allList.addAll(list);

    }
    public void setXiaoFeiData(List<MemberConsumptionAndRechargeEntity.DataBean> list){
        xiaofeilist.clear();
        xiaofeilist.addAll(list);

    }
    public void setInRechargeData(List<MemberConsumptionAndRechargeEntity.DataBean> list){
        InRechargelist.clear();
        InRechargelist.addAll(list);

    }


    /**
     * Both iv_back and iv_serch are routed here by the binding, but only iv_back has a case; a
     * search-icon click does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call made in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);

    }
    private void initCurrentFragment() {
    }

    /**
     * Page count comes from titleList, and getItem indexes fragments, so the two lists must keep
     * the same size and order: list, consumption, recharge.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> titleList=new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            titleList.add("会员列表");
            titleList.add("会员消费");
            titleList.add("会员充值");
        }


        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager holds no fragment for this position.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager may hand back a restored instance; keep the
            // fields pointing at the instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Overwrites the list entry too, so getItem and the filter refer to the same instance.
            fragments.set(position, fragment);
            if (fragment instanceof MemberListFragment) {
                memberListFragment = (MemberListFragment) fragment;
            } else if (fragment instanceof MemberXiaofeiFragment) {
                memberXiaofeiFragment = (MemberXiaofeiFragment) fragment;
            } else if (fragment instanceof MemberInRechargFragment) {
                memberInRechargFragment = (MemberInRechargFragment) fragment;
            }
            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

    }

}
