/*
 * Hosts two product pages in a ViewPager with a TabLayout: page 0 is the on-shelf list and page 1
 * the off-shelf list. MessageEvents arriving on the EventBus are routed to those pages. Category
 * and product deletions go only to the page currently selected. A new category or a product
 * refresh goes to both pages. The screen listens for events from onCreate until onDestroy.
 */
package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.bravino.code.R;
import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.entity.ProductEntity;
import com.bravino.code.mvp.new_fragment.InFrameFragment;
import com.bravino.code.mvp.new_fragment.UnFrameFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 闪购商品: the on-shelf (InFrameFragment) and off-shelf (UnFrameFragment) pages of the shop whose
 * id the "shopId" extra holds (the pages read it from this intent). The events their dialogs and
 * the product form post reach the page that shows; a new category or a saved product reloads both.
 * Nothing in the app starts this screen: Android starts it with that extra.
 */
public class ShanGouProductActivity extends AppCompatActivity {

    /**
     * These instances are only the first choice. instantiateItem swaps in whatever fragment the
     * FragmentManager really attached, such as one restored after recreation, so events call the
     * fragments that are on screen.
     */
    private InFrameFragment inFrame = new InFrameFragment();
    private UnFrameFragment unFrame = new UnFrameFragment();
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangou_product);
        pager = (ViewPager) findViewById(R.id.vp_shangou);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when its manager has no fragment stored
                // for this position yet.
                return position == 0 ? inFrame : unFrame;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass either finds an existing fragment by its tag or adds the one
                // getItem returns; either way the field now points at the attached fragment.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    inFrame = (InFrameFragment) fragment;
                } else {
                    unFrame = (UnFrameFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager takes the tab labels from these titles.
                return position == 0 ? "已上架" : "已下架";
            }
        });
        ((TabLayout) findViewById(R.id.tb_shangou)).setupWithViewPager(pager);
        // Registration comes after the adapter is set, because onEvent reads pager.getCurrentItem.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode, the handler runs on whichever thread posted the event.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        // With the off-shelf tab selected, getCurrentItem is 1, so a DEL_PRODUCT event reaches
        // unFrame.delProduct.
        boolean onShelf = pager.getCurrentItem() == 0;
        // A switch on a String throws NullPointerException if getMessage is null; any other
        // message falls to default and is ignored.
        switch (event.getMessage()) {
            case "ADD_CATEGORY_SUCCESS":
                // Both pages get updateCategory(-1), whichever tab is showing.
                inFrame.updateCategory(-1);
                unFrame.updateCategory(-1);
                break;
            case "DEL_CATEGORY":
                if (onShelf) {
                    inFrame.delCategory((CategoryBean) event.getO(), "0", event.getType(), event.getPosition());
                } else {
                    unFrame.delCategory((CategoryBean) event.getO(), "0", event.getType(), event.getPosition());
                }
                break;
            case "DEL_PRODUCT":
                if (onShelf) {
                    inFrame.delProduct((ProductEntity) event.getO(), event.getPosition());
                } else {
                    unFrame.delProduct((ProductEntity) event.getO(), event.getPosition());
                }
                break;
            case "REFRESH_PRODUCT":
                inFrame.updateProduct();
                unFrame.updateProduct();
                break;
            default:
                break;
        }
    }
}
