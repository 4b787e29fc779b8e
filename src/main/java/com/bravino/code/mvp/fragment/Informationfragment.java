/*
 * Shows a screen with an auto-turning image banner and four detail tiles, each with a red dot that
 * stays visible until the current user has opened that tile's screen. Views arrive through a
 * ButterKnife binding in onCreateView; onViewCreated then registers for EventBus events, fills the
 * banner, asks the server for a flag, and sets the texts and dots. Dot state is kept in
 * SharedPreferences under keys built from the user id and a tile suffix; clicks write it and
 * onResume re-reads it. A sticky EventGroup subscriber stores an on/off value in Hawk. On the
 * profit tile, the server flag is posted as a sticky String just before the next screen starts.
 */
package com.bravino.code.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.IsOpenYulibaoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_activity.FlowersStageActivity;
import com.bravino.code.mvp.new_activity.ProfitActivity;
import com.bravino.code.mvp.new_activity.ScanCodeActivity;
import com.bravino.code.util.LocalImageHolderView;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Informationfragment extends Fragment implements ViewPager.OnPageChangeListener, OnItemClickListener {
    public static final String TAG = "Informationfragment";
    ConvenientBanner convenientBanner;
    Unbinder unbinder;
    /**
     * Stays false until the server reply sets it, so a profit tap before the reply arrives posts
     * "false".
     */
    private boolean isOpenYulibao = false;
    /**
     * Read from Hawk in initView and used as the prefix of every seen-flag key, which keeps dot
     * state separate per user.
     */
    private int userId;
    /**
     * Drawable ids for the banner pages, filled by initView and emptied in onDestroy.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();
    TextView tvProfitDetail;
    TextView tvFlashDetail;
    TextView tvFlowersDetail;
    TextView tvScanCodeDetail;
    View redPointCode;
    View redPointFlash;
    View redProfit;
    View redFlowersStage;

    /**
     * Called by the binding's debounced listeners. Each handled case opens a screen and records
     * the tile as seen, e.g. userId 42 writes key "42flowers" = true. An id with no case, such as
     * the flash-purchase area, does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlv_profit:
                // The flag is posted before startActivity so it is already held as a sticky event
                // when the next screen's subscribers register.
                transferValue(String.valueOf(isOpenYulibao));
                startActivity(new Intent(getContext(), ProfitActivity.class));
                SharedPreferencesUtile.saveIsCheck(getContext(), userId + "profit", true);
                break;
            case R.id.rlv_flowers:
                startActivity(new Intent(getContext(), FlowersStageActivity.class));
                SharedPreferencesUtile.saveIsCheck(getContext(), userId + "flowers", true);
                break;
            case R.id.rlv_scan_code:
                startActivity(new Intent(getContext(), ScanCodeActivity.class));
                SharedPreferencesUtile.saveIsCheck(getContext(), userId + "scan_code", true);
                break;
        }
    }

    /**
     * Uses an empty Bundle, so the fragment carries no arguments and all state comes from Hawk,
     * preferences and the server.
     */
    public static Informationfragment getInstance() {
        Bundle bundle = new Bundle();
        Informationfragment mFragment = new Informationfragment();
        mFragment.setArguments(bundle);
        return mFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.informationfragment, container, false);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard matters because onViewCreated runs again whenever the view is recreated, while
        // unregistering happens only in onDestroy; registering twice would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView sets userId before initTvDetail reaches isChecked, which builds
        // its preference keys from it.
        initView();
        initTvDetail();
    }

    private void initTvDetail() {
        tvProfitDetail.setText("面向商家打造的现\n金管理工具");
        tvFlashDetail.setText("随时随地的见物购物");
        tvFlowersDetail.setText("账单分期慢慢还\n3.6.12分月随心");
        tvScanCodeDetail.setText("打造真正意义的智慧餐厅");
        isChecked();

    }

    /**
     * Each dot is hidden when its key is true and shown otherwise, defaulting to shown. With
     * userId 42, "42profit" true hides redProfit, while a missing "42scan_code" leaves
     * redPointCode visible.
     */
    private void isChecked() {
        if (SharedPreferencesUtile.getIsCheck(getContext(), userId + "profit", false)) {
            redProfit.setVisibility(View.INVISIBLE);
        } else {
            redProfit.setVisibility(View.VISIBLE);
        }
        if (SharedPreferencesUtile.getIsCheck(getContext(), userId + "purchase", false)) {
            redPointFlash.setVisibility(View.INVISIBLE);
        } else {
            redPointFlash.setVisibility(View.VISIBLE);
        }
        if (SharedPreferencesUtile.getIsCheck(getContext(), userId + "flowers", false)) {
            redFlowersStage.setVisibility(View.INVISIBLE);
        } else {
            redFlowersStage.setVisibility(View.VISIBLE);
        }
        if (SharedPreferencesUtile.getIsCheck(getContext(), userId + "scan_code", false)) {
            redPointCode.setVisibility(View.INVISIBLE);
        } else {
            redPointCode.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        //查询是否开通利润
        getIsopenProfit();
        // The cast unboxes the stored value, so "siteuserid" must hold an Integer before this
        // fragment's view is created.
        userId = ((int) Hawk.get("siteuserid"));
        localImages.clear();
        // Builds names "ic_test_0" and "ic_test_1" and resolves each to a drawable id by
        // reflection; a name that does not exist adds -1.
        for (int position = 0; position < 2; position++) {
            localImages.add(getResId("ic_test_" + position, R.drawable.class));
        }
        convenientBanner.isTurning();
        // Pages advance automatically every 2500 ms.
        convenientBanner.startTurning(2500);
        // Each page is rendered by a new LocalImageHolderView. The two indicator drawables are the
        // unselected and selected dot, and item clicks go to onItemClick here.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Reads the static int field named variableName from class c, e.g. R.drawable's field for
     * "ic_test_0". Any lookup or access failure is printed and turned into -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // For a static field the object argument to getInt is ignored, so passing the Field
            // itself still reads the class value.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling it twice would throw, so it must stay paired with the
        // single bind in onCreateView.
        unbinder.unbind();

    }

    //接收EventBus传来的数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefresh(EventGroup event) {
        // Being sticky, this also receives the last posted EventGroup as soon as registration
        // happens. Only the two exact titles change "isopenhb" (1 or 0); any other title is
        // ignored.
        if (event.getTitle().equals("花呗分期开通成功")) {
            Hawk.put("isopenhb", 1);
        } else if (event.getTitle().equals("花呗分期关闭成功")) {
            Hawk.put("isopenhb", 0);
        }
    }

    private void getIsopenProfit() {
        HashMap map = new HashMap<>();
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the field write below happens on the UI thread. The error callback is empty, so a failed
        // call leaves isOpenYulibao unchanged.
        APIRetrofit.getAPIService().IsOpenYulibao(RXRequest.getParams(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((IsOpenYulibaoEntity entity) -> {
                    if (Tools.isAvailable(entity)) {
                        return;
                    }
                    // Only a reply with success == 1 updates the flag; any other code keeps the
                    // previous value.
                    if (entity.getSuccess() == 1) {
                        if (entity.isData()) {
                            isOpenYulibao = true;
                            isOpenYulibao = entity.isData();
                        } else {
                            isOpenYulibao = false;
                            isOpenYulibao = false;
                        }
                    }
                }, e -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the banner list so a later onViewCreated on the same instance does not rely on
        // stale entries, though initView also clears it first.
        if (localImages.size() > 0) {
            localImages.clear();
        }
        // Unregistering here, not in onDestroyView, keeps the sticky subscriber active across view
        // recreation for the fragment's whole lifetime.
        EventBus.getDefault().unregister(this);
    }

    private void transferValue(String value) {
        // A sticky post stays held by the bus, replacing any earlier String, so a String
        // subscriber that registers later still receives the latest value.
        EventBus.getDefault().postSticky(value);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Banner item taps reach here but cause no action.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the flags here hides a dot after the user returns from a tile's screen, since
        // onClick saved the flag before leaving.
        isChecked();
    }
}
