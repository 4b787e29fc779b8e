package com.bravino.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.bravino.code.mvp.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The guide (GuideActivity), which nothing in the code starts: two picture pages and a last page
 * whose Start button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void pagesThroughToStartWhichClosesTheGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        StandInServer.tap(guide.findViewById(R.id.btn_start));
        assertTrue(guide.isFinishing());
    }
}
