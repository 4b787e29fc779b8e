/*
 * Shows two fragments in a ViewPager and uses two radio buttons as tabs, keeping the checked
 * button and the visible page matched in both directions. onCreate binds the views, fills the
 * fragment list and then attaches the adapter. Swipes reach the inner page listener, which checks
 * the matching button. Button clicks arrive through onViewClicked and move the pager. The activity
 * adds itself to AppManager on create and removes itself on destroy.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.mvp.adpter.ViewPagerFragmentAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.mvp.new_fragment.GiftManagerViewfragment;
import com.bravino.code.mvp.new_fragment.GiftWriteOffFragment;
import com.bravino.code.util.AppManager;

import java.util.ArrayList;
import java.util.List;

public class GiftViewPageActivity extends AppCompatActivity implements BackHandledInterface {

    ImageView imgBack;
    RadioButton rbgiftManager;
    RadioButton rbgiftWriteoff;
    ViewPager giftViewPager;
    /**
     * List order sets the page indices: index 0 is the manager fragment and index 1 the write-off
     * fragment, and both onPageSelected and onViewClicked hard-code these positions.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;

    /**
     * Set by onPageSelected and consumed once when the scroll state next reaches idle, together
     * with currentItem.
     */
    boolean mIsChanged = false;
    int currentItem = 0;

    /**
     * fragment2 is constructed first but added second; only the add order decides which page each
     * fragment occupies.
     */
    public void initFragmentList() {
        GiftWriteOffFragment fragment2 = new GiftWriteOffFragment();
        GiftManagerViewfragment fragment1 = new GiftManagerViewfragment();
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_viewpager);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(GiftViewPageActivity.this);
        // Must follow setContentView and come before any use of the view fields, which stay null
        // until bound here.
        ButterKnife.bind(this);
        initFragmentList();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // The listener writes to rbgiftManager and rbgiftWriteoff, so it depends on the bind call
        // above having assigned them.
        giftViewPager.addOnPageChangeListener(new ViewPagetOnPagerChangedLisenter());
        giftViewPager.setAdapter(mViewPagerFragmentAdapter);
        // Opens on page 0, the manager fragment, which matches the manager button.
        giftViewPager.setCurrentItem(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Marks a pending change so that onPageScrollStateChanged re-applies this position
            // once scrolling stops.
            mIsChanged = true;
            currentItem = position;
            // Only positions 0 and 1 are handled; any other index leaves both buttons as they
            // were.
            if (position == 0) {
                rbgiftManager.setChecked(true);
                rbgiftWriteoff.setChecked(false);
            }
            if (position == 1) {
                rbgiftManager.setChecked(false);
                rbgiftWriteoff.setChecked(true);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // After a selection, the first idle state sets the pager to the recorded page again
            // and clears the flag, so this happens once per change.
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                mIsChanged = false;
                giftViewPager.setCurrentItem(currentItem);
            }
        }

    }

    @Override
    public void setSelectedFragment(BaseFragment br) {


    }

    @Override
    public void popBackSelectedFragment(BaseFragment br) {

    }

    /**
     * Both buttons are set explicitly on each click, so exactly one stays checked before the pager
     * moves to the matching page.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // img_break is the id bound to imgBack; a click closes the activity.
            case R.id.img_break:

                finish();

                break;
            case R.id.rbgiftManager:
                rbgiftManager.setChecked(true);
                rbgiftWriteoff.setChecked(false);
                giftViewPager.setCurrentItem(0);
                break;
            case R.id.rbgiftWriteoff:
                rbgiftManager.setChecked(false);
                rbgiftWriteoff.setChecked(true);

                giftViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
