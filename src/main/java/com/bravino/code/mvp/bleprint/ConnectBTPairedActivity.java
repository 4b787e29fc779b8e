/*
 * A settings screen for a Bluetooth receipt printer. Switch and page-count choices are read from
 * SharedPreferences, applied to the views, and written back when they change. Bonded Bluetooth
 * devices are listed, and tapping one asks WorkService's work thread to connect. A progress dialog
 * stays up until MHandler, which is registered with WorkService, receives the result. A
 * BleStateReceiver keeps the Bluetooth switch and the device list in step with adapter state
 * changes, and a logout action clears stored session data before opening the login screen.
 */
package com.bravino.code.mvp.bleprint;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.MainActivity;
import com.bravino.code.R;
import com.bravino.code.entity.CardBean;
import com.bravino.code.mvp.activity.LoginActivity;
import com.bravino.code.mvp.adpter.BleDevicesRecyclerViewAdapter;
import com.bravino.code.mvp.interfaces.BleStateListener;
import com.bravino.code.mvp.receiver.BleStateReceiver;
import com.bravino.code.util.DividerItemDecoration;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.view.pickerview.OptionsPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectBTPairedActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this screen; it is replaced in onCreate and
     * whenever Bluetooth turns on. The item click handler indexes it by adapter position, so it
     * must be the same list last passed to adapter.setDatas.
     */
    private static  List<Map<String, Object>> boundedPrinters;
    /**
     * These three keys name the entries of each per-device map built in getBoundedPrinters and
     * read back by the item click handler.
     */
    public static final String PRINTERNAME = "PRINTERNAME";
    public static final String PRINTERMAC = "PRINTERMAC";
    public static final String ICON = "ICON";
    private static String TAG="ConnectBTMacActivity";

    RecyclerView rvSettingconnect;
    ImageView btnBack;
    LinearLayout llBack;

    private OptionsPickerView pvCustomOptions;
    private ArrayList<CardBean> cardItem = new ArrayList<>();
    private ProgressDialog dialog;

    /**
     * Static and added to WorkService in onCreate so connection results are posted here; onDestroy
     * removes it and sets it to null.
     */
    private static Handler mHandler;
    private BleDevicesRecyclerViewAdapter adapter;

    RelativeLayout llIsshowActivity;
    Switch switchIsconnectbleActivity;
    TextView tvIsconnectBle;
    Switch switchAutoprintTicketsActivity;
    TextView tvPrintpageActivity;
    RelativeLayout rlPrintpageActivity;
    TextView tvTitle;
    TextView tvOk;
    BleStateReceiver bleStateReceiver;
    TextView tvConnectBle;
    private BluetoothAdapter mBluetoothAdapter;
    private TextView tv_connectBle;
    private View view_click;
    private Switch switch_sound;
    private TextView tv_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectbtpaired2);
        tv_out = (TextView) findViewById(R.id.tv_out);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before anything below touches tvTitle, llBack, btnBack, the switches or
        // rvSettingconnect, because those fields are only set by the binding.
        ButterKnife.bind(this);

        if (tvTitle!= null){
            llBack.setVisibility(View.VISIBLE);
            tvTitle.setText("设置");
        }
        initView();

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        registerBleReceiver();
        // The initial state comes from the adapter and is set before the listener is attached, so
        // opening the screen does not write the preference or toggle Bluetooth.
        switchIsconnectbleActivity.setChecked(mBluetoothAdapter.isEnabled());

        if (switchIsconnectbleActivity.isChecked()){
            tvIsconnectBle.setVisibility(View.GONE);
            llIsshowActivity.setVisibility(View.VISIBLE);
        }else {
            tvIsconnectBle.setVisibility(View.VISIBLE);
            llIsshowActivity.setVisibility(View.GONE);
        }

        // Persists ISOPEN and then enables or disables the adapter. Turning off hides the device
        // section at once, while turning on leaves the section hidden until the receiver reports
        // the adapter as on and bleOpened shows it.
        switchIsconnectbleActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences sharedPreferences = App.getApp().getSharedPreferences(
                        "connectble", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("ISOPEN",isChecked);
                editor.apply();
                if (isChecked){ //开启蓝牙
                    openBle();
                }else {
                    tvIsconnectBle.setVisibility(View.VISIBLE);
                    llIsshowActivity.setVisibility(View.GONE);
                    closeBle();
                }
            }
        });

        SharedPreferences autoprint = App.getApp().getSharedPreferences(
                "autoprint", Context.MODE_PRIVATE);
        // Defaults to false when auto-print was never saved.
        boolean isAuto = autoprint.getBoolean("ISAUTO", false);
        switchAutoprintTicketsActivity.setChecked(isAuto);
        switchAutoprintTicketsActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences sharedPreferences = App.getApp().getSharedPreferences(
                        "autoprint", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("ISAUTO",isChecked);
                editor.apply();
            }
        });

        SharedPreferences printpage = App.getApp().getSharedPreferences(
                "printpage", Context.MODE_PRIVATE);
        // Defaults to one page when nothing was saved; the picker below only offers 1 to 5.
        int pagecount = printpage.getInt("PAGECOUNT", 1);
        tvPrintpageActivity.setText(String.valueOf(pagecount));

        dialog = new ProgressDialog(this);
        // Loaded before initRecyclerView so the adapter starts with the current bonded devices.
        boundedPrinters =  getBoundedPrinters();
        Log.e(TAG, "**boundedPrinters"+boundedPrinters.size());
        initRecyclerView();

        mHandler = new MHandler(this);
        WorkService.addHandler(mHandler);

        // getCardData must run before initCustomOptionPicker, because setPicker is given cardItem.
        getCardData();
        initCustomOptionPicker();
    }

    private void initView() {

        // An extra of "1" shows the logout text; any other value hides it but keeps its space
        // (INVISIBLE); with no extra, the layout's own visibility stands.
        String setting = getIntent().getStringExtra("setting");
        if (setting != null) {
            if (setting.equals("1")) {
                tv_out.setVisibility(View.VISIBLE);
            } else {
                tv_out.setVisibility(View.INVISIBLE);
            }
        }

        tv_connectBle = (TextView) findViewById(R.id.tv_connectBle);

        view_click = findViewById(R.id.view_click);
        switch_sound = (Switch) findViewById(R.id.switch_sound);

        SharedPreferences autovocie = App.getApp().getSharedPreferences(
                "autovocie", Context.MODE_PRIVATE);
        // Defaults to on when no choice was stored. Later changes are saved through
        // SharedPreferencesUtile rather than written here directly.
        boolean auto = autovocie.getBoolean("ischeck", true);
        switch_sound.setChecked(auto);
        switch_sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtile.saveYUYINData(ConnectBTPairedActivity.this,
                            "ischeck", true);
                } else {
                    SharedPreferencesUtile.saveYUYINData(ConnectBTPairedActivity.this,
                            "ischeck", false);
                }
            }
        });


        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The saved password is kept only when "ischeckedpassword" exists and is true. If
                // the flag is false or was never stored, the password is removed.
                if (Hawk.contains("ischeckedpassword")) {
                    if (!(boolean) Hawk.get("ischeckedpassword")) {
                        //保存了密码但未选择记住密码
                        //清空保存的之前的数据
                        if (Hawk.contains("loginpassword")) {
                            Hawk.delete("loginpassword");
                        }
                    }
                } else {
                    if (Hawk.contains("loginpassword")) {
                        Hawk.delete("loginpassword");
                    }
                }


                // Marks the user as logged out and deletes the stored session identity keys below.
                Hawk.put("islogin", false);

                //清除数据
                Hawk.delete("siteusertype");
                Hawk.delete("groupid");
                Hawk.delete("shouid");
                Hawk.delete("siteuserid");
                Hawk.delete("shopname");
                Hawk.delete("siteusername");
                Hawk.delete("siteuserphone");

                //关闭主界面
                MainActivity.mainActivity.finish();

                // Sets an empty push alias; the callback only logs the result code.
                JPushInterface.setAlias(ConnectBTPairedActivity.this, "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.d("alias", "set alias result is" + i);
                    }
                }); //清空别名
                //跳转到登录界面
                startActivity(new Intent(ConnectBTPairedActivity.this, LoginActivity.class));
                finish();
            }


        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Does nothing if the adapter is already on. Enabling is asynchronous, so the view changes for
     * the on state come later from the state-change broadcast through bleOpened.
     */
    private void openBle() {
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();//打开蓝牙
            tv_connectBle.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * Does nothing if the adapter is already off. The switch and section are updated by the caller
     * or by bleClosed.
     */
    private void closeBle() {
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();//关闭蓝牙
            tv_connectBle.setTextColor(getResources().getColor(R.color.text_gray));
        }

    }


    /**
     * 动态注册广播
     */
    private void registerBleReceiver(){
        // Only ACTION_STATE_CHANGED is delivered, and the listener below turns it into the
        // bleClosed and bleOpened calls. The receiver is removed in onDestroy.
        IntentFilter filter =new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bleStateReceiver =new BleStateReceiver();
        registerReceiver(bleStateReceiver,filter);

        bleStateReceiver.setmBleStateListener(new BleStateListener() {
            @Override
            public void bleClosed() {
                tv_connectBle.setTextColor(Color.parseColor("#818181"));
                Log.e(TAG, "蓝牙关闭");

                // If the switch was on, this fires its listener, which saves ISOPEN as false and
                // calls closeBle. closeBle finds the adapter already off and does nothing more.
                switchIsconnectbleActivity.setChecked(false);
                tvIsconnectBle.setVisibility(View.VISIBLE);
                llIsshowActivity.setVisibility(View.GONE);
            }

            @Override
            public void bleOpened() {

                tvIsconnectBle.setVisibility(View.GONE);
                llIsshowActivity.setVisibility(View.VISIBLE);

                tv_connectBle.setTextColor(Color.parseColor("#818181"));
                Log.e(TAG, "蓝牙开启");

                // Likewise, this fires the switch listener only when the value changes; openBle
                // then sees the adapter already on and skips enable.
                switchIsconnectbleActivity.setChecked(true);

                //更新mac数据
                boundedPrinters =  getBoundedPrinters();

                Log.e(TAG, "openBle: "+boundedPrinters.size() );
                if (adapter!=null){
                    adapter.setDatas(boundedPrinters);
                }
            }
        });
    }


    /**
     * Sets up the list and its click handler. The handler reads the MAC and name at the clicked
     * position and shows a connecting dialog that a touch outside cannot dismiss. It then asks the
     * work thread to connect; MHandler closes the dialog when the result arrives.
     */
    private void initRecyclerView(){
        rvSettingconnect.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BleDevicesRecyclerViewAdapter(this);
        rvSettingconnect.addItemDecoration(new DividerItemDecoration(this, 1));
        rvSettingconnect.setAdapter(adapter);
        //设置数据源
        if (boundedPrinters != null){
            adapter.setDatas(boundedPrinters);
        }

        adapter.setOnItemClickListener((view, position, data) -> {
            String str = (String) boundedPrinters.get(position).get(ConnectBTPairedActivity.PRINTERMAC);
            String strPrinterName = (String) boundedPrinters.get(position).get(ConnectBTPairedActivity.PRINTERNAME);

            dialog.setMessage(Global.toast_connecting + " " + strPrinterName);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Without a work thread, no connection is attempted and only a toast is shown.
            if (WorkService.workThread != null) {
                WorkService.workThread.connectBt(str);
            } else {
                Toast.makeText(ConnectBTPairedActivity.this, "WorkService.workThread is null", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Returns an empty list when the device has no Bluetooth adapter. Otherwise it builds one map
     * per bonded device with the system Bluetooth icon, the device name and the MAC address, in
     * the set's iteration order.
     */
    private List<Map<String, Object>> getBoundedPrinters() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (mBluetoothAdapter == null) {
            return list;
        }

        Set<BluetoothDevice> boundedDevices = mBluetoothAdapter.getBondedDevices();
        if (boundedDevices.size() > 0) {// 如果已绑定过设备
            for (Iterator<BluetoothDevice> iterator = boundedDevices.iterator(); iterator.hasNext(); ) {
                BluetoothDevice device = iterator.next();
                Map<String, Object> item = new HashMap<String, Object>();
                item.put(ICON, android.R.drawable.stat_sys_data_bluetooth);
                item.put(PRINTERNAME, device.getName());
                item.put(PRINTERMAC, device.getAddress());
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Called by the binding class for clicks on four views. Only the back row and the print-page
     * row have a branch; clicks on the two switches match no case and are handled by their change
     * listeners instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_printpage_activity:
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * Fills the picker with five entries: id i and text i + 1, giving "1" to "5". Calling it again
     * would append duplicates.
     */
    private void getCardData(){
        for (int i = 0; i < 5; i++) {
            CardBean mCardBean = new CardBean(i, (i+1)+"");
            cardItem.add(mCardBean);
        }
    }


    /**
     * 自定义选择器布局
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1).getPickerViewText();
                tvPrintpageActivity.setText(tx);

                SharedPreferences sharedPreferences = App.getApp().getSharedPreferences(
                        "printpage", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("PAGECOUNT",Integer.valueOf(tx));
                editor.commit();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
                TextView tvOk = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        })
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Must be given the data after build, since pvCustomOptions is only assigned once build
        // returns.
        pvCustomOptions.setPicker(cardItem);//添加数据

    }

    /**
     * 取消广播注册
     */
    private void unregisterBleReceiver(){
        if (bleStateReceiver != null) {
            unregisterReceiver(bleStateReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the handler stops WorkService from posting connection results to a destroyed
        // screen.
        WorkService.delHandler(mHandler);
        mHandler = null;
        unregisterBleReceiver();
    }

    /**
     * Holds the activity through a WeakReference, so WorkService's handler list does not keep a
     * finished activity reachable. Only the connection-result message is handled.
     */
    static class MHandler extends Handler {
        WeakReference<ConnectBTPairedActivity> mActivity;

        MHandler(ConnectBTPairedActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConnectBTPairedActivity theActivity = mActivity.get();
            switch (msg.what) {
                // connection result toast
                case Global.MSG_WORKTHREAD_SEND_CONNECTBTRESULT:
                    // arg1 == 1 means success: a success toast, then the dialog is cancelled and
                    // the screen closes. Any other value shows the failure toast and keeps the
                    // screen open so another device can be tried.
                    int what = msg.arg1;
                    Toast.makeText(theActivity, what == 1 ? Global.toast_success : Global.toast_fail, Toast.LENGTH_SHORT).show();
                    theActivity.dialog.cancel();
                    if (what == 1) {
                        theActivity.finish();
                    }
                    break;
            }
        }
    }
}
