/*
 * Main tabbed screen. It swaps a single fragment container between tabs, creating each fragment on
 * its first selection and caching it afterwards. On creation it binds the views, registers with
 * EventBus, sets a JPush alias from the stored "siteuserid" and starts WorkService when no work
 * thread exists. A back press posts a Boolean on EventBus, and an asynchronous subscriber clears
 * the exit flag one second later, so only a second press within that second leaves. The volume
 * keys always adjust the music stream.
 */
package com.bravino.code;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.PureActivity;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.fragment.CheckBillfragment;
import com.bravino.code.mvp.fragment.HomeBillNewFragment;
import com.bravino.code.mvp.fragment.Homefragment;
import com.bravino.code.mvp.fragment.Informationfragment;
import com.bravino.code.mvp.fragment.Memberfragment;
import com.bravino.code.mvp.fragment.Minefragment;
import com.bravino.code.mvp.fragment.NewMinefragment;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.service.Logger;
import com.bravino.code.service.TTsPlay;
import com.bravino.code.service.TagAliasOperatorHelper;
import com.bravino.code.util.NetUtils;
import com.bravino.code.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends PureActivity implements BackHandledInterface {
    public static final String TAG = "MainActivity";
    /**
     * Static handle set in onCreate and cleared in onDestroy; it is null whenever no instance is
     * alive.
     */
    public static MainActivity mainActivity;
    /**
     * Request code that onRequestPermissionsResult matches for the camera prompt.
     */
    public static final int CAMERA_OK = 8990;
    @BindView(R.id.rl_state_content)
    RelativeLayout rlStateContent;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.rbMe)
    RadioButton rbMe;
    @BindView(R.id.rbcheckbill)
    RadioButton rbcheckbill;
    @BindView(R.id.rbinformation)
    RadioButton rbinformation;
    private Homefragment homeFragment;
    private HomeBillNewFragment homeBillFragment;
    private CheckBillfragment checkBillfragment;
    private Memberfragment memberfragment;
    private Informationfragment informationfragment;
    private Minefragment minefragment;
    private NewMinefragment newMinefragment;
    private BaseFragment baseFragment;
    private String userType;
    private boolean isExit;
    private AudioManager audioManager = null;
    private String version;
    private String versionUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        // Runs before ButterKnife.bind because it touches no views, only the Global strings and
        // WorkService.
        initBlePrint();
        ButterKnife.bind(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Needed so onEventExit receives the Boolean posted by onBackPressed; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        rbinformation.setVisibility(View.VISIBLE);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.isAliasAction = true;
        // String concatenation turns a missing Hawk value into the text "null".
        tagAliasBean.alias = "" + Hawk.get("siteuserid");
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen resets the flag, so leaving again needs two presses.
        isExit = false;
    }

    private void postAlis(Context context, String alias) {
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.d("alias", "set alias result is" + i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mainActivity = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first press sets isExit and posts it. A second press before onEventExit clears the
        // flag falls through to super and leaves.
        if (!isExit) {
            ToastUtils.showToast(context, R.string.press_again_to_exit);
            isExit = true;
            EventBus.getDefault().post(isExit);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * ASYNC delivery runs this on a background thread, so the 1000 ms sleep never blocks the UI.
     * Example: press at t=0, the flag clears at about t=1000 ms, and a press at t=600 ms exits.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventExit(Boolean isExit) {
        SystemClock.sleep(1000L);
        this.isExit = false;
    }

    @Override
    public void initUI() {
        // TTS is initialised before the first tab is shown.
        TTsPlay.initTTS(this);
        showHomeFragment();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // The null check keeps these callbacks from failing if the view is not bound when they
        // arrive.
        if (rlStateContent != null) {
            rlStateContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        if (rlStateContent != null) {
            rlStateContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_main;
    }

    /**
     * Mapping by code: rbcheckbill shows Memberfragment and rbinformation shows
     * HomeBillNewFragment, while showInformationFragment is not reached from here.
     */
    @OnClick({R.id.rbHome, R.id.rbMe, R.id.rbcheckbill, R.id.rbinformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbHome:
                showHomeFragment();
                break;
            case R.id.rbcheckbill:
                showCheckBillFragment();
                break;
            case R.id.rbinformation:
                showhomeBillFragment();
                break;
            case R.id.rbMe:
                showMineFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Each show method follows the same steps. It creates the fragment on first use and keeps it
     * in a field, then replaces whatever is in fragmentContent. Later clicks reuse the same
     * instance.
     */
    public void showhomeBillFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        if (homeBillFragment == null) {
            homeBillFragment = HomeBillNewFragment.newInstance();
        }
        beginTransaction.replace(R.id.fragmentContent, homeBillFragment);
        commitShowFragment(beginTransaction, homeBillFragment);
    }

    public void showHomeFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            homeFragment = Homefragment.getInstance();
        }
        beginTransaction.replace(R.id.fragmentContent, homeFragment);
        commitShowFragment(beginTransaction, homeFragment);
    }

    /**
     * Shows memberfragment, which hideAllFragment also covers.
     */
    public void showCheckBillFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (memberfragment == null) {
            memberfragment = Memberfragment.getInstance();
        }
        beginTransaction.replace(R.id.fragmentContent, memberfragment);
        commitShowFragment(beginTransaction, memberfragment);
    }

    public void showInformationFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (informationfragment == null) {
            informationfragment = Informationfragment.getInstance();
        }
        beginTransaction.replace(R.id.fragmentContent, informationfragment);
        commitShowFragment(beginTransaction, informationfragment);
    }

    public void showMineFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Hides every cached fragment in the same transaction before the replace, then
        // newMinefragment is shown.
        hideAllFragment(beginTransaction);
        if (newMinefragment == null) {
            newMinefragment = NewMinefragment.getInstance();
        }
        beginTransaction.replace(R.id.fragmentContent, newMinefragment);
        commitShowFragment(beginTransaction, newMinefragment);
    }

    /**
     * show is applied before commit so a fragment hidden by an earlier hideAllFragment becomes
     * visible again when re-added.
     */
    public void commitShowFragment(FragmentTransaction beginTransaction, Fragment f) {
        beginTransaction.show(f);
        beginTransaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // Fragments that were never created are null and skipped, so callers need no checks.
        if (null != fragment) {
            transaction.hide(fragment);
        }
    }

    public void hideAllFragment(FragmentTransaction transaction) {
        hideFragment(transaction, homeFragment);
        hideFragment(transaction, checkBillfragment);
        hideFragment(transaction, memberfragment);
        hideFragment(transaction, informationfragment);
        hideFragment(transaction, minefragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_OK:
                // An empty grantResults, as on a cancelled prompt, takes the denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.d(TAG, "已开启相机权限");
                } else {
                    // Permission Denied
                    ToastUtils.showToast(this, "请手动打开相机权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public void popBackSelectedFragment(BaseFragment baseFragment) {

    }

    /**
     * Static handler registered with WorkService in initBlePrint; each onCreate replaces it with a
     * handler for the new instance.
     */
    private static Handler mHandler;
    private Intent intent = null;

    private void initBlePrint() {
        InitGlobalString();
        //注册任务处理回调
        WorkService.addHandler(mHandler = new MHandler(this));
        if (WorkService.workThread == null) {
            intent = new Intent(this, WorkService.class);
            startService(intent);
        }
    }

    private void InitGlobalString() {
        // Copies localized strings into Global's static fields so they can be read there without a
        // Context.
        Global.toast_success = getString(R.string.toast_success);
        Global.toast_fail = getString(R.string.toast_fail);
        Global.toast_notconnect = getString(R.string.toast_notconnect);
        Global.toast_usbpermit = getString(R.string.toast_usbpermit);
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep a destroyed
     * MainActivity reachable.
     */
    static class MHandler extends Handler {
        WeakReference<MainActivity> mActivity;

        MHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get returns null once the activity has been collected.
            MainActivity theActivity = mActivity.get();
            int what = msg.what;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys adjust STREAM_MUSIC with sound and on-screen UI, and return true so the
        // system does not handle them too. Other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
