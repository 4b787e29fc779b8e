/*
 * Shows one of three child fragments (AcitivityFrament, RedPackageFragment, AcYuCunFragment) in
 * fragmentContent, and lets the user switch type and online/offline state through two drop-down
 * popups. initUI reads the user type and shop id from Hawk, then shows the activity child first.
 * The view binding routes clicks on the two header rows to onViewClicked, which opens the type or
 * state popup. Both popups inflate the same layout and each shows only one of its two radio
 * groups. A type choice swaps the child fragment, or posts an EventBus string if that child is
 * already visible; a state choice always posts an event and updates the shared state flag.
 */
package com.bravino.code.mvp.new_fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.presenter.AcReListPresenter;
import com.bravino.code.mvp.view.IAcReListView;

import org.greenrobot.eventbus.EventBus;

public class AcReListFragment extends BaseFragment<IAcReListView, AcReListPresenter> implements IAcReListView {


    /**
     * Each child fragment is created on first display and reused afterwards, so switching back to
     * a type shows the same instance.
     */
    AcitivityFrament acitivityFrament;
    RedPackageFragment redPackageFragment;

    RelativeLayout llStaff;
    TextView tvType;
    TextView tvChooseManager;
    ImageView ivCashierDown;

    RelativeLayout llState;
    TextView tvState;
    TextView tvChooseState;
    ImageView ivDownState;
    FrameLayout fragmentContent;

    /**
     * Each popup is built on first use and reused: popup_one holds the type list and popup_two
     * holds the state list.
     */
    PopupWindow popup_one;
    PopupWindow popup_two;

    private String shop_id;
    private String shop_name;
    private String seller_id = "0";
    private String seller_name;
    /**
     * This is the online/offline selection. It is copied into rb_on each time the state popup
     * opens. Choosing any type forces it to true.
     */
    private boolean state;
    String userType;
    private RadioButton rb_on;
    AcYuCunFragment yuCunFragment;

    @Override
    public AcReListPresenter createPresenter() {
        return new AcReListPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_acred;
    }

    @Override
    public void initUI() {
        userType= (String) Hawk.get("siteusertype");
        // A user type of "3" gets shop id "0"; any other type takes the shop id stored in Hawk.
        if(userType.equals("3")){
            shop_id = "0";
        }else {
            shop_id = (String) Hawk.get("shouid");
        }
        // The activity child is the one shown when this screen first opens.
        showActivityFragment();
    }




    @Override
    public void initData() {

    }

