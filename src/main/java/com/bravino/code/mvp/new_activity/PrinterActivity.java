/*
 * Bluetooth printer settings screen: a checkbox turns the Bluetooth adapter on or off, a list
 * shows paired devices and connects to a tapped one, and the auto-print flag and copy count are
 * read from and saved to SharedPreferences. onCreate binds the views, registers a receiver for
 * adapter state changes and builds the list, picker and handler. The receiver's callbacks, not the
 * checkbox click itself, show the device area and refresh the list about six seconds after
 * Bluetooth comes on. Connecting is handed to WorkService's work thread, whose result comes back
 * through MHandler and closes the progress dialog.
 */
package com.bravino.code.mvp.new_activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.entity.CardBean;
import com.bravino.code.mvp.adpter.BleDevicesRecyclerViewAdapter;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.mvp.bleprint.Global;
import com.bravino.code.mvp.bleprint.WorkService;
import com.bravino.code.mvp.interfaces.BleStateListener;
import com.bravino.code.mvp.receiver.BleStateReceiver;
import com.bravino.code.util.DividerItemDecoration;
import com.bravino.code.view.pickerview.OptionsPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrinterActivity extends ToolbarBaseActivity {

    public static final String TAG = "PrinterActivity";
    /**
     * Map keys for each paired-device entry: getBoundedPrinters writes ICON, PRINTERNAME and
     * PRINTERMAC, and the list item click reads the name and address back.
     */
    public static final String PRINTERNAME = "PRINTERNAME";
    public static final String ICON = "ICON";
    public static final String PRINTERMAC = "PRINTERMAC";

    /**
     * Static, so a newer instance of this screen replaces both values. onDestroy sets mHandler
     * back to null only while it still belongs to that instance.
     */
    private static Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    private BleDevicesRecyclerViewAdapter adapter;
    /**
     * Static and replaced on each refresh; the item click indexes it by adapter position, so it
     * must be the same list last given to adapter.setDatas.
     */
    private static List<Map<String, Object>> boundedPrinters;

    private ProgressDialog dialog;
    /**
     * These view fields are assigned by PrinterActivity_ViewBinding during ButterKnife.bind and
     * set back to null by its unbind.
     */
    CheckBox cbConnectPrinter;
    RecyclerView lrvBluetooth;
    RelativeLayout rlBluetooth;
    CheckBox cbTicketOpen;
    RelativeLayout rlTicketNum;
    Button btnKeepPrinter;
    TextView tvTicketNum;
    TextView tvTitle;
    TextView tvConnectBle;
    TextView tvCanconetdevice;
    TextView tvTicket;
    BleStateReceiver bleStateReceiver;
    /**
     * Non-null only while the post-enable wait runs: bleOpened creates it, onFinish clears it and
     * onBackPressed cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * 选择器 选择打印的份数
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Filled once by getCardData with five entries before initCustomOptionPicker hands it to the
     * picker.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("打印机设置");
        // The toolbar's back arrow also switches Bluetooth off before closing, unlike the system
        // back button, which only cancels the timer.
        toolbar.setNavigationOnClickListener(v -> {
            closeBle();
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and the checkbox lines below, which all use the bound
        // views.
        ButterKnife.bind(this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        registerBleReceiver();
        initView();
        // The checkbox starts in the adapter's current state, and the device area is shown only
        // when Bluetooth is already on.
        cbConnectPrinter.setChecked(mBluetoothAdapter.isEnabled());
        if (cbConnectPrinter.isChecked()) {
            rlBluetooth.setVisibility(View.VISIBLE);
        } else {
            rlBluetooth.setVisibility(View.GONE);
        }
    }

    private void initView() {
        SharedPreferences autoprint = App.getApp().getSharedPreferences("autoprint", MODE_PRIVATE);
        // Defaults apply until something is saved: auto-print off and one copy. The save button
        // writes ISAUTO and the picker writes PAGECOUNT.
        boolean isauto = autoprint.getBoolean("ISAUTO", false);
        cbTicketOpen.setChecked(isauto);
        SharedPreferences printpage = App.getApp().getSharedPreferences("printpage", MODE_PRIVATE);
        int pagecount = printpage.getInt("PAGECOUNT", 1);
        tvTicketNum.setText(String.valueOf(pagecount));
        dialog = new ProgressDialog(this);
        // A snapshot of paired devices at start-up; it is refreshed only in the timer's onFinish
        // after Bluetooth is switched on.
        boundedPrinters = getBoundedPrinters();
        Log.e(TAG, "**boundedPrinters" + boundedPrinters.size());
        initRecyclerView();//初始化RecyclerView，让boundedPrinters和adapter关联
        // Registered so WorkService can deliver connect results
        // (MSG_WORKTHREAD_SEND_CONNECTBTRESULT) here. It is removed again in onDestroy.
        mHandler = new MHandler(this);
        WorkService.addHandler(mHandler);
        getCardData();//得到打印的份数的集合
        initCustomOptionPicker();//初始化打印的份数的选择器
    }

    private void registerBleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bleStateReceiver = new BleStateReceiver();
        registerReceiver(bleStateReceiver, intentFilter);
        // These callbacks, not onViewClicked, keep the checkbox and the device area in step with
        // the adapter's real state.
        bleStateReceiver.setmBleStateListener(new BleStateListener() {
            @Override
            public void bleClosed() {
                tvConnectBle.setTextColor(Color.parseColor("#818181"));
                Log.e(TAG, "蓝牙关闭");
                cbConnectPrinter.setChecked(false);
                rlBluetooth.setVisibility(View.GONE);
            }

            @Override
            public void bleOpened() {
                rlBluetooth.setVisibility(View.VISIBLE);
                tvConnectBle.setTextColor(Color.parseColor("#818181"));
                cbConnectPrinter.setChecked(true);
                // Waits SMS_CODE_INTERVAL, 6000 ms, ticking every 1000 ms, so the searching text
                // is set about six times before the paired list is read again.
                countDownTimer = new CountDownTimer(SMS_CODE_INTERVAL, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvCanconetdevice.setText("正在搜索蓝牙…………");
                    }

                    @Override
                    public void onFinish() {
                        // Cleared first so a later back press does not cancel a finished timer.
                        countDownTimer = null;
                        Log.e(TAG, "蓝牙开启");
                        boundedPrinters = getBoundedPrinters();
                        // An empty ArrayList prints as "[]", so this is an emptiness test. When
                        // the list is empty the adapter is emptied as well.
                        if (boundedPrinters.toString().equals("[]")) {
                            tvCanconetdevice.setText("暂无可连接的蓝牙设备");
                            adapter.setDatas(boundedPrinters);
                        } else {
                            Log.e(TAG, "onFinish: ---" + boundedPrinters.toString());
                            tvCanconetdevice.setText(getString(R.string.connect_ble_text));
                            adapter.setDatas(boundedPrinters);
                        }
                    }
                }.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
    }

    /**
     * 6 * 1000 ms, the length of the wait after Bluetooth comes on.
     */
    private static final long SMS_CODE_INTERVAL = 1000 * 6;

    /**
     * Receives clicks on cb_connect_printer, rl_ticket_num and btn_keep_printer, routed here by
     * PrinterActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_connect_printer:
                // The checkbox has already toggled when the click arrives, so its new state picks
                // enable or disable.
                if (cbConnectPrinter.isChecked()) {
                    lrvBluetooth.setVisibility(View.VISIBLE);
                    openBle();
                } else {
                    lrvBluetooth.setVisibility(View.GONE);
                    closeBle();
                }
                break;
            case R.id.rl_ticket_num:
                pvCustomOptions.show();
                break;
            // Saves the Bluetooth and auto-print choices and closes; the copy count is not saved
            // here because the picker saves it on selection.
            case R.id.btn_keep_printer:
                SharedPreferences connectble = App.getApp().getSharedPreferences("connectble", MODE_PRIVATE);
                SharedPreferences.Editor edit = connectble.edit();
                edit.putBoolean("ISOPEN", cbConnectPrinter.isChecked());
                edit.apply();
                SharedPreferences ticketable = App.getApp().getSharedPreferences("autoprint", MODE_PRIVATE);
                SharedPreferences.Editor auto = ticketable.edit();
                auto.putBoolean("ISAUTO", cbTicketOpen.isChecked());
                auto.apply();
                finish();
                break;
            default:
                break;
        }
    }

    private void openBle() {
        // enable() only starts the switch; the resulting state change reaches bleOpened through
        // the receiver.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
            tvConnectBle.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    private void closeBle() {
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
            tvConnectBle.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    private void initRecyclerView() {
        lrvBluetooth.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BleDevicesRecyclerViewAdapter(this);
        lrvBluetooth.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        lrvBluetooth.setAdapter(adapter);//把adapter和lrvBluetooth关联
        if (boundedPrinters != null) {
            adapter.setDatas(boundedPrinters);//把boundedPrinters数据添加进adapter
        }

        // The tapped position reads the MAC and name from boundedPrinters, then shows a blocking
        // progress dialog while WorkService's work thread connects to that address.
        adapter.setOnItemClickListener((view1, position, data) -> {
            String macAddress = (String) boundedPrinters.get(position).get(PRINTERMAC);
            String printerName = (String) boundedPrinters.get(position).get(PRINTERNAME);
            dialog.setMessage(Global.toast_connecting + " " + printerName);
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by an outside touch. MHandler cancels it when
            // MSG_WORKTHREAD_SEND_CONNECTBTRESULT arrives.
            dialog.show();
            // workThread is a static field of WorkService; the connect result comes back to
            // mHandler as MSG_WORKTHREAD_SEND_CONNECTBTRESULT.
            if (WorkService.workThread != null) {
                WorkService.workThread.connectBt(macAddress);//连接设备
            } else {
                Toast.makeText(this, "WorkService.workThread is null", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh list on every call and never returns null: it is empty when there is no
     * adapter or no paired device, otherwise it holds one map per paired device with icon, name
     * and address.
     */
    private List<Map<String, Object>> getBoundedPrinters() {
        List<Map<String, Object>> pairedDeviceList = new ArrayList<>();
        if (mBluetoothAdapter != null) {//取出已经绑定的蓝牙设备
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(ICON, android.R.drawable.stat_sys_data_bluetooth);
                    map.put(PRINTERNAME, device.getName());//蓝牙设备名字
                    map.put(PRINTERMAC, device.getAddress());//蓝牙设备地址
                    pairedDeviceList.add(map);
                }
            }
        }
        return pairedDeviceList;//返回已经绑定的蓝牙设备
    }

    /**
     * 初始化打印的份数的列表
     */
    private void getCardData() {
        // Five entries with ids 0 to 4 and labels "1" to "5", so picker row i stands for i + 1
        // copies.
        for (int i = 0; i < 5; i++) {
            CardBean cardBean = new CardBean(i, (i + 1) + "");
            cardItem.add(cardBean);
        }
    }

    /**
     * 初始化打印的份数的选择器
     */
    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerView.Builder(PrinterActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CardBean card = cardItem.get(options1);
                String tx = card.getPickerViewText();
                tvTicketNum.setText(tx);
                SharedPreferences printpage = App.getApp().getSharedPreferences("printpage", MODE_PRIVATE);
                SharedPreferences.Editor edit = printpage.edit();
                edit.putInt("PAGECOUNT", Integer.valueOf(tx));
                edit.apply();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {

            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
            final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
            final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(v1 -> {
                // The finish button hands the current selection to onOptionsSelect through
                // returnData and then closes the picker; cancel only closes it.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            ivCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
            tvAdd.setOnClickListener(v13 -> {
            });
        })
                .isDialog(true)
                .build();
        pvCustomOptions.setPicker(cardItem);//添加数据源
    }

    private void unregisterBleReceiver() {
        // Guarded by null; the receiver is created and registered in onCreate.
        if (bleStateReceiver != null) {
            unregisterReceiver(bleStateReceiver);
            Log.e("PrinterActivity", "unregisterBleReceiver: 广播");
        }
    }

    /**
     * Static with a weak reference, so a queued message does not keep a destroyed activity
     * reachable through the handler.
     */
    static class MHandler extends Handler {
        WeakReference<PrinterActivity> mActivity;

        MHandler(PrinterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PrinterActivity theActivity = mActivity.get();
            switch (msg.what) {
                case Global.MSG_WORKTHREAD_SEND_CONNECTBTRESULT:
                    // arg1 equal to 1 counts as success; any other value shows the failure text.
                    // The progress dialog opened by the item click is cancelled either way.
                    Toast.makeText(theActivity, (msg.arg1 == 1 ? Global.toast_success : Global.toast_fail), Toast.LENGTH_SHORT).show();
                    theActivity.dialog.cancel();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //删除Handler回调
        if (mHandler instanceof MHandler && ((MHandler) mHandler).mActivity.get() == this) {
            WorkService.delHandler(mHandler);
            mHandler = null;
        }
        // Unregisters the state receiver registered in onCreate, so its callbacks stop touching
        // this screen's views.
        unregisterBleReceiver();
        Log.e(TAG, "onDestroy: 关闭广播了");
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_printer;
    }
}
