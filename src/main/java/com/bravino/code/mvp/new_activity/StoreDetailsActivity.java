/*
 * Store-details screen filled from a sticky EventBus event carrying a String array. onCreate binds
 * views before registering, so a sticky event delivered during registration finds the views ready.
 * The toolbar gets an edit menu whose item opens EditorNewStoreActivity. The activity unregisters
 * from EventBus in onDestroy.
 */
package com.bravino.code.mvp.new_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailsActivity extends ToolbarBaseActivity {


	TextView tvTitle;
	ImageView ivStorePic;
	TextView tvStoreName;
	TextView tvStorePhone;
	TextView editStoreAddress;
	TextView tvStoreAddressDetails;
	/**
	 * Holds element 5 of the most recently delivered array.
	 */
	private String ID;

	@Override
	protected int contentViewLayoutRes () {
		return R.layout.activity_store_details;
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// Registration comes after bind because the sticky handler runs on the main thread and
		// writes to the bound views.
		EventBus.getDefault().register(this);
		AppManager.getAppManager(getApplicationContext()).addActivity(this);

	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void getStoreDetails ( String[] mStoreDetails ) {
		// Loads the store image cropped to a circle, with the default store drawable as
		// placeholder and error image, and caches it on disk.
		Glide.with(App.getApp())
				.asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())
				.error(R.drawable.ic_default_store)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.ic_default_store))
				.load(mStoreDetails[0])
				.into(ivStorePic).onStart();
		tvStoreName.setText(mStoreDetails[1]);
		tvStorePhone.setText(mStoreDetails[2]);
		tvStoreAddressDetails.setText(mStoreDetails[4]);
		editStoreAddress.setText(mStoreDetails[6] + "  " + mStoreDetails[7] + "  " + mStoreDetails[8]);
		ID = mStoreDetails[5];
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		// Nothing here removes the sticky event, so it is still held by the bus when the next
		// instance registers.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initToolbar () {
		super.initToolbar();
		tvTitle.setText("门店详情");
		// The listener returns true only for the editor item and leaves other items unhandled.
		toolbar.inflateMenu(R.menu.menu_editor);
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick ( MenuItem item ) {
				int id = item.getItemId();
				if (id == R.id.editor) {
					startActivity(new Intent(StoreDetailsActivity.this, EditorNewStoreActivity.class));
					return true;
				}
				return false;
			}
		});
	}

}
