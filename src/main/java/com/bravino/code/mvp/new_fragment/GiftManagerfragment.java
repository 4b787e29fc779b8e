/*
 * Shows a paged list of gift entries for one of three list kinds, chosen by the integer passed to
 * newInstance. Every load calls the presenter's getGiftReportList with a page, a sort code taken
 * from the checked toggle and its state, a search text and the list kind. Results come back
 * through netUIGiftList, which appends to mList, the same list the adapter reads. The fields page,
 * searchText and checkedButton hold the current query, and refresh, search, sort and initData set
 * page to 1 and clear mList before requesting. EventBus brings search events in and carries
 * "change" and "addsuccess" strings between screens.
 */
package com.bravino.code.mvp.new_fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bravino.code.R;
import com.bravino.code.mvp.adpter.GiftManageAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.event.EventGroup;
import com.bravino.code.mvp.new_activity.AddGiftActivity;
import com.bravino.code.mvp.new_entity.GiftReportEntity;
import com.bravino.code.mvp.new_entity.GiftReportListEntity;
import com.bravino.code.mvp.presenter.GiftManagerPresenter;
import com.bravino.code.mvp.view.IGiftManagerView;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.view.CommomDialog;
import com.bravino.code.view.CustomWhiteRefreshHeader;
import com.bravino.code.view.LoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftManagerfragment extends BaseFragment<IGiftManagerView, GiftManagerPresenter> implements IGiftManagerView {

    /**
     * Sort toggles. Each carries a boxed Integer view tag as its sort state: 1 until first
     * clicked, then 2 and 3 in turn. Only the clicked toggle's tag changes, and the others keep
     * theirs.
     */
    ToggleButton uploadToggle;
    ToggleButton downloadToggle;
    ToggleButton historyToggle;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shown in place of the recycler when the first page comes back empty or the last row is
     * deleted.
     */
    LinearLayout emptyview;
    /**
     * Holds the ButterKnife binding made in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Page to request next, starting at 1. Load-more increments it before requesting, and onError
     * steps it back when that request fails.
     */
    int page = 1;
    /**
     * The adapter is built over this same list object, so a clear or addAll here needs a
     * notifyDataSetChanged before the screen matches it.
     */
    private List<GiftReportListEntity.DataBean> mList = new ArrayList<>();
    GiftManageAdapter giftManageAdapter;
    SwipeMenuRecyclerView recycler;
    /**
     * Progress dialog. showDialog replaces it each time, and onCompleted closes it.
     */
    LoadingDialog ld;
    /**
     * The toggle clicked last, or null before any sort click. Its view id and tag pick the sort
     * code for refresh and load-more.
     */
    ToggleButton checkedButton;
    @BindView(R.id.add_gift)
    Button addGift;
    /**
     * List kind, read from the arguments in initUI. The request code handles only 1, 2 and 3, and
     * passes the kind as the last argument of every list request.
     */
    private int tag;
    /**
     * Current search text, where empty means no search. Only the sticky search event sets it, and
     * refresh, sort clicks and initData clear it. While it is non-empty, load-more pages through
     * search results instead of sorted ones.
     */
    private String searchText = "";


    /**
     * The kind goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment. initUI reads it back.
     */
    public static GiftManagerfragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        GiftManagerfragment fragment = new GiftManagerfragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes any dialog still showing before opening a new one, so back-to-back showProgress calls
     * leave a single dialog for onCompleted to close.
     */
    public void showDialog() {
        if (ld != null) {
            ld.close();
        }
        ld = new LoadingDialog(getContext(), "加载中");
        ld.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife to the view the base class returns and keeps the unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // 即使刚开始没有订阅，也能在开始订阅时，接收到之前发过的消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(EventGroup eventGroup) {
        // Acts only on events whose title equals the search title and ignores all others. It
        // starts a fresh page-1 query with sort code 0 and the event's info as search text.
        // Concatenating with an empty string turns a null info into the text "null", which then
        // counts as a search. Because the subscription is sticky, the last search event is
        // delivered again on each register in initUI, so a new view reloads that search.
        if (eventGroup.getTitle().equals("搜索")) {
            mList.clear();
            page = 1;
            searchText = "" + eventGroup.getInfo();
            getPresenter().getGiftReportList(getContext(), 1, 0, 0, searchText, tag);
        }
    }

    /**
     * Builds each row's swipe menu. initUI hands it to the recycler.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The right-hand menu gets one delete item, as wide as the avatar_large dimension and
            // as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.avatar_large);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.blight_gray)
                    .setText("删除")
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first, so the row slides back before the confirm dialog opens. Only
            // right-side items act, and the adapter position picks the row that initDialog
            // deletes.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                initDialog(adapterPosition);
            }

        }
    };

    @Override
    public void initUI() {
        // Read before registering with EventBus. A sticky search event can be delivered during
        // register, and its handler passes tag to the presenter. The adapter below also takes tag.
        tag=getArguments().getInt("tag");
        EventBus.getDefault().register(this);
        giftManageAdapter = new GiftManageAdapter(getContext(), mList, tag);
        // Every toggle starts in state 1, meaning not clicked yet. onViewClicked moves a toggle to
        // 2 on its first click.
        uploadToggle.setTag(1);
        downloadToggle.setTag(1);
        historyToggle.setTag(1);
        // 设置菜单创建器。
        recycler.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Set before setAdapter, because RecyclerView refuses to change stable-id mode once the
        // adapter has registered observers.
        giftManageAdapter.setHasStableIds(true);
        recycler.setAdapter(giftManageAdapter);
        // Only PRACTISE clicks act. The download view changes the row's state through the
        // presenter: kind 1 sends 0, kind 2 sends 1, and kind 3 sends nothing. The edit view opens
        // AddGiftActivity with the row and a false "tag" extra, while the add button passes true.
        giftManageAdapter.setOnItemClickListener((view, viewName, pos) -> {
            if (viewName == GiftManageAdapter.ViewName.PRACTISE) {
                switch (view.getId()) {
                    case R.id.tv_download:
                        if (tag == 1)
                            getPresenter().modifyGiftState(getContext(), mList.get(pos).getId(), 0);
                        if (tag == 2)
                            getPresenter().modifyGiftState(getContext(), mList.get(pos).getId(), 1);
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(getContext(), AddGiftActivity.class);
                        intent.putExtra("dataBean", mList.get(pos));
                        intent.putExtra("tag", false);
                        startActivity(intent);
                        break;
                }
            }
        });

        smartRefreshLayout.setRefreshHeader(new CustomWhiteRefreshHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the footer animation at once rather than waiting for the response. It then
                // advances page before requesting it, which is why onError steps page back on
                // failure.
                refreshlayout.finishLoadmore();
                page++;
                // An active search takes priority over sorting. It pages with sort code 0 and the
                // search text, and the toggles are ignored.
                if (!searchText.isEmpty()) {
                    getPresenter().getGiftReportList(getContext(), page, 0, 0, searchText, tag);
                    return;
                }
                // The three kind blocks differ only in the last argument. With no toggle checked,
                // sort code 0 is used. Otherwise the checked toggle's id and state give the code:
                // toggle_jifen_count gives 3 in state 2 and 2 in state 3, toggle_xiaofei gives 5
                // and 4, and toggle_yue gives 1 and 0. A checked toggle's tag is 2 or 3 here,
                // because the click that set checkedButton also moved the tag off 1.
                if (tag == 1) {
                    if (checkedButton == null) {
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
                    } else {
                        // This matches because setTag stored a boxed Integer and equals compares
                        // Integer values. A tag stored as any other type would match neither
                        // branch, and no request would be sent.
                        if (checkedButton.getTag().equals(2)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 1);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 1);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 1);
                                    break;
                            }
                        }
                        if (checkedButton.getTag().equals(3)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 1);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 1);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
                                    break;
                            }
                        }
                    }
                }
                if (tag == 2) {
                    if (checkedButton == null) {
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
                    } else {
                        if (checkedButton.getTag().equals(2)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 2);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 2);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 2);
                                    break;
                            }
                        }
                        if (checkedButton.getTag().equals(3)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 2);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 2);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
                                    break;
                            }
                        }
                    }
                }
                // Kind 3 repeats the same mapping. When a code changes, the copies here, in
                // onRefresh and in toggleTochange must change together, or sorting would differ
                // between the first page and later pages.
                if (tag == 3) {
                    if (checkedButton == null) {
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 3);
                    } else {
                        if (checkedButton.getTag().equals(2)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 3);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 3);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 3);
                                    break;
                            }
                        }
                        if (checkedButton.getTag().equals(3)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 3);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 3);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 3);
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh drops any search and restarts at page 1 with the current sort.
                // It clears mList and redraws first, so stale rows are not shown while the request
                // runs. The sort-code choice below mirrors onLoadmore.
                refreshlayout.finishRefresh();
                page = 1;
                searchText = "";
                mList.clear();
                giftManageAdapter.notifyDataSetChanged();
                if (tag == 1) {
                    if (checkedButton == null) {
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
                    } else {
                        if (checkedButton.getTag().equals(2)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 1);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 1);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 1);
                                    break;
                            }
                        }
                        if (checkedButton.getTag().equals(3)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 1);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 1);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
                                    break;
                            }
                        }
                    }
                }
                if (tag == 2) {
                    if (checkedButton == null) {
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
                    } else {
                        if (checkedButton.getTag().equals(2)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 2);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 2);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 2);
                                    break;
                            }
                        }
                        if (checkedButton.getTag().equals(3)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 2);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 2);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
                                    break;
                            }
                        }
                    }
                }
                if (tag == 3) {
                    if (checkedButton == null) {
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 3);
                    } else {
                        if (checkedButton.getTag().equals(2)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 3);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 3);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 3);
                                    break;
                            }
                        }
                        if (checkedButton.getTag().equals(3)) {
                            switch (checkedButton.getId()) {
                                case R.id.toggle_jifen_count:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 3);
                                    break;
                                case R.id.toggle_xiaofei:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 3);
                                    break;
                                case R.id.toggle_yue:
                                    getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 3);
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // page is reset here. A reload through addSuccess fetches page 1 with sort 0.
        page = 1;
        searchText = "";
        // Clearing before the request matters because netUIGiftList appends on page 1 rather than
        // replacing. Without the clear, a reload would show each row twice.
        if (mList.size() != 0) {
            mList.clear();
        }
        if (tag == 1) {
            getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
        }
        if (tag == 2) {
            getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
        }
        if (tag == 3) {
            getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 3);
        }
    }

    @Override
    public GiftManagerPresenter createPresenter() {
        return new GiftManagerPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_gift_manager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initUI. EventBus throws if a subscriber registers again while
        // still registered, and a registered fragment would keep receiving events after its views
        // are unbound.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.add_gift, R.id.rl_time, R.id.rl_duihuan, R.id.rl_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_gift:
                // Adding requires the stored siteusertype to be the string "3". Any other value
                // only shows a toast and opens nothing.
                if (!Hawk.get("siteusertype").equals("3")) {
                    ToastUtils.showToast(getContext(), "暂无权限");
                    return;
                }
                Intent intent = new Intent(getContext(), AddGiftActivity.class);
                intent.putExtra("tag", true);
                startActivity(intent);
                break;
            case R.id.rl_time:
                // Each header click makes its toggle the checked one and advances its state 1→2,
                // 2→3, 3→2, so state 1 never returns and the sort flips between two codes. The
                // clicked toggle is drawn with ic_top in state 2 and ic_bottom in state 3, and the
                // other two with ic_middle. The other toggles' tags stay as they were. Example:
                // rl_time takes uploadToggle to 2, rl_duihuan takes downloadToggle to 2, and
                // rl_time again takes uploadToggle to 3.
                checkedButton = uploadToggle;//选中项
                if (uploadToggle.getTag().equals(1)) {
                    uploadToggle.setTag(2);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_top));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    toggleTochange();
                } else if (uploadToggle.getTag().equals(2)) {
                    uploadToggle.setTag(3);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_bottom));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    toggleTochange();
                } else if (uploadToggle.getTag().equals(3)) {
                    uploadToggle.setTag(2);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_top));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    toggleTochange();
                }
                break;
            case R.id.rl_duihuan:
                checkedButton = downloadToggle;//选中项
                if (downloadToggle.getTag().equals(1)) {
                    downloadToggle.setTag(2);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_top));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    toggleTochange();
                } else if (downloadToggle.getTag().equals(2)) {
                    downloadToggle.setTag(3);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_bottom));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    toggleTochange();
                } else if (downloadToggle.getTag().equals(3)) {
                    downloadToggle.setTag(2);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_top));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    toggleTochange();
                }
                break;
            case R.id.rl_sum:
                checkedButton = historyToggle;//选中项
                if (historyToggle.getTag().equals(1)) {
                    historyToggle.setTag(2);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_top));
                    toggleTochange();
                } else if (historyToggle.getTag().equals(2)) {
                    historyToggle.setTag(3);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_bottom));
                    toggleTochange();
                } else if (historyToggle.getTag().equals(3)) {
                    historyToggle.setTag(2);
                    uploadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    downloadToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_middle));
                    historyToggle.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_top));
                    toggleTochange();
                }
                break;
        }

    }

    /**
     * Starts a new sorted query from page 1. It clears the search and the rows, then requests with
     * the code given by the checked toggle's id and state. It reads checkedButton without a null
     * check, so it may run only after checkedButton is set, which onViewClicked does before each
     * call.
     */
    public void toggleTochange() {
        page = 1;
        searchText = "";
        // Redraws only when rows were actually removed, because an empty list has nothing stale to
        // show.
        if (mList.size() != 0) {
            mList.clear();
            giftManageAdapter.notifyDataSetChanged();
        }
        if (tag == 1) {
            if (checkedButton.getTag().equals(2)) {
                switch (checkedButton.getId()) {
                    case R.id.toggle_jifen_count:
                        getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 1);
                        break;
                    case R.id.toggle_xiaofei:
                        getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 1);
                        break;
                    case R.id.toggle_yue:
                        getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 1);
                        break;
                }
            } else {
                // State 3 is the only other value a clicked toggle can hold, so this branch uses
                // the state-3 codes, matching onLoadmore and onRefresh.
                switch (checkedButton.getId()) {
                    case R.id.toggle_jifen_count:
                        getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 1);
                        break;
                    case R.id.toggle_xiaofei:
                        getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 1);
                        break;
                    case R.id.toggle_yue:
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
                        break;
                }
            }
        }
        if (tag == 2) {
            if (checkedButton.getTag().equals(2)) {
                switch (checkedButton.getId()) {
                    case R.id.toggle_jifen_count:
                        getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 2);
                        break;
                    case R.id.toggle_xiaofei:
                        getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 2);
                        break;
                    case R.id.toggle_yue:
                        getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 2);
                        break;
                }
            } else {
                switch (checkedButton.getId()) {
                    case R.id.toggle_jifen_count:
                        getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 2);
                        break;
                    case R.id.toggle_xiaofei:
                        getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 2);
                        break;
                    case R.id.toggle_yue:
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
                        break;
                }
            }
        }
        if (tag == 3) {
            if (checkedButton.getTag().equals(2)) {
                switch (checkedButton.getId()) {
                    case R.id.toggle_jifen_count:
                        getPresenter().getGiftReportList(getContext(), page, 0, 3, "", 3);
                        break;
                    case R.id.toggle_xiaofei:
                        getPresenter().getGiftReportList(getContext(), page, 0, 5, "", 3);
                        break;
                    case R.id.toggle_yue:
                        getPresenter().getGiftReportList(getContext(), page, 0, 1, "", 3);
                        break;
                }
            } else {
                switch (checkedButton.getId()) {
                    case R.id.toggle_jifen_count:
                        getPresenter().getGiftReportList(getContext(), page, 0, 2, "", 3);
                        break;
                    case R.id.toggle_xiaofei:
                        getPresenter().getGiftReportList(getContext(), page, 0, 4, "", 3);
                        break;
                    case R.id.toggle_yue:
                        getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 3);
                        break;
                }
            }
        }
    }

    @Override
    public void upDateUIGiftReport(GiftReportEntity giftReportEntity) {
    }

    @Override
    public void netUIGiftList(List<GiftReportListEntity.DataBean> dataBeans) {
        // Non-empty results are always appended. Page-1 callers clear mList before requesting, so
        // on page 1 appending acts as a replace. An empty first page hides the recycler and shows
        // emptyview, and any later result shows the recycler again.
        if (page == 1) {
            if (dataBeans.size() == 0) {
                page = 1;
                recycler.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
                giftManageAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(dataBeans);
                recycler.setVisibility(View.VISIBLE);
                emptyview.setVisibility(View.GONE);
                giftManageAdapter.notifyDataSetChanged();
            }
        } else {
            // A later page arriving while mList is empty resets page to 1, so the next load-more
            // requests page 2. Example: with page at 3, upDateState clears the rows and requests
            // page 3. Those rows are appended and page becomes 1.
            if (mList.size() == 0) {
                page = 1;
            }
            mList.addAll(dataBeans);
            recycler.setVisibility(View.VISIBLE);
            emptyview.setVisibility(View.GONE);
            giftManageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void upDateUI() {
        giftManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void upDateState() {
        // Reloads after a state change. It clears the rows, then re-requests the current page with
        // sort code 0, for kinds 1 and 2 only, which are the kinds whose download action sends a
        // state.
        if (mList.size() != 0) {
            mList.clear();
        }
        // Tells other subscribers that the data changed. This fragment's own addSuccess also
        // receives the string, but ignores it.
        EventBus.getDefault().post("change");
        if (tag == 1)
            getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 1);
        if (tag == 2)
            getPresenter().getGiftReportList(getContext(), page, 0, 0, "", 2);
    }

    @Override
    public void onError(Throwable e) {
        // Steps page back after a failed load-more, so the next load-more retries the same page.
        // Example: page 2 is loaded, load-more raises page to 3, the request fails, page returns
        // to 2, and the next load-more asks for 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(getContext(), "网络错误");
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void onCompleted() {
        // Closes the dialog opened by showProgress. ld starts null, so this depends on
        // showProgress having run first.
        ld.close();
    }

    /**
     * Asks before deleting row p. When the listener reports confirm as false, the row's id goes to
     * removeMemberGift, the row is removed locally at once without waiting for the server, and
     * "change" is posted. A true confirm only closes the dialog. The negative button carries the
     * delete label and the positive button the cancel label.
     */
    public void initDialog(final int p) {
        CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "删除后该商品将无法在\n积分商城显示，择无法兑换！", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.cancel();
                }
                if (!confirm) {
                    // The id is read before mList.remove(p), because after the removal p points at
                    // the following row.
                    getPresenter().removeMemberGift(context, mList.get(p).getId());
                    mList.remove(p);
                    giftManageAdapter.notifyDataSetChanged();

                    EventBus.getDefault().post("change");
                    dialog.cancel();
                    // When the last row is deleted, the recycler is hidden.
                    if (mList.size() == 0) {
                        recycler.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).setNegativeButton("确认删除").setPositiveButton("取消");
        dialog.show();
    }

    @Subscribe
    public void addSuccess(String addsuccess) {
        // Receives every String posted on the default bus, including this fragment's own "change"
        // posts. Only "addsuccess" triggers a full reload through initData.
        if (addsuccess.equals("addsuccess")) {
            initData();
        }
    }
}
