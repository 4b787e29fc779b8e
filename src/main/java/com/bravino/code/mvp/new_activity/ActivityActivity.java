/*
 * Hosts a screen with two drop-down filters above a frame that shows one of two list fragments.
 * The type filter under llStaff swaps between AcitivityFrament and RedPackageFragment. The state
 * filter under llState sends the chosen state string over EventBus for the showing fragment to act
 * on. Both filters are PopupWindows anchored below their row; while one is open, a cover view sits
 * on fragmentContent and the filter labels turn blue, and the shared dismiss listener undoes both.
 * checkedTyep and checkedState keep the last picked radio buttons across reopenings, and picking a
 * type resets the state filter to its first option.
 */
package com.bravino.code.mvp.new_activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.mvp.adpter.AtivityAdapter;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.mvp.new_fragment.AcitivityFrament;
import com.bravino.code.mvp.new_fragment.RedPackageFragment;
import com.bravino.code.util.AppManager;
import com.bravino.code.view.LoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class ActivityActivity extends AppCompatActivity implements BackHandledInterface {
    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.ll_staff)
    RelativeLayout llStaff;
    @BindView(R.id.tv_name)
    TextView tvType;
    @BindView(R.id.tv_choose_namager)
    TextView tvChooseManager;
    @BindView(R.id.iv_cashier_down)
    ImageView ivCashierDown;
    @BindView(R.id.ll_time)
    RelativeLayout llState;
    @BindView(R.id.tv_time)
    TextView tvState;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseState;
    @BindView(R.id.iv_down_state)
    ImageView ivDownState;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    @BindView(R.id.arl_top)
    AutoRelativeLayout arlTop;
    /**
     * Fragment handed in through setSelectedFragment from the BackHandledInterface callback.
     */
    private BaseFragment baseFragment;
    private String shop_id;
    private String shop_name;
    private String seller_name;
    private String seller_id = "0";
    android.widget.PopupWindow popup_one;
    /**
     * Cover layer inflated once in onCreate; backgroundAlpha adds it to fragmentContent and
     * PoponDismissListener removes it. The popup methods declare a local with the same name, so
     * only this field is the cover.
     */
    View view;
    android.widget.PopupWindow popup_two;
    /**
     * Radio buttons last chosen in the type and state popups; null means no pick yet, and every
     * type pick sets checkedState back to null.
     */
    private RadioButton checkedTyep, checkedState;
    /**
     * Both fragments are created on first use and then kept, so switching back reuses the same
     * instance.
     */
    AcitivityFrament acitivityFrament;
    RedPackageFragment redPackageFragment;
    LoadingDialog ld;
    AtivityAdapter ativityAdapter;
    String userType;

   /**
    * Shows the fragment and commits the transaction passed in, so the caller's replace and this
    * show go through in one commit.
    */
   public void commitShowFragment(FragmentTransaction transaction,Fragment fragment){
       transaction.show(fragment);
       transaction.commit();
   }


    /**
     * 切换到活动fragment
     */
    public void showActivityFragment() {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        if (acitivityFrament == null) {
            acitivityFrament = AcitivityFrament.newInstance();
        }
        // Replacing, not adding, removes whichever fragment was in fragmentContent before.
        fm.replace(R.id.fragmentContent, acitivityFrament);
        commitShowFragment(fm,acitivityFrament);
    }

    /**
     * 切换到红包fragment
     */
    public void showRedPackageFragment() {
        FragmentTransaction fm2 = getSupportFragmentManager().beginTransaction();
        if (redPackageFragment == null) {
            redPackageFragment = RedPackageFragment.newInstance();
        }
        fm2.replace(R.id.fragmentContent, redPackageFragment);
        commitShowFragment(fm2,redPackageFragment);
    }


    /**
     * 类型选择dialog
     */
    public void initTypeDialog() {
        View view = View.inflate(this, R.layout.dialog_type_choose, null);
        // The window is built only on the first call, around the view inflated then; later calls
        // reuse it, so the lookups below go through popup.getContentView() and find the same
        // buttons each time.
        if (popup_one == null) {
            popup_one = new android.widget.PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        android.widget.PopupWindow popup = popup_one;
        popup.setFocusable(true);
        popup.setBackgroundDrawable(    new  ColorDrawable(0));// 设置PopupWindow弹出窗体的背景
        popup.setOutsideTouchable(false);
        //添加动画
        popup.setAnimationStyle(R.style.anim_photo_select);
        //显示在控件正下方
        popup.showAsDropDown(llStaff);
               /* 监听dismiss事件 */
        popup.setOnDismissListener(new PoponDismissListener());
        // Labels turn blue while the popup is open; PoponDismissListener sets them back to
        // text_color2.
        tvType.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        tvChooseManager.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        //背景变淡
        backgroundAlpha();
        RelativeLayout lla = (RelativeLayout) popup.getContentView().findViewById(R.id.rl_act);
        RelativeLayout llr = (RelativeLayout) popup.getContentView().findViewById(R.id.rl_red);
        RadioButton ac = (RadioButton) popup.getContentView().findViewById(R.id.rb_activity);
        RadioButton red = (RadioButton) popup.getContentView().findViewById(R.id.rb_redpackage);
        // Because the content view is reused, this re-checks the very button picked last time; on
        // the first opening nothing is forced.
        if (checkedTyep != null) {
            checkedTyep.setChecked(true);
        }
        // Activity row: dismisses, checks only this button, resets the state label to 上线中 and
        // clears checkedState so the state popup reopens on its first row. If the activity list is
        // already visible it just posts 上线中 so the list reloads that state; otherwise the list is
        // swapped in.
        lla.setOnClickListener(view1 -> {
            popup_one.dismiss();
            checkedTyep = ac;
            ac.setChecked(true);
            red.setChecked(false);
            tvType.setText("会员充值送");
            tvState.setText("上线中");
            checkedState = null;
            if (acitivityFrament != null && acitivityFrament.isVisible()) {
                EventBus.getDefault().post("上线中");
            } else {
                showActivityFragment();
            }
        });
        // Red-package row: the same steps as the activity row, with RedPackageFragment and the
        // 红包大派送 label.
        llr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedTyep = red;
                ac.setChecked(false);
                red.setChecked(true);
                popup_one.dismiss();
                tvType.setText("红包大派送");
                tvState.setText("上线中");
                checkedState = null;
                if (redPackageFragment != null && redPackageFragment.isVisible()) {
                    EventBus.getDefault().post("上线中");
                } else {
                    showRedPackageFragment();
                }
            }
        });
    }


    /**
     * 状态选择
     */
    public void initStateDialog() {
        // Uses the same layout as the type popup and relabels its two rows below as 上线中 and 已下线.
        View view = View.inflate(this, R.layout.dialog_type_choose, null);
        if (popup_two == null) {
            popup_two = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        android.widget.PopupWindow popup = popup_two;
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置PopupWindow弹出窗体的背景
        backgroundAlpha();
        tvState.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        tvChooseState.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        /* 监听dismiss事件 */
        popup.setOnDismissListener(new PoponDismissListener());
        popup.setOutsideTouchable(false);
        //添加动画
        popup.setAnimationStyle(R.style.anim_photo_select);
        //显示在控件正下方
        popup.showAsDropDown(llState);
        RelativeLayout lla = (RelativeLayout) popup.getContentView().findViewById(R.id.rl_act);
        RelativeLayout llr = (RelativeLayout) popup.getContentView().findViewById(R.id.rl_red);
        TextView tva = (TextView) popup.getContentView().findViewById(R.id.tv_activity);
        tva.setText("上线中");
        TextView tvr = (TextView) popup.getContentView().findViewById(R.id.tv_redpackage);
        tvr.setText("已下线");
        RadioButton ac = (RadioButton) popup.getContentView().findViewById(R.id.rb_activity);
        RadioButton red = (RadioButton) popup.getContentView().findViewById(R.id.rb_redpackage);
        // A saved choice is re-checked; with none, the first row is checked, matching the 上线中
        // label a type pick sets.
        if (checkedState != null) {
            checkedState.setChecked(true);
        }
        if (checkedState == null) {
            ac.setChecked(true);
            red.setChecked(false);
        }
        // Online row: checks it, dismisses and sets the label before posting, since the posted
        // string is built from that label.
        lla.setOnClickListener(view1 -> {
            checkedState = ac;
            ac.setChecked(true);
            red.setChecked(false);
            popup_two.dismiss();
            tvState.setText("上线中");
            // Posts the label just set with "_1", the state events both list fragments take:
            // 上线中_1 and 已下线_1 are the only values sent from here.
            EventBus.getDefault().post(tvState.getText() + "_1");
        });
        // Offline row: same steps with 已下线, so 已下线_1 is posted.
        llr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedState = red;
                red.setChecked(true);
                ac.setChecked(false);
                popup_two.dismiss();
                tvState.setText("已下线");
                EventBus.getDefault().post(tvState.getText() + "_1");
            }
        });
    }

    /**
     * Right-hand swipe menu with one 删除 item, avatar_large wide and as tall as the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.avatar_large);

            // MATCH_PARENT 自适应高度，保持跟item高度一致
            SwipeMenuItem deleteItem = new SwipeMenuItem(ActivityActivity.this)
                    .setBackground(R.color.blight_gray)
                    .setText("删除")
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing first means the row slides back whatever the positions read below turn out
            // to be.
            menuBridge.closeMenu();//指定闭合菜单。

            int direction = menuBridge.getDirection();//左右哪个菜单
            int adapterPosition = menuBridge.getAdapterPosition();//菜单对应RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();//菜单在RecyclerView的Item上的position。
        }
    };


    @Override
    public void popBackSelectedFragment(BaseFragment selectedFragment) {

    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // Stores the fragment passed in through BackHandledInterface.
        this.baseFragment = selectedFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        ButterKnife.bind(this);
        // User type from Hawk storage; type "3" gets shop_id "0", any other type the stored
        // "shouid" value.
        userType = Hawk.get("siteusertype");
        // Registered with AppManager here and removed in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        if (userType.equals("3")) {
            shop_id = "0";
        } else {
            shop_id = Hawk.get("shouid");
        }
        // The cover must exist before either popup can open, as backgroundAlpha adds this view.
        view = View.inflate(ActivityActivity.this, R.layout.cover_view, null);
        initUI();
        initData();
        // The activity list is shown first, matching the type popup's first row.
        showActivityFragment();
    }


    public void initUI() {


    }


    public void initData() {

    }


    /**
     * Both filter rows share this handler; the view id picks which popup opens.
     */
    @OnClick({R.id.ll_staff, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_staff:
                initTypeDialog();
                break;
            case R.id.ll_time:
                initStateDialog();
                break;
        }
    }

    @OnClick(R.id.img_break)
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_break:
                finish();
                break;
        }
    }


    /**
     * Shared by both popups, so it resets all four filter labels whichever one closed.
     */
    class PoponDismissListener implements android.widget.PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            tvType.setTextColor(getResources().getColor(R.color.text_color2));
            tvChooseManager.setTextColor(getResources().getColor(R.color.text_color2));
            tvState.setTextColor(getResources().getColor(R.color.text_color2));
            tvChooseState.setTextColor(getResources().getColor(R.color.text_color2));
            // Takes the cover off; removeView does nothing if it is not a child.
            fragmentContent.removeView(view);
        }

    }

    /**
     * 在内容区上添加遮罩层
     */
    public void backgroundAlpha() {
        // Puts the cover over the fragment content; a view can have only one parent, so each add
        // must be followed by the dismiss that removes it before the next popup opens.
        fragmentContent.addView(view);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate.
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }


}