    public void showActivityFragment(){
        // The transaction goes through the host activity's fragment manager, not this fragment's
        // child manager.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (acitivityFrament == null) {
            acitivityFrament = AcitivityFrament.newInstance();
        }
        // replace removes the fragment currently in fragmentContent before adding this one, so
        // only one child sits in the container at a time.
        transaction.replace(R.id.fragmentContent,acitivityFrament);
        commitShowFragment(transaction,acitivityFrament);
    }



    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    //展示Fragment
    public void commitShowFragment(FragmentTransaction transaction, Fragment fragment){


        // show() also covers a fragment that was hidden before. commit() only schedules the
        // transaction, so the child appears once the main thread runs it.
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Handles clicks from the two header rows wired in the view binding; any other view id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_staff://选择活动类型
                initTypeDialog();
                break;
            case R.id.ll_time://选择活动状态
                initStateDialog();
                break;
        }
    }

    public void initTypeDialog() {
        // A new view is inflated on every call, but it is used only when popup_one is first
        // created; later calls keep the popup's original view.
        View content_View = View.inflate(getContext(), R.layout.dialog_type_select, null);
        if (popup_one == null)
            popup_one = new PopupWindow(content_View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的焦点
        popup_one.setFocusable(true);
        popup_one.setBackgroundDrawable(new ColorDrawable(0));
        popup_one.setOutsideTouchable(false);
        popup_one.setAnimationStyle(R.style.anim_photo_select);

        //将popupwindow显示在llStaff的下方
        popup_one.showAsDropDown(llStaff);
        // The dismiss listener puts all four header labels back to their normal color, undoing the
        // blue set just below.
        popup_one.setOnDismissListener(new PoponDismissListener());
        //修改颜色
        tvType.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        tvChooseManager.setTextColor(getResources().getColor(R.color.common_blue_0090FF));

        // Views are found through getContentView(), not content_View, because after the first call
        // the popup still shows its original view.
        RadioGroup radioGroup = popup_one.getContentView().findViewById(R.id.radioGp);
        RadioGroup radioGp2 = popup_one.getContentView().findViewById(R.id.radioGp2);
        // The type popup shows the type group and hides the state group of the shared layout.
        radioGroup.setVisibility(View.VISIBLE);
        radioGp2.setVisibility(View.GONE);
        RadioButton rb_activity = popup_one.getContentView().findViewById(R.id.rb_activity);
        RadioButton rb_redpackage =popup_one.getContentView().findViewById(R.id.rb_redpackage);
        RadioButton rb_yucun =popup_one.getContentView().findViewById(R.id.rb_yucun);

       // The listener is replaced on each open, so only the latest lambda handles choices.
       // RadioGroup fires only when the checked id changes, and the popup keeps its view, so
       // picking the type that is already checked does nothing. Otherwise the popup closes, the
       // state label resets, and the chosen child is either shown or told to refresh. The activity
       // and red-package children get the same event string; AcYuCunFragment gets the one ending
       // in _1.
       radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            popup_one.dismiss();
            tvState.setText("进行中");
            // Every type sets state, so the next state popup opens with rb_on checked.
            state = true;
            if (i == R.id.rb_activity) {
                rb_activity.setChecked(true);
                tvType.setText("会员充值送");
                if (acitivityFrament != null && acitivityFrament.isVisible()) {
                    EventBus.getDefault().post("上线中");
                } else {
                    showActivityFragment();
                }
            } else if (i == R.id.rb_redpackage) {
                rb_redpackage.setChecked(true);
                tvType.setText("红包大派送");
                if (redPackageFragment != null && redPackageFragment.isVisible()) {
                    EventBus.getDefault().post("上线中");
                } else {
                    showRedPackageFragment();
                }
            }else if (i==R.id.rb_yucun){
                rb_yucun.setChecked(true);
                tvType.setText("免预存");
                if (yuCunFragment != null && yuCunFragment.isVisible()) {
                    EventBus.getDefault().post("上线中_1");
                } else {
                    showYucunPackageFragment();
                }
            }

        });
    }

    public void initStateDialog() {
        // As in the type popup, this view is used only when popup_two is first created.
        View content_View = View.inflate(getContext(), R.layout.dialog_type_select, null);
        if (popup_two == null)
            popup_two = new PopupWindow(content_View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的焦点
        popup_two.setFocusable(true);
        popup_two.setBackgroundDrawable(new ColorDrawable(0));

        //修改颜色
        tvState.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        tvChooseState.setTextColor(getResources().getColor(R.color.common_blue_0090FF));

        popup_two.setOnDismissListener(new PoponDismissListener());

        popup_two.setOutsideTouchable(false);
        popup_two.setAnimationStyle(R.style.anim_photo_select);
        //将popupwindow显示在llState的下方
        popup_two.showAsDropDown(llState);

        // The state popup shows the reverse of the type popup: the state group is visible and the
        // type group is hidden.
        RadioGroup radioGroup = popup_two.getContentView().findViewById(R.id.radioGp);
        RadioGroup radioGp2 = popup_two.getContentView().findViewById(R.id.radioGp2);
        //隐藏第一组RadioGroup
        radioGroup.setVisibility(View.GONE);
        radioGp2.setVisibility(View.VISIBLE);

        rb_on = popup_two.getContentView().findViewById(R.id.rb_on);
        RadioButton rb_down = popup_two.getContentView().findViewById(R.id.rb_down);
        // The listener is removed while rb_on is synced to state, so the sync posts no event, then
        // it is attached again. For example, after any type choice state is true and rb_on opens
        // checked. After choosing rb_down, state is false, rb_on opens unchecked and rb_down stays
        // checked from before.
        radioGp2.setOnCheckedChangeListener(null);
        rb_on.setChecked(state);
        // Both buttons are set explicitly so exactly one appears checked. The posted strings
        // always end in _1, whichever child is showing.
        radioGp2.setOnCheckedChangeListener((radioGroup12, i) -> {
            popup_two.dismiss();
            if (i == R.id.rb_on) {
                state = true;
                rb_on.setChecked(true);
                rb_down.setChecked(false);
                tvState.setText("进行中");
                EventBus.getDefault().post("上线中_1");
            } else if (i == R.id.rb_down) {
                state = false;
                rb_down.setChecked(true);
                rb_on.setChecked(false);
                tvState.setText("已下线");
                EventBus.getDefault().post("已下线_1");
            }
        });
    }

    /**
     * Uses the same create-once-then-replace pattern as showActivityFragment, for the red-package
     * child.
     */
    public void showRedPackageFragment(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (redPackageFragment == null) {
            redPackageFragment = RedPackageFragment.newInstance();
        }
        transaction.replace(R.id.fragmentContent,redPackageFragment);
        commitShowFragment(transaction,redPackageFragment);
    }
    /**
     * Uses the same create-once-then-replace pattern, for the AcYuCunFragment child.
     */
    public  void showYucunPackageFragment(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (yuCunFragment == null) {
            yuCunFragment = AcYuCunFragment.newInstance();
        }
        transaction.replace(R.id.fragmentContent,yuCunFragment);
        commitShowFragment(transaction,yuCunFragment);
    }




    /**
     * Both popups share this listener, so closing either one resets all four header labels.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            tvType.setTextColor(getResources().getColor(R.color.text_color2));
            tvChooseManager.setTextColor(getResources().getColor(R.color.text_color2));
            tvState.setTextColor(getResources().getColor(R.color.text_color2));
            tvChooseState.setTextColor(getResources().getColor(R.color.text_color2));
        }
    }
}
