/*
 * Shows a paged list of order records that can be filtered by shop, cashier, state, pay type and
 * date range. All filters live in fields, and every request passes the whole set to the presenter.
 * initData sets up the list and locks filters according to the stored user type. It can also take
 * its filters from the launching intent, then asks for page 1. Pull-to-refresh, picker results,
 * and a sticky EventGroup all reload page 1; load-more asks for the next page. onGetOrderRecord
 * either replaces or appends the rows, and it sets the hasMore and finish flags that gate
 * load-more.
 */
package com.bravino.code.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.mvp.activity.ContentActivity;
import com.bravino.code.mvp.activity.OrderInquire;
import com.bravino.code.mvp.activity.ParamSelecterActivity;
import com.bravino.code.mvp.adpter.TestCouponsListRecyclerViewAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.presenter.OrderRecordPresenter;
import com.bravino.code.mvp.view.IOrderRecordView;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.GridDivider;
import com.bravino.code.view.CustomGreyRefreshHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRecordFragment extends BaseFragment<IOrderRecordView, OrderRecordPresenter>
				implements IOrderRecordView{
	public static final String TAG = "OrderRecordFragment";

	/**
	 * Arguments are an empty Bundle; no filter is passed this way, only through the host intent
	 * read in initData.
	 */
	public static OrderRecordFragment newInstance(){
		Bundle args = new Bundle();
		OrderRecordFragment fragment = new OrderRecordFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * These views are filled in by OrderRecordFragment_ViewBinding when onCreateView binds, and
	 * set back to null on onDestroyView, so they must stay non-private and must not be touched
	 * after the view is gone.
	 */
	ImageView btnBack;
	TextView tvTitle;
	TextView ivOrderRecordCheck;
	RecyclerView rvOrderRecord;
	SmartRefreshLayout mSwipeRefreshOrderRecord;
	LinearLayout allshop;
	LinearLayout allseller;
	LinearLayout allstate;
	TextView shopName;
	TextView sellerName;
	TextView stateName;
	View empty_view;
	ImageView ivShop;
	ImageView ivSellername;

	private TestCouponsListRecyclerViewAdapter adapter;
	/**
	 * One-based page index of the last request. Every reload path sets it back to 1; only
	 * load-more raises it.
	 */
	private int page = 1;
	private boolean hasMore;
	/**
	 * Stays false until the first response arrives and then stays true, so load-more does nothing
	 * before any data has loaded.
	 */
	private boolean finish;
	/**
	 * "0" is the value sent when no shop, cashier or state is chosen; a shop change resets
	 * sellerid to "0" as well.
	 */
	private String shopid = "0";
	private String sellerid = "0";
	private String stateid = "0";
	private String mstatename;
	private String begintime = "1900-2-2 00:00:00";
	/**
	 * Computed once, when the fragment instance is created, not on each request.
	 */
	private String endtime = DayWeekMoonTImeUtil.getTodayEndTime();
	/**
	 * Set true in initData before the first request, possibly replaced by the "firstin" extra, and
	 * set false after any response, so only the first request can carry true.
	 */
	private Boolean firstin = false;
	Unbinder unbinder;
	/**
	 * Created once and reused for every picker launch, so extras pile up: after the cashier
	 * picker, the "shopid" extra is still on the intent when the state picker starts.
	 */
	private Intent intent;
	private OrderRecordPresenter orderRecordPresenter;
	private String userType;
	private String mshopname;
	private String msellername;
	/**
	 * The first back press runs the exit animation and returns true; any later press returns
	 * false.
	 */
	private boolean hadIntercept;
	private String mPayType = "0";
	private TextView tvEmpty;

	@Override
	public int getRootViewId() {
		return R.layout.fragment_order_record;
	}

	@Override
	public void initUI() {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initData calls userType.equals, so this stored value has to be in place before initData
		// runs.
		userType = Hawk.get("siteusertype");

		// Because getRefresh is a sticky subscriber, a matching EventGroup posted earlier is
		// delivered right here at registration.
		EventBus.getDefault().register(this);

		if (mSwipeRefreshOrderRecord != null) {
			mSwipeRefreshOrderRecord.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					// The refresh spinner is closed at once instead of waiting for the response,
					// and the request always asks for page 1.
					page = 1;
					refreshlayout.finishRefresh();
					getPresenter().getOrderRecord(context, 1, shopid, sellerid, stateid, firstin, begintime, endtime, mPayType);
				}
			});
		}
	}
	@Override
	public boolean onBackPressed() {
		if (hadIntercept) return false;
		finishAndAnimExit();
		hadIntercept = true;
		return true;
	}

	@Override
	public void initData() {
		tvEmpty = (TextView) empty_view.findViewById(R.id.tv_empty);
		Log.e(TAG, "initData: "+userType);
		//根据用户类型限制门店、收银员筛选
		if (userType.equals("1")){
			shopName.setText((CharSequence) Hawk.get("shopname"));
			sellerName.setText((CharSequence) Hawk.get("siteusername"));
			mstatename = "全部状态";
			ivShop.setVisibility(View.GONE);
			ivSellername.setVisibility(View.GONE);
			allshop.setEnabled(false);
			allseller.setEnabled(false);
		}else if (userType.equals("2")){
			shopName.setText((CharSequence) Hawk.get("shopname"));
			Log.e(TAG, "initData: "+mshopname);
			msellername = "全部收银员";
			mstatename = "全部状态";
			allshop.setEnabled(false);
			ivShop.setVisibility(View.GONE);
		}else if (userType.equals("4")){
			shopName.setText((CharSequence) Hawk.get("shopname"));
			mstatename = "全部状态";
			ivShop.setVisibility(View.GONE);
			allshop.setEnabled(false);
		}else{
			mshopname = "全部门店";
			msellername = "全部收银员";
			mstatename = "全部状态";
		}

		if (tvTitle != null){
			tvTitle.setText(getResources().getString(R.string.text_dingdan_record));
		}

		adapter = new TestCouponsListRecyclerViewAdapter(getActivity());
		rvOrderRecord.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		rvOrderRecord.setLayoutManager(layoutManager);

		final GridDivider itemDecoration = new GridDivider(getActivity(), 3, getResources().getColor(R.color.bg_ios));
		rvOrderRecord.addItemDecoration(itemDecoration);
		final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
		rvOrderRecord.addItemDecoration(headersDecor);
		// Only onChanged is overridden, so sticky headers are recomputed after a full data change
		// but not after range notifications.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				headersDecor.invalidateHeaders();
			}
		});
		final StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(rvOrderRecord, headersDecor);
		touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
			@Override
			public void onHeaderClick(View header, int position, long headerId) {

			}
		});
		rvOrderRecord.addOnItemTouchListener(touchListener);

		// Every branch opens the detail screen; isSuccess is true only when paystate equals the
		// "yifukuan" string resource, and the refunded and all other states both pass false.
		adapter.setOnItemClickListener((itemView, bean) -> {

			boolean isSuccess = false;
			if (TextUtils.equals(bean.getPaystate(), context.getResources().getString(R.string.text_dingdan_detail_paystate_yifukuan))) {
				isSuccess = true;
				toOrderDetailFragment(bean, isSuccess);
			} else if (TextUtils.equals(bean.getPaystate(), context.getResources().getString(R.string.text_dingdan_detail_paystate_yituikuan))) {
				isSuccess = false;
				toOrderDetailFragment(bean, isSuccess);
			} else {
				isSuccess = false;
				toOrderDetailFragment(bean, isSuccess);
			}
		});

		mSwipeRefreshOrderRecord.setRefreshHeader(new CustomGreyRefreshHeader(getContext()));
		mSwipeRefreshOrderRecord.setRefreshFooter(new ClassicsFooter(getContext()));
		// The footer is closed immediately. The next page is requested only after some response
		// has arrived and hasMore is set: with pageCount 3 and page 1, page becomes 2.
		mSwipeRefreshOrderRecord.setOnLoadmoreListener(refreshlayout -> {
			refreshlayout.finishLoadmore();
			if (finish && hasMore) {
				page++;
				getPresenter().getOrderRecord(context, page, shopid, sellerid, stateid, firstin, begintime, endtime, mPayType);
			}
		});

		firstin = true;
		Intent intent = getIntent();
		String homebill = intent.getStringExtra("homebill");
		// With "homebill" present, every filter is replaced from extras. stateid is dereferenced,
		// so that extra must be present too; the state label changes only for "1" or "2".
		if (homebill != null){
			shopid = intent.getStringExtra("shopid");
			sellerid = intent.getStringExtra("sellerid");
			begintime = intent.getStringExtra("begintime");
			endtime = intent.getStringExtra("endtime");
			stateid = intent.getStringExtra("stateid");
			if (stateid.equals("2")){
				stateName.setText("订单退款");
			}
			if (stateid.equals("1")){
				stateName.setText("交易成功");
			}
			mshopname = intent.getStringExtra("shopname");
			Log.e(TAG, "initData:----- "+mshopname);
			msellername = intent.getStringExtra("sellername");
			if(!TextUtils.isEmpty(mshopname)){
				shopName.setText(mshopname);
			}
			if (!TextUtils.isEmpty(msellername)){
				sellerName.setText(msellername);
			}
			firstin = intent.getBooleanExtra("firstin",false);
		}
		// Initial load, always page 1 with whatever filters the steps above left.
		getPresenter().getOrderRecord(context, 1, shopid, sellerid, stateid, firstin, begintime, endtime, mPayType);

	}

	/**
	 * Delivered on the main thread; only a title equal to the refund literal triggers a page-1
	 * reload, and other titles are ignored.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getRefresh(EventGroup event) {
		String title = event.getTitle();
		if (title.equals("退款")) {
			page = 1;
			getPresenter().getOrderRecord(context, 1, shopid, sellerid, stateid, firstin, begintime, endtime, mPayType);
		}
	}

	//跳转至订单详情页
	private void toOrderDetailFragment(OrderGetPosOrderLEntity.DataBean.ListBean bean, boolean isSuccess) {
		// The whole row is passed as a Serializable, along with the success flag and the fragment
		// key that ContentActivity receives.
		Intent intent = new Intent(context, ContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("OrderGetPosOrderLEntity_Detail", bean);
		intent.putExtras(bundle);
		intent.putExtra("is_success_orderdetail", isSuccess);
		intent.putExtra("key_fragment", Constants.ORDER_RECORD_DETAIL_FRAGMENT);
		intent.putExtra("tag", true);
		startActivity(intent);
	}

	@Override
	public OrderRecordPresenter createPresenter() {
		orderRecordPresenter = new OrderRecordPresenter(getApp());
		return orderRecordPresenter;
	}


	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void showProgress() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding happens on the view returned by the base class; the Unbinder is kept for
		// onDestroyView.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbind nulls every bound view and throws if it is run a second time on the same binding.
		unbinder.unbind();
	}

	/**
	 * Called by the debounced click listeners from the binding. Request code 43 opens
	 * OrderInquire, 44 the shop picker, 45 the cashier picker with the current shopid, and 46 the
	 * state picker.
	 */
	public void onViewClicked(View view) {
		if (intent == null) intent = new Intent(getContext(), ParamSelecterActivity.class);
		switch (view.getId()) {
			case R.id.btn_back:
				finishAndAnimExit();
				break;
			case R.id.iv_order_record_check:
				startActivityForResult(new Intent(getContext(), OrderInquire.class), 43);
				break;
			case R.id.rl_all_shop:
				intent.putExtra("type", "shop");
				startActivityForResult(intent, 44);
				break;
			case R.id.rl_all_seller:
				intent.putExtra("type", "seller");
				intent.putExtra("shopid", shopid);
				startActivityForResult(intent, 45);
				break;
			case R.id.rl_all_state:
				intent.putExtra("type", "state");
				startActivityForResult(intent, 46);
				break;
			default:
				break;
		}
	}

	/**
	 * Each request code updates its fields only when data is non-null. The page-1 reload at the
	 * end runs on every result, including cancelled ones and other request codes.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//门店
		if (requestCode == 44) {
			if (data != null) {
				mshopname = data.getStringExtra("shopname");
				shopid = data.getStringExtra("shopid");
				shopName.setText(mshopname);

				//在门店变化后对收银员进行初始化
				msellername = "全部收银员";
				sellerid = "0";
				sellerName.setText("全部收银员");
			}
		}
		//收款员
		if (requestCode == 45) {
			if (data != null) {
				msellername = data.getStringExtra("sellername");
				sellerid = data.getStringExtra("sellerid");
				sellerName.setText(msellername);
			}
		}
		//状态
		if (requestCode == 46) {
			if (data != null) {
				// The pay type is read as an int extra defaulting to 0 and stored as a string;
				// stateid and its label come from the same result.
				int paytype = data.getIntExtra("position", -1);
				if (paytype >= 4) {
					mPayType = String.valueOf(data.getIntExtra("paytype", 0));
				}else {
					mPayType = String.valueOf(data.getIntExtra("paytype", 0));
				}
				stateid = data.getStringExtra("stateid");
				mstatename = data.getStringExtra("statename");
				stateName.setText(mstatename);
			}
		}
		//时间
		if (requestCode == 43) {
			if (data != null) {
				// Here paytype arrives as a string extra, and the date range replaces both time
				// bounds.
				mPayType = data.getStringExtra("paytype");
				begintime = data.getStringExtra("startDate");
				endtime = data.getStringExtra("enddate");
			}
		}

		page = 1;
		getPresenter().getOrderRecord(context, 1, shopid, sellerid, stateid, firstin, begintime, endtime, mPayType);

	}

	@Override
	public void onGetOrderRecord(OrderGetPosOrderLEntity datas) {
		// With pageCount 3: page 2 gives hasMore true, page 3 gives false.
		if (datas.getPageCount() > page) {
			hasMore = true;
		} else {
			hasMore = false;
		}

		// Page 1 replaces the adapter data, even when empty, and switches between the list and the
		// empty view. Later pages append through loardDatas without touching visibility.
		if (page == 1) {
			if (datas.getData().size() > 0) {
				rvOrderRecord.setVisibility(View.VISIBLE);
				empty_view.setVisibility(View.GONE);
				adapter.setDatas(hasMore, datas);
			} else {
				rvOrderRecord.setVisibility(View.GONE);
				empty_view.setVisibility(View.VISIBLE);
				tvEmpty.setText("暂无相关记录");
				adapter.setDatas(hasMore, datas);
			}
		} else {
			adapter.loardDatas(hasMore, datas);
		}
		// Every response clears firstin and opens load-more.
		firstin = false;
		finish = true;
	}

	/**
	 * context must be an Activity, since it is cast to apply the exit transition.
	 */
	private void finishAndAnimExit(){
		finish();
		((Activity) context).overridePendingTransition(R.anim.anim_exit,R.anim.from_left_toright);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistration is in onDestroy, not onDestroyView, so events can still arrive while the
		// views are unbound.
		EventBus.getDefault().unregister(this);
	}
}
