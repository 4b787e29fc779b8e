/*
 * Onboarding pager. onCreate adds the activity to CommonData and calls ScreenUtil.movePictureToTop
 * before setting the layout. It then gives the ViewPager a GuideAdapter built on the support
 * fragment manager, and that adapter supplies the pages. The page-change callbacks are empty,
 * onStart only logs the display width, and the pause and resume overrides just call through to the
 * superclass.
 */
package com.bravino.code.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bravino.code.R;
import com.bravino.code.mvp.adpter.GuideAdapter;
import com.bravino.code.util.CommonData;
import com.bravino.code.util.ScreenUtil;

import java.util.List;

public class GuideActivity extends FragmentActivity{
	
	private static final String TAG = "GuideActivity";
    private ViewPager viewPager;
    private LinearLayout llPoint, llStart;
    private List<View> pageview;
    private GuideAdapter adapter;
    private FragmentManager fragmentManger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
		 * 将该Activity加入容器
		 */
		CommonData.addActivity(this);
        ScreenUtil.movePictureToTop(this);
        setContentView(R.layout.guide);
		findView();
        fragmentManger = getSupportFragmentManager();
        // The adapter gets the support fragment manager, so the pages are fragments that it
        // manages.
        adapter = new GuideAdapter(fragmentManger);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) 	{
			}	
			public void onPageScrolled(int arg0, float arg1, int arg2) {	}	
			public void onPageScrollStateChanged(int arg0) {	}
		});
    }

	public void onStart(){
		// The width comes from Display.getWidth in pixels and is used only for the debug log.
		int screenwidth = getWindowManager().getDefaultDisplay().getWidth();
		Log.d(TAG, "screenwidth:"+screenwidth);
		super.onStart();
	}

    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        llPoint = (LinearLayout) findViewById(R.id.ll_point);
    }
    
    public void onPause() {
    	super.onPause();
    }

	public void onResume() {
    	super.onResume();
    }
}
