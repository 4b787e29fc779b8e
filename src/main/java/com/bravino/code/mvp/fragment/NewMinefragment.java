/*
 * Builds the account screen for a signed-in user: a header with avatar, name and phone, a panel of
 * store and member counts, and a three-column grid of menu entries. The user type stored in Hawk
 * under "siteusertype" and the flag stored under "IS_OPEN" decide which entries the grid shows.
 * adapterItemClick maps each grid position back to an activity using the same orderings, so the
 * two must change together. initUI builds the grid and initData fills the header, and both start
 * getMyInfo, whose response switches the count panels by user type. onResume refreshes the avatar
 * and starts a background fetch that rewrites IS_OPEN for later grid builds.
 */
package com.bravino.code.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.dialog.ActivePosterDialog;
import com.bravino.code.entity.GetMyInfoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.activity.PersonalCodeActivity;
import com.bravino.code.mvp.activity.QianyueInfoActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BaseObserver;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.new_activity.CashierManagerActivity;
import com.bravino.code.mvp.new_activity.GroupManageActivity;
import com.bravino.code.mvp.new_activity.PersonalActivity;
import com.bravino.code.mvp.new_activity.PersonalViewPagerActivity;
import com.bravino.code.mvp.new_activity.SettingActivity;
import com.bravino.code.mvp.new_activity.StoreManageActivity;
import com.bravino.code.mvp.new_adapter.MineAdapter;
import com.bravino.code.mvp.new_entity.BaseBean;
import com.bravino.code.mvp.new_entity.MineEntity;
import com.bravino.code.util.PeixiDividerGridItemDecoration;
import com.bravino.code.util.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewMinefragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    public static final String TAG = "NewMinefragment";
    @BindView(R.id.iv_default_head)
    CircleImageView ivDefaultHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_store_total)
    TextView tvStoreTotal;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.rlv_mine)
    RecyclerView rlvMine;
    @BindView(R.id.rl_store_total)
    RelativeLayout rlStoreTotal;
    @BindView(R.id.rl_member_total)
    RelativeLayout rlMemberTotal;
    @BindView(R.id.tv_store_single_text)
    TextView tvStoreSingleText;
    @BindView(R.id.tv_store_single)
    TextView tvStoreSingle;
    @BindView(R.id.ll_single)
    LinearLayout llSingle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rl_personal)
    RelativeLayout rl_personal;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every view field above.
     */
    Unbinder unbinder;

    /**
     * Last profile data from getMyInfo; null until a response passes the check in getMyInfo.
     */
    private GetMyInfoEntity.DataBean dataBeans;
    /**
     * User type read from Hawk in initUI; grid contents, click routes, the name suffix and the
     * count panels all branch on it, and the type.equals calls require it to be non-null.
     */
    private String type;
    /**
     * Grid entries in display order; an entry's index is the position adapterItemClick receives.
     */
    private List<MineEntity> entityList;
    private int userId;
    /**
     * Data returned by getGuidQRCode when its success flag is 1; stays null if the request fails
     * or reports another value.
     */
    private String imgUrl;
    private ActivePosterDialog mActivePosterDialog;

    /**
     * Returns a new instance with an empty arguments Bundle; this class reads no arguments from
     * it.
     */
    public static NewMinefragment getInstance() {
        Bundle bundle = new Bundle();
        NewMinefragment fragment = new NewMinefragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_new_minefragment1;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView; afterwards the bound view fields are null, and
        // a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initUI() {
        getMyInfo();
        // Assigning to an int unboxes the stored value, so "siteuserid" must be present in Hawk.
        userId = Hawk.get("siteuserid");
        entityList = new ArrayList<>();
        // Three columns: the seven entries of type "3" fill rows of 3, 3 and 1, and each two- or
        // four-entry list fills one or two rows.
        rlvMine.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvMine.addItemDecoration(new PeixiDividerGridItemDecoration(getContext(), 0, 1, R.color.line_bg1));
        rlvMine.addItemDecoration(new PeixiDividerGridItemDecoration(getContext(), 1, 1, R.color.line_bg1));
        type = (String) Hawk.get("siteusertype");
        // The null test comes first so the cast never unboxes a missing value; an absent or 0 flag
        // reduces the grid to the single settings entry whatever the type.
        if (Hawk.get("IS_OPEN") == null || (int) Hawk.get("IS_OPEN") == 0) {
            String[] mine_title = {"设置"};
            int[] mine_pic = {R.drawable.ic_setting};
            for (int i = 0; i < mine_title.length; i++) {
                MineEntity mineEntity = new MineEntity();
                mineEntity.setMine_title(mine_title[i]);
                mineEntity.setMine_pic(mine_pic[i]);
                entityList.add(mineEntity);
            }
        } else {
            // 财务
            if (type.equals("3")) {
                // Titles and icons are parallel arrays paired by index, and their order is the
                // position order adapterItemClick routes on; for example, index 3 is routed to
                // MeCommentActivity.
                String[] mine_title = {"门店管理", "小组管理", "员工管理", "结算记录", "收款码", "签约状态", "设置"};
                int[] mine_pic = {R.drawable.ic_store, R.drawable.ic_group, R.drawable.ic_cashier,
                        R.drawable.ic_balance_record, R.drawable.ic_receipt_code, R.drawable.ic_sign_state,
                        R.drawable.ic_setting};
                for (int i = 0; i < mine_title.length; i++) {
                    MineEntity mineEntity = new MineEntity();
                    mineEntity.setMine_title(mine_title[i]);
                    mineEntity.setMine_pic(mine_pic[i]);
                    entityList.add(mineEntity);
                }
            } else {
                // 店长
                if (type.equals("2")) {
                    String[] mine_title = {"小组管理", "员工管理", "收款码", "设置"};
                    int[] mine_pic = {R.drawable.ic_group, R.drawable.ic_cashier, R.drawable.ic_receipt_code,
                            R.drawable.ic_setting};
                    for (int i = 0; i < mine_title.length; i++) {
                        MineEntity mineEntity = new MineEntity();
                        mineEntity.setMine_title(mine_title[i]);
                        mineEntity.setMine_pic(mine_pic[i]);
                        entityList.add(mineEntity);
                    }
                } else {
                    // 组长
                    if (type.equals("4")) {
                        // Type "4" and every other type in the else branch get the same two
                        // entries, receipt code then settings, so positions 0 and 1 mean the same
                        // for all of them.
                        String[] mine_title = {"收款码", "设置"};
                        int[] mine_pic = {R.drawable.ic_receipt_code, R.drawable.ic_setting};
                        for (int i = 0; i < mine_title.length; i++) {
                            MineEntity mineEntity = new MineEntity();
                            mineEntity.setMine_title(mine_title[i]);
                            mineEntity.setMine_pic(mine_pic[i]);
                            entityList.add(mineEntity);
                        }
                    } else {
                        // 收银员及其他
                        String[] mine_title = {"收款码", "设置"};
                        int[] mine_pic = {R.drawable.ic_receipt_code, R.drawable.ic_setting};
                        for (int i = 0; i < mine_title.length; i++) {
                            MineEntity mineEntity = new MineEntity();
                            mineEntity.setMine_title(mine_title[i]);
                            mineEntity.setMine_pic(mine_pic[i]);
                            entityList.add(mineEntity);
                        }
                    }
                }
            }
        }
        // The adapter gets the list built above; the click listener is attached afterwards and
        // routes by position and type.
        MineAdapter mineAdapter = new MineAdapter(R.layout.include_mine_1, entityList);
        rlvMine.setAdapter(mineAdapter);
        adapterItemClick(mineAdapter);
    }

    @Override
    public void initData() {
        getGuidQRCode();
        // getMyInfo also ran from initUI, so the count panels show whichever response is handled
        // last.
        getMyInfo();
        tvUserPhone.setText((CharSequence) Hawk.get("siteuserphone"));
        headImgIsExist();
        // Relies on type having been set by initUI; the "X".equals(type) form still tolerates a
        // null type by falling through to the plain name.
        if ("3".equals(type)) {
            // Example: type "2" with stored name X shows "X[店长]"; the suffixes match the role
            // comments in initUI.
            tvNickName.setText(Hawk.get("siteusername") + "[财务]");
        } else if ("2".equals(type)) {
            tvNickName.setText(Hawk.get("siteusername") + "[店长]");
        } else if ("4".equals(type)) {
            tvNickName.setText(Hawk.get("siteusername") + "[组长]");
        } else if ("1".equals(type)) {
            tvNickName.setText(Hawk.get("siteusername") + "[收银员]");
        } else {
            tvNickName.setText((CharSequence) Hawk.get("siteusername"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads HeadImg on every resume, so a value stored while the fragment was hidden is
        // shown.
        headImgIsExist();
        // The fetched flag is written to Hawk asynchronously; the grid reflects it only when
        // initUI runs again.
        getOpenState();
    }

    /**
     * 获取二维码地址
     */
    public void getGuidQRCode() {
        HashMap<String, String> parm = new HashMap<>();
        // Sends an empty parameter map through RXRequest.getParams; the request runs on the io
        // scheduler and the callback on the main thread, so imgUrl is written on the main thread.
        APIRetrofit.getAPIService().getGuidQRCode(RXRequest.getParams(parm, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(getContext()) {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if (bean.getSuccess() == 1) {
                            imgUrl = (String) bean.getData();
                        }
                    }
                });
    }

    private void headImgIsExist() {
        String headImg = Hawk.get("HeadImg");
        // An empty or missing HeadImg falls back to the bundled default avatar.
        if (StringUtils.isEmpty(headImg)) {
            Glide.with(getContext()).load(R.drawable.ic_default_head).into(ivDefaultHead);
        } else {
            Glide.with(getContext()).load(headImg).into(ivDefaultHead);
        }
    }

    private void getMyInfo() {
        HashMap<String, String> parm = new HashMap<>();
        APIRetrofit.getAPIService().getMyInfo(RXRequest.getParams(parm, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The panels change only when Tools.isAvailable returns false for the
                    // response; otherwise the screen is left as it was.
                    if (!Tools.isAvailable(entity)) {
                        dataBeans = entity.getData();
                        String shopCount = String.valueOf(dataBeans.getShopCount());
                        // The member figure comes from the cashier count; both numbers are shown
                        // as plain decimal text, so a shop count of 5 shows as "5".
                        String memberCount = String.valueOf(dataBeans.getCashierCount());
                        // Type "3" sees both the store and the member figures; "2" and "4" see one
                        // panel relabelled as the member total; all other types have both totals
                        // hidden along with llAll.
                        if (type.equals("3")) {
                            tvStoreNum.setText(shopCount);
                            tvMember.setText(memberCount);
                            llAll.setVisibility(View.VISIBLE);
                            llSingle.setVisibility(View.GONE);
                        } else {
                            if (type.equals("2") || type.equals("4")) {
                                llAll.setVisibility(View.GONE);
                                llSingle.setVisibility(View.VISIBLE);
                                tvStoreSingleText.setText("成员总数");
                                tvStoreSingle.setText(memberCount);
                            } else {
                                rlStoreTotal.setVisibility(View.GONE);
                                rlMemberTotal.setVisibility(View.GONE);
                                llAll.setVisibility(View.GONE);
                            }
                        }
                    }

                }, throwable -> {
                });
    }


    private void adapterItemClick(MineAdapter mineAdapter) {
        // Positions match the index order of the lists initUI builds for the same type, and a
        // position with no matching branch does nothing. Example: with type "2", position 2 is the
        // receipt-code entry and opens PersonalCodeActivity.
        mineAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // IS_OPEN is read again at click time; while it is absent or 0, every position opens
            // SettingActivity.
            if (Hawk.get("IS_OPEN") == null || (int) Hawk.get("IS_OPEN") == 0) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            } else {
                if (type.equals("3")) {
                    if (position == 0) {
                        startActivity(new Intent(getContext(), StoreManageActivity.class));
                    }
                    if (position == 1) {
                        startActivity(new Intent(getContext(), GroupManageActivity.class));
                    }
                    if (position == 2) {
                        startActivity(new Intent(getContext(), CashierManagerActivity.class));
                    }
                    if (position == 3) {
                        Intent intent = new Intent(getContext(), MeCommentActivity.class);
                        intent.putExtra("key_fragment", Constants.JIESUANJILU_FRAGMENT);
                        startActivity(intent);
                    }
                    if (position == 4) {
                        startActivity(new Intent(getContext(), PersonalViewPagerActivity.class));
                    }
                    if (position == 5) {
                        startActivity(new Intent(getContext(), QianyueInfoActivity.class));
                    }
                    if (position == 6) {
                        startActivity(new Intent(getContext(), SettingActivity.class));
                    }
                } else {
                    // 店长
                    if (type.equals("2")) {
                        if (position == 0) {
                            startActivity(new Intent(getContext(), GroupManageActivity.class));
                        }
                        if (position == 1) {
                            startActivity(new Intent(getContext(), CashierManagerActivity.class));
                        }
                        if (position == 2) {
                            startActivity(new Intent(getContext(), PersonalCodeActivity.class));
                        }
                        if (position == 3) {
                            startActivity(new Intent(getContext(), SettingActivity.class));
                        }
                    } else {
                        // 组长
                        if (type.equals("4")) {
                            if (position == 0) {
                                startActivity(new Intent(getContext(), PersonalCodeActivity.class));
                            } else if (position == 1) {
                                startActivity(new Intent(getContext(), SettingActivity.class));
                            }

                        } else {
                            // 收银员
                            if (type.equals("1")) {
                                if (position == 0) {
                                    startActivity(new Intent(getContext(), PersonalCodeActivity.class));
                                } else if (position == 1) {
                                    startActivity(new Intent(getContext(), SettingActivity.class));
                                }
                            } else {
                                // 其他
                                if (position == 0) {
                                    startActivity(new Intent(getContext(), PersonalCodeActivity.class));
                                } else if (position == 1) {
                                    startActivity(new Intent(getContext(), SettingActivity.class));
                                }
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * 获取开放状态并保存到 IS_OPEN
     */
    public void getOpenState() {
        // Runs on a plain background thread rather than the RxJava schedulers used elsewhere; it
        // touches no views, only Hawk.
        new Thread(() -> {
            try {
                // The suffix is an integer from 1 to 100, because (int)(Math.random()*100) yields
                // 0 to 99 and one is added; consecutive requests therefore usually differ in URL.
                String strURL = ServerSetting.address("https://service.example/ios/isopen.html?random=" + ((int) (Math.random() * 100) + 1));
                URL url = new URL(strURL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    conn.setRequestMethod("GET");
                    conn.connect();
                    int code = conn.getResponseCode();
                    // IS_OPEN is written only for status 200 and a body whose JSON has an integer
                    // "isopen". Any other status, or an exception while connecting, reading or
                    // parsing, leaves the stored value unchanged and prints the stack trace.
                    if (code == 200) {
                        try (InputStream in = conn.getInputStream()) {
                            String data = is2String(in);
                            Hawk.put("IS_OPEN", new JSONObject(data).getInt("isopen"));
                        }
                    }
                } finally {
                    // The finally block disconnects whether or not the body was read and parsed.
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Reads up to 1024 bytes per call until read returns -1 and decodes each chunk with the
     * platform default charset; a 2500-byte body might arrive as 1024, 1024 and 452 bytes.
     */
    public String is2String(InputStream is) throws IOException {
        StringBuffer sb = new StringBuffer();
        byte[] b = new byte[1024];
        while (true) {
            int len = is.read(b);
            if (len == -1)
                break;
            sb.append(new String(b, 0, len));
        }
        return sb.toString();
    }

    /**
     * All four header views open PersonalActivity. ll_single opens CashierManagerActivity only for
     * type "2", so type "4", which also sees that panel, gets no navigation from it.
     */
    @OnClick({R.id.iv_default_head, R.id.tv_nick_name, R.id.tv_user_phone, R.id.rl_store_total, R.id.rl_personal,
            R.id.rl_member_total, R.id.ll_single})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_default_head:
            case R.id.rl_personal:
            case R.id.tv_nick_name:
            case R.id.tv_user_phone:
                startActivity(new Intent(getContext(), PersonalActivity.class));
                break;
            case R.id.ll_single:
                if (type.equals("2")) {
                    startActivity(new Intent(getContext(), CashierManagerActivity.class));
                }
                break;
            case R.id.rl_member_total:
                startActivity(new Intent(getContext(), CashierManagerActivity.class));
                break;
            case R.id.rl_store_total:
                startActivity(new Intent(getContext(), StoreManageActivity.class));
                break;
        }
    }

}
