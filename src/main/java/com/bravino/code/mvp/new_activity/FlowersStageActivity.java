/*
 * Shows an information page for instalment payments and lets a merchant turn the feature on or
 * off. initDatas reads the persisted "isopenhb" flag from Hawk, fills a two-column list with four
 * fixed benefit entries and styles the button from that flag. A button tap re-reads the flag and
 * checks the "siteusertype" value. It then either sends an open request or shows a confirmation
 * dialog whose OK button sends a close request. openHb's success callback updates the button,
 * stores the new flag and posts a refresh event. The RxJava subscriptions are collected in one
 * CompositeDisposable that is cleared on destroy.
 */
package com.bravino.code.mvp.new_activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.OpenHBEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_adapter.HomeFlowersAdapter;
import com.bravino.code.mvp.new_entity.HomeFlowersEntity;
import com.bravino.code.util.CustomGridLayoutManager;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类别：分期买单
 */
public class FlowersStageActivity extends ToolbarBaseActivity {
    public static final String TAG = "FlowersStageActivity";
    TextView tvTitle;
    TextView tvStageDetails;
    RecyclerView rlvFlowersStage;
    Button btnOpenNow;
    private List<HomeFlowersEntity> entityList;
    private HomeFlowersAdapter flowersAdapter;
    private Dialog dialog;
    /**
     * Mirrors the Hawk key "isopenhb": 0 means the feature is off, and any other value means it is
     * on.
     */
    private int isOpenhb;
    /**
     * Holds every openHb subscription so onDestroy can cancel pending callbacks before they touch
     * views of a dead activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

	@Override
	protected int contentViewLayoutRes() {
		return R.layout.activity_flowers_stage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs the view fields to be set by the time super.onCreate returns, because initDatas
		// writes to them directly.
		initDatas();
	}

	@Override
	protected void onDestroy() {
		// Clearing before super.onDestroy stops in-flight responses from reaching the button.
		disposables.clear();
		super.onDestroy();
	}

	private void initDatas() {
		// The stored value must be a non-null Integer; a missing key makes the unboxing cast
		// throw.
		isOpenhb = (int) Hawk.get("isopenhb");
		Log.e(TAG, "initDatas: " + isOpenhb);
		entityList = new ArrayList<>();
		tvStageDetails.setText("交易当场顾客即可选择该笔交易金额分期，\n根据选择的期数慢慢还");
		// Two columns, so the four entries below fill two rows.
		rlvFlowersStage.setLayoutManager(new CustomGridLayoutManager(this, 2,
				false));
		String[] titles = { "提升购买力", "提升笔单价", "提升转化率", "提升销售额" };
		String[] tips = { "赋予客户额外的消费能力", "带来单次的销售额提升", "有效降低消费者心理门槛",
				"帮助商家提升销售额" };
		int[] titlePics = { R.drawable.ic_item_stage_1,
				R.drawable.ic_item_stage_2, R.drawable.ic_item_stage_3,
				R.drawable.ic_item_stage_4 };

		// The three arrays are read at the same index, so they must stay the same length. For
		// example, i = 2 pairs the third title, the third tip and ic_item_stage_3.
		for (int i = 0; i < titles.length; i++) {
			HomeFlowersEntity entity = new HomeFlowersEntity();
			entity.setTitle(titles[i]);
			entity.setDetail(tips[i]);
			entity.setTitle_pic(titlePics[i]);
			entityList.add(entity);
		}
		flowersAdapter = new HomeFlowersAdapter(this, entityList);
		rlvFlowersStage.setAdapter(flowersAdapter);
		// 0 gives the blue "open" button; any other value gives the red "close" button, matching
		// the two branches in openHb.
		if (isOpenhb == 0) {
			btnOpenNow.setText("马上开启");
			btnOpenNow.setBackground(getResources().getDrawable(R.drawable.btn_shape_blue));
		} else {
			btnOpenNow.setText("狠心关闭");
			btnOpenNow.setBackground(getResources().getDrawable(R.drawable.btn_shape_red));
		}
	}

	@Override
	protected void initToolbar() {
		super.initToolbar();
		tvTitle.setText(getString(R.string.text_flowers_stage));
	}

	public void onViewClicked() {
		// Read again from Hawk rather than trusting the field, so a value stored since initDatas
		// is taken into account.
		isOpenhb = (int) Hawk.get("isopenhb");
		Log.e(TAG, "onViewClicked: " + isOpenhb);
		// Only a site user type of "3" may toggle the feature; every other type just gets a toast
		// and no request is sent.
		if (!Hawk.get("siteusertype").equals("3")) {
			ToastUtils.showShortToast("请联系您的服务商帮你开启!");
		} else {
			if (isOpenhb == 0) {
				openHb("1");
			} else {
				closeFlowersDialog();
			}
		}
	}

	private void closeFlowersDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.close_flowers_dialog, null);
		// dialog样式
		dialog = new Dialog(this);
		// A transparent background lets the inflated layout supply its own shape.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Set after show() so the window exists. This stretches the dialog to the full display
		// width.
		params.width = display.getWidth();
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setContentView(view);

		Button btnCancle = (Button) view.findViewById(R.id.btn_cancle_flowers);
		Button btnOk = (Button) view.findViewById(R.id.btn_ok_flowers);

		// 取消
		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The request runs on its own subscription, so dismissing the dialog right after
				// does not cancel it.
				openHb("0");
				dialog.dismiss();
			}
		});
	}

	/**
	 * is: "1" opens, "0" closes. The new UI state comes from this argument.
	 */
	private void openHb(final String is) {
		Map<String, String> map = new HashMap<>();
		map.put("open", is);

		disposables.add(APIRetrofit.getAPIService().getOpenHb(RXRequest.getParams(map, this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<OpenHBEntity>() {
					@Override
					public void accept(@NonNull OpenHBEntity entity)
							throws Exception {
						// When Tools.isAvailable reports true for the response, nothing is changed
						// and no message is shown.
						if (Tools.isAvailable(entity)) {
							return;
						}
						// -1001 is the only code handled as a failure here; any other code reaches
						// the state update below.
						if (entity.getSuccess() == -1001) {
							ToastUtils.showShortToast(entity.getErrMsg());
							return;
						}

						// The requested action decides the outcome. "1" stores 1 (red close
						// button) and anything else stores 0 (blue open button).
						if ("1".equals(is)) {
							btnOpenNow.setText("狠心关闭");
							btnOpenNow.setBackground(getResources().getDrawable(R.drawable.btn_shape_red));
							// The "Refresh" EventGroup lets other EventBus subscribers reload
							// after the change.
							EventBus.getDefault().post(new EventGroup("花呗分期开通成功", "Refresh"));
							ToastUtils.showShortToast("花呗分期开通成功");
							// Persisting the flag keeps the next onViewClicked read in step with
							// the button just drawn.
							Hawk.put("isopenhb", 1);
						} else {
							btnOpenNow.setText("马上开启");
							btnOpenNow.setBackground(getResources().getDrawable(R.drawable.btn_shape_blue));
							EventBus.getDefault().post(new EventGroup("花呗分期关闭成功", "Refresh"));
							ToastUtils.showShortToast("花呗分期关闭成功！");
							Hawk.put("isopenhb", 0);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(@NonNull Throwable throwable)
							throws Exception {
						// On a network error the button and the stored flag stay as they were, so
						// the user can simply tap again.
						Log.e(TAG, "openHb: ", throwable);
						ToastUtils.showShortToast("网络异常，请稍后重试");
					}
				}));
	}
}
