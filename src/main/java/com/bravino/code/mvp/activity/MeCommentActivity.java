/*
 * Hosts one of four management fragments in a single container, chosen by the int extra
 * "key_fragment" from the launching intent. onCreate binds the views, reads the key and wires the
 * buttons, then sets the title and swaps in the matching fragment. The top-right button starts an
 * add/edit activity for three of the keys. Fragments register through setSelectedFragment and
 * popBackSelectedFragment. A back press goes first to the most recently registered fragment, then
 * to the fragment back stack, and only then to the activity.
 */
package com.bravino.code.mvp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.fragment.GroupingFregmenet;
import com.bravino.code.mvp.fragment.JieSuanCenterNewfregmenet;
import com.bravino.code.mvp.fragment.SellerFregmenet;
import com.bravino.code.mvp.fragment.ShopManagementFragmenet;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MeCommentActivity extends AppCompatActivity implements BackHandledInterface {

    /*顶部返回按钮*/
    private ImageView btn_back;
    /*顶部标题*/
    private TextView tv_title;
    /*顶部确定按钮*/
    private ImageView tv_ok;

    /**
     * Stack of fragments registered through BackHandledInterface; the last element is the one that
     * gets back presses.
     */
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();

    private int fragmentKey;//从上级界面穿过来的标识符
    /**
     * Current back-handling fragment; null until some fragment calls setSelectedFragment, and
     * onBackPressed checks for that.
     */
    private BaseFragment baseFragment;

    /**
     * Package-private so the binding class in the same package can assign it.
     */
    AutoRelativeLayout rl_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_me_comment);

        // rl_top is only set by this bind, through MeCommentActivity_ViewBinding, so it must run
        // before swichFragment reads rl_top for JIESUANJILU_FRAGMENT.
        ButterKnife.bind(this);

        //竖屏锁定
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // initUI must run before initEvent and swichFragment, which dereference the views, and
        // initData must run before swichFragment so fragmentKey is set.
        initUI();
        initData();
        initEvent();
        swichFragment();
    }

    private void initUI(){
        btn_back = (ImageView) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_ok = (ImageView) findViewById(R.id.tv_ok);
    }

    private void initData(){
        // -1 is used when the extra is missing. A key matching no case leaves the container empty
        // and the title unchanged.
        fragmentKey = getIntent().getIntExtra("key_fragment",-1);
    }

    private void initEvent(){
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time. Only the shop, group and cashier keys open an add/edit
                // screen; any other key makes this a no-op.
                switch (fragmentKey){
                    case Constants.MENDIAN_FRAGMENT:
                        startActivity(new Intent(MeCommentActivity.this,BianjiAndAddShopActovity.class));
                        break;
                    case Constants.FENZHU_FRAGMENT:
                        startActivity(new Intent(MeCommentActivity.this,BianjiAndAddGroupActovity.class));
                        break;
                    case Constants.SHOUYINYUAN_FRAGMENT:
                        startActivity(new Intent(MeCommentActivity.this,BianjiAndAddSellerActovity.class));
                        break;
                }
            }
        });
    }

    //依照传递过来的标识符展示不同的fragment
    private void swichFragment(){
        // A key matching no case adds no fragment and changes nothing.
        switch (fragmentKey){
            case Constants.MENDIAN_FRAGMENT:
                //切换门店管理界面
                tv_title.setText("门店管理");

                //切换fragment
                replaceFragment(ShopManagementFragmenet.newInstance());

                break;
            case Constants.FENZHU_FRAGMENT:
                //切换分组管理界面
                tv_title.setText("分组管理");

                //切换fragment
                replaceFragment(GroupingFregmenet.newInstance());

                break;
            case Constants.SHOUYINYUAN_FRAGMENT:
                //切换收银员管理界面
                tv_title.setText("收银员管理");

                //切换fragment
                replaceFragment(SellerFregmenet.newInstance());

                break;
            case Constants.JIESUANJILU_FRAGMENT:
                //切换结算记录界面
                tv_title.setText("结算记录");
                // Only this key sets tv_ok visible here; other keys keep whatever visibility the
                // layout gives it.
                tv_ok.setVisibility(View.VISIBLE);
                // This is the only screen that hides the rl_top bar.
                rl_top.setVisibility(View.GONE);
                //切换fragment
                replaceFragment(JieSuanCenterNewfregmenet.newInstance());

                break;
        }
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(R.id.comment_fregment, fragment);
    }

    public void replaceFragment(int containResId, Fragment fragment) {
        // replace removes whatever fragment is in the container. The transaction is not added to
        // the back stack, so a back press does not restore an earlier fragment from these calls.
        getSupportFragmentManager().beginTransaction()
                .replace(containResId, fragment)
                .commit();
    }

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {
        // The same fragment added twice gives two entries; popBackSelectedFragment removes only
        // one per call.
        mFragments.add(baseFragment);
        this.baseFragment = baseFragment;
    }

    @Override
    public void popBackSelectedFragment(BaseFragment baseFragment) {
        // List.remove drops the first equal entry. If the list ends up empty, baseFragment keeps
        // its last value.
        mFragments.remove(baseFragment);
        int size = mFragments.size();
        if (size > 0) {
            this.baseFragment = mFragments.get(size - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment consumes the press when its onBackPressed returns true. Otherwise a
        // back-stack entry is popped, or the activity's default handling runs when there is none.
        if (baseFragment == null || !baseFragment.onBackPressed()) {

            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

}
