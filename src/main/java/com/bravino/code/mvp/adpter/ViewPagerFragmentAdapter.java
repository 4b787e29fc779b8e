package com.bravino.code.mvp.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravino.code.mvp.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages: page i is the fragment at index i of the list the
 * screen built (GiftViewPageActivity, PersonalViewPagerActivity).
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragmentList;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
