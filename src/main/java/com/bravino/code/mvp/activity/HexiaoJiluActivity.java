/*
 * Shows a nine-tab pager of record lists, one fragment per tab, with tab titles supplied by the
 * inner adapter. onCreate sets the layout, lets ButterKnife fill the view fields, then initUI
 * builds the fragment list and attaches adapter and tab bar. The adapter reads the activity's
 * fragments list by position, so that list and the adapter's titles must keep the same length and
 * order.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bravino.code.R;
import com.bravino.code.mvp.fragment.DaijinFragment;
import com.bravino.code.mvp.fragment.DiYongFragment;
import com.bravino.code.mvp.fragment.LiPinFragment;
import com.bravino.code.mvp.fragment.MenPiaoFragment;
import com.bravino.code.mvp.fragment.TuanGouFragment;
import com.bravino.code.mvp.fragment.YouhuiFragment;
import com.bravino.code.mvp.fragment.ZhekouFragment;
import com.bravino.code.util.AppManager;

import java.util.ArrayList;

public class HexiaoJiluActivity extends AppCompatActivity {

    /**
     * Package-private so HexiaoJiluActivity_ViewBinding in the same package can assign them; null
     * until ButterKnife.bind runs.
     */
    ImageView btnBack;
    TextView tvTitle;
    XTabLayout tbHexiao;
    ViewPager vpHexiao;

    private Mypager mypager;
    private ArrayList<Fragment> fragments;

    public ViewPager getVpHexiao() {
        return vpHexiao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hexiao_jilu);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Must follow setContentView, since the binding looks views up in the decor view.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText("核销记录");

        fragments = new ArrayList<>();
        fragments.add(new YouhuiFragment());
        fragments.add(new DaijinFragment());
        fragments.add(new ZhekouFragment());
        fragments.add(new TuanGouFragment());
        fragments.add(new LiPinFragment());
        fragments.add(new DiYongFragment());
        // The last three tabs reuse one fragment class with arguments 2, 0 and 1, matched by
        // position to the last three titles.
        fragments.add(MenPiaoFragment.newInstance(2));
        fragments.add(MenPiaoFragment.newInstance(0));
        fragments.add(MenPiaoFragment.newInstance(1));

        mypager = new Mypager(getSupportFragmentManager());
        // setupWithViewPager reads the adapter's count and page titles, so the adapter must be set
        // first.
        vpHexiao.setAdapter(mypager);
        tbHexiao.setupWithViewPager(vpHexiao);  //关联ViewPager
        vpHexiao.setOffscreenPageLimit(1);      //预加载一个界面
    }

    class Mypager extends FragmentPagerAdapter {

        ArrayList<String> titles;

        public Mypager(FragmentManager fm) {
            super(fm);
            titles = new ArrayList<String>();
            titles.add("优惠券");
            titles.add("代金券");
            titles.add("折扣券");
            titles.add("团购券");
            titles.add("礼品券");
            titles.add("抵用券");
            titles.add("线下团购券");
            titles.add("门  票");
            titles.add("酒  店");
        }

        @Override
        public int getCount() {
            // Count comes from titles, not fragments; if fragments were shorter, getItem would
            // throw IndexOutOfBoundsException.
            return titles != null ? titles.size() : 0;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Bound to the back button by the binding class; closes the activity.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

}
