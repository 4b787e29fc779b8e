/*
 * Supplies the three pages of a ViewPager guide: two image pages that differ only in their
 * drawable, then a Guide4Fragment page. Each fragment is built on first request and kept in a
 * field, so later calls return the same instance. setPrimaryItem reports each change of the
 * visible page to the listener held in onSetPrimaryItemListener.
 */
package com.bravino.code.mvp.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bravino.code.R;
import com.bravino.code.mvp.fragment.Guide4Fragment;
import com.bravino.code.mvp.fragment.GuideFragment;

public class GuideAdapter extends FragmentPagerAdapter {
    /**
     * Must match the cases in getItem; a larger count would reach the default branch and return
     * null.
     */
    private static final int fragmentCnt = 3;

    private GuideFragment guide1;
    private GuideFragment guide2;
    private Guide4Fragment guide4;

    /**
     * Starts at -1, a position no page has, so the first page shown always counts as a change.
     */
    private int primaryItem = -1;
    private String mPayMoney;

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPayMoney(String mPayMoney) {
        this.mPayMoney = mPayMoney;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (guide1 == null) {
                    guide1 = new GuideFragment();
                    guide1.setDrawable(R.drawable.guide1);
                }
                return guide1;
            case 1:
                if (guide2 == null) {
                    guide2 = new GuideFragment();
                    guide2.setDrawable(R.drawable.guide2);
                }
                return guide2;
            case 2:
                if (guide4 == null) {
                    guide4 = new Guide4Fragment();
                }
                return guide4;
            default:
                return null;
        }
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Fires the listener only when the page actually changes, e.g. 0 then 0 again reports
        // once, and skips a null fragment.
        if (primaryItem != position) {
            primaryItem = position;
            if (onSetPrimaryItemListener != null) {
                Fragment fragment = (Fragment) object;
                if (fragment != null) {
                    onSetPrimaryItemListener.onSetPrimaryItem(position, fragment);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return fragmentCnt;
    }

    private OnSetPrimaryItemListener onSetPrimaryItemListener;

    public interface OnSetPrimaryItemListener {
        public void onSetPrimaryItem(int i, Fragment fragment);
    }
}
