/*
 * Runs the account screen: it fills the header from values held in Hawk, restores a saved avatar
 * from external storage, and routes taps on each row to other activities, gating some rows by the
 * stored user type. Each time the fragment starts, it fires two Retrofit/RxJava requests on the io
 * scheduler. One toggles the unread-message red dot and the other records a flag; both
 * subscriptions sit in one CompositeDisposable that onStop clears. Tapping the avatar offers
 * gallery or camera, and the result is written to myImage/head.jpg, which headImgIsExist reads
 * back later, before a downscaled copy is shown. Bluetooth helpers list paired devices and open
 * the system Bluetooth settings.
 */
package com.bravino.code.mvp.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.AdcountEntity;
import com.bravino.code.entity.IsOpenYulibaoEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.BankActivity;
import com.bravino.code.mvp.activity.BianjiAndAddShopActovity;
import com.bravino.code.mvp.activity.MeCommentActivity;
import com.bravino.code.mvp.activity.MessageCenter;
import com.bravino.code.mvp.activity.PersonalCodeActivity;
import com.bravino.code.mvp.activity.QianyueInfoActivity;
import com.bravino.code.mvp.activity.UpdateActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.base.BasePresenter;
import com.bravino.code.mvp.base.BaseView;
import com.bravino.code.mvp.bleprint.ConnectBTPairedActivity;
import com.bravino.code.util.ImageTools;
import com.bravino.code.util.LogUtils;
import com.bravino.code.util.SharedPreferencesUtile;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Minefragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.companyname_frag_account_setting)
    TextView companynameFragAccountSetting;
    @BindView(R.id.more_frag_account_setting)
    ImageView moreFragAccountSetting;
    @BindView(R.id.ll_shouyinyuan_frag_account_setting)
    AutoLinearLayout llShouyinyuanFragAccountSetting;
    @BindView(R.id.ll_mendian_frag_account_setting)
    AutoLinearLayout llMendianFragAccountSetting;
    @BindView(R.id.check_frag_account_setting)
    AutoRelativeLayout checkFragAccountSetting;
    @BindView(R.id.ll_fenzu_frag_account_setting)
    AutoLinearLayout llFenzuFragAccountSetting;
    @BindView(R.id.ll_jiesuan_frag_account_setting)
    AutoLinearLayout llJiesuanFragAccountSetting;
    @BindView(R.id.ll_setting_frag_account_setting)
    AutoRelativeLayout llSettingFragAccountSetting;
    @BindView(R.id.userlog_iv_frag_account)
    CircleImageView userlogIvFragAccount;
    @BindView(R.id.username_iv_frag_account)
    TextView usernameIvFragAccount;
    @BindView(R.id.userlevel_iv_frag_account)
    TextView userlevelIvFragAccount;
    @BindView(R.id.rl_bankcard)
    RelativeLayout bankcard;
    /**
     * Holds the last gallery-decoded image between the write to disk and showImgs; the camera path
     * uses its own local instead.
     */
    private Bitmap bitmap;
    /**
     * Request codes stay within the low 16 bits, because requests started from a fragment may only
     * use those bits; 0XFF01 is 65281 and 0XFF02 is 65282, both below 65536, and onActivityResult
     * tells gallery and camera results apart by them.
     */
    private final int SYS_INTENT_REQUEST = 0XFF01;
    private final int CAMERA_INTENT_REQUEST = 0XFF02;
    /**
     * Set only by the gallery branch of onActivityResult, either from the MediaStore DATA column
     * or from the URI path when the query yields no cursor.
     */
    private String imageFilePath;
    @BindView(R.id.red_point)
    View redPoint;
    Unbinder unbinder;
    @BindView(R.id.autoLinearLayout3)
    AutoLinearLayout autoLinearLayout3;
    @BindView(R.id.rl_qianyue)
    RelativeLayout qianyue;
    @BindView(R.id.rlyulibao)
    RelativeLayout rlyulibao;

    /**
     * Attaches an empty Bundle so getArguments does not return null for instances made here.
     */
    public static Minefragment getInstance() {
        Bundle bundle = new Bundle();
        Minefragment account = new Minefragment();
        account.setArguments(bundle);
        return account;
    }

    public Minefragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bindings; binding must follow
        // super.onCreateView because that call supplies the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run on every start, not once, so the red dot and the flag are refreshed
        // whenever the user comes back here; onStop cancels whatever is still in flight.
        postNetForMessagesiza();
        postnetForCheckedIsOpenYulibao();
    }

    /**
     * Written only by the IsOpenYulibao response: true when the call succeeds and its data says
     * so, false when success is not 1, and unchanged on error.
     */
    private boolean isOpenYulibao = false;

    /**
     * onStop uses clear() rather than dispose(), because a disposed CompositeDisposable would
     * immediately dispose every later add and kill the requests of the next onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void postnetForCheckedIsOpenYulibao() {
        HashMap<String, String> params = new HashMap<>();
        disposables.add(APIRetrofit.getAPIService().IsOpenYulibao(RXRequest.getParams(params,getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsOpenYulibaoEntity>() {
                    @Override
                    public void accept(IsOpenYulibaoEntity entity) throws Exception {
                        // When Tools.isAvailable reports true for the entity, the callback returns
                        // early and the flag keeps its earlier value.
                        if (Tools.isAvailable(entity)) {
                            return;
                        }
                        if (entity.getSuccess() == 1) {
                            isOpenYulibao = entity.isData();
                        } else {
                            isOpenYulibao = false;
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed here, leaving isOpenYulibao as it was; supplying an
                    // error consumer also keeps RxJava from sending the failure to its global
                    // error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume", "onResume");

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // A plain BasePresenter built from the app instance; this screen makes its network calls
        // directly rather than through the presenter.
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public void initUI() {
        headImgIsExist();
        // Header text comes straight from Hawk. The cast assumes the stored values are strings,
        // and a missing key leaves the TextView empty because setText(null) shows nothing.
        companynameFragAccountSetting.setText((CharSequence) Hawk.get("shopname"));
        usernameIvFragAccount.setText((CharSequence) Hawk.get("siteusername"));
        userlevelIvFragAccount.setText((CharSequence) Hawk.get("siteuserphone"));

    }

    /**
     * Shows the saved avatar only if myImage exists and head.jpg inside it decodes; decodeFile
     * returns null for a missing or unreadable file, and then the layout's default image stays.
     */
    private void headImgIsExist() {
        File file = null;
        String path = Environment.getExternalStorageDirectory().getPath();
        file = new File(path + "/myImage/");
        if (file.exists() || file.isDirectory()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath() + "/head.jpg");
            if (bitmap != null) userlogIvFragAccount.setImageBitmap(bitmap);
        }
    }

    @Override
    public void initData() {
        // siteusertype drives the permission checks in onViewClicked. parseInt throws if the Hawk
        // value is missing or not numeric, and until this runs the field keeps its default 0,
        // which denies every gated row.
        siteusertype = Integer.parseInt((String) Hawk.get("siteusertype"));

    }

    private int siteusertype;

    public void postNetForMessagesiza() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        Observable<AdcountEntity> getadcount = APIRetrofit.getAPIService().getadcount(RXRequest.getParams(stringStringHashMap,getActivity()));
        getadcount.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdcountEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription in onSubscribe lets onStop's clear cancel
                        // this request too.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull AdcountEntity adcountEntity) {
                        // Compares the server's count with the count last saved locally under
                        // messagesize, which defaults to 0. For example, server 5 and saved 3
                        // shows the dot, both at 5 hides it, and a response whose success is not 1
                        // also hides it.
                        int getmessagesize = SharedPreferencesUtile.getmessagesize(App.getApp(), "messagesize", 0);
                        if (adcountEntity.getSuccess() == 1) {
                            if (adcountEntity.getData() == getmessagesize) {
                                // redPoint is null once the view is unbound, and the response may
                                // arrive after onDestroyView.
                                if (redPoint != null) redPoint.setVisibility(View.INVISIBLE);
                            } else {
                                if (redPoint != null) redPoint.setVisibility(View.VISIBLE);

                            }
                        } else {
                            if (redPoint != null) redPoint.setVisibility(View.INVISIBLE);
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A detached fragment has no activity to host a Toast, so errors that
                        // arrive after detachment are dropped.
                        if (getActivity() == null) return;
                        // Timeouts and refused connections each get their own toast; any other
                        // failure is logged with its message and shows a generic check-the-network
                        // toast.
                        if (e instanceof SocketTimeoutException) {
                            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(getActivity(), "连接失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("onError:", "error:" + e.getMessage());
                            Toast.makeText(getActivity(), "检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so callbacks that arrive later must check them, as the red dot
        // handler does.
        unbinder.unbind();
    }

    @OnClick({R.id.check_frag_account_setting, R.id.ll_fenzu_frag_account_setting, R.id.ll_jiesuan_frag_account_setting, R.id.ll_mendian_frag_account_setting, R.id.ll_setting_frag_account_setting, R.id.ll_shouyinyuan_frag_account_setting, R.id.more_frag_account_setting, R.id.rl_bankcard, R.id.rl_qianyue, R.id.rl_receipt_code, R.id.userlog_iv_frag_account})
    public void onViewClicked(View view) {
        // Gated rows read siteusertype. The cashier row rejects types 0 and 1, the store and
        // settlement rows accept only 3, and the grouping row accepts 2 or 3. For type 2, cashier
        // and grouping open MeCommentActivity while store and settlement show the
        // insufficient-permission toast.
        switch (view.getId()) {
            case R.id.more_frag_account_setting:
                startActivity(new Intent(getContext(), MessageCenter.class));
                break;
            case R.id.ll_shouyinyuan_frag_account_setting:
                if (siteusertype == 0 || siteusertype == 1) {
                    ToastUtils.showToast(getContext(), "权限不够,请提高权限后查看");
                    return;
                } else {
                    Intent intent3 = new Intent(getContext(), MeCommentActivity.class);
                    // MeCommentActivity is a single host for several screens; the key_fragment
                    // extra picks which one it shows.
                    intent3.putExtra("key_fragment", Constants.SHOUYINYUAN_FRAGMENT);
                    startActivity(intent3);
                }
                break;
            case R.id.ll_mendian_frag_account_setting:
                if (siteusertype != 3) {
                    ToastUtils.showToast(getContext(), "权限不够,请提高权限后查看");
                    return;
                } else {
                    Intent intent1 = new Intent(getContext(), MeCommentActivity.class);
                    intent1.putExtra("key_fragment", Constants.MENDIAN_FRAGMENT);
                    startActivity(intent1);
                }
                break;
            case R.id.check_frag_account_setting:
                startActivity(new Intent(getContext(), UpdateActivity.class));
                break;
            case R.id.ll_fenzu_frag_account_setting:
                if (siteusertype == 3 || siteusertype == 2) {
                    Intent intent = new Intent(getContext(), MeCommentActivity.class);
                    intent.putExtra("key_fragment", Constants.FENZHU_FRAGMENT);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(getContext(), "权限不够,请提高权限后查看");
                }
                break;
            case R.id.ll_jiesuan_frag_account_setting:
                if (siteusertype == 3) {
                    Intent intent2 = new Intent(getContext(), MeCommentActivity.class);
                    intent2.putExtra("key_fragment", Constants.JIESUANJILU_FRAGMENT);
                    startActivity(intent2);
                } else {
                    ToastUtils.showToast(getContext(), "权限不够,请提高权限后查看");
                }
                break;
            case R.id.ll_setting_frag_account_setting:
                // The settings row opens the Bluetooth printer connection screen through toDialog.
                toDialog();
                break;
            case R.id.userlog_iv_frag_account:
                CameraOrAlbum();
                break;
            case R.id.rl_bankcard:
                startActivity(new Intent(getContext(), BankActivity.class));
                break;
            case R.id.rl_qianyue:
                startActivity(new Intent(getContext(), QianyueInfoActivity.class));
                break;
            case R.id.rl_receipt_code:
                startActivity(new Intent(getContext(), PersonalCodeActivity.class));
                break;

        }
    }

    private void CameraOrAlbum() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Item index matches array position: 0 opens the gallery picker and 1 the camera, and the
        // dialog is dismissed after either choice.
        String[] menus = {"从相册中选择", "拍照"};
        final List<String> string = Arrays.asList(menus);
        builder.setItems(string.toArray(new CharSequence[string.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("content://media/internal/images/media"));
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/jpeg");
                    // Wrapped in a chooser so the user can pick among apps that handle ACTION_PICK
                    // for images.
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), SYS_INTENT_REQUEST);
                } else if (which == 1) {
                    // No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail
                    // in the result's data extra, which cameraCamera reads.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    startActivityForResult(intent, CAMERA_INTENT_REQUEST);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and null intents match neither branch, leaving the avatar unchanged.
        if (requestCode == SYS_INTENT_REQUEST && resultCode == getActivity().RESULT_OK && data != null) {
            try {


                Uri uri = data.getData();
                File file = null;
                String[] proj = {MediaStore.Images.Media.DATA};
                // Resolves the content URI to a filesystem path through the MediaStore DATA
                // column; moveToFirst takes the first row as the answer.
                Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        int column_index = cursor.getColumnIndex(proj[0]);
                        imageFilePath = cursor.getString(column_index);
                    } finally {
                        cursor.close();
                    }

                } else {
                    // Without a cursor the URI's own path is used, which fits file URIs.
                    imageFilePath = uri.getPath();
                }
                bitmap = ImageTools.decodeBitmap(imageFilePath);

                String path = Environment.getExternalStorageDirectory().getPath();
                file = new File(path + "/myImage/");
                // Both branches write the same file; the only difference is that a missing myImage
                // directory is created first. Quality 100 asks the JPEG encoder for its highest
                // quality.
                if (!file.exists() && !file.isDirectory()) {
                    file.mkdirs();
                    String imagePath = file.getPath() + "/head.jpg";
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(imagePath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // A return inside finally leaves onActivityResult entirely, so when
                            // the stream could not be opened the new image is neither saved nor
                            // shown.
                            if (outputStream == null)
                                return;
                            outputStream.flush();
                            outputStream.close();
                            if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                                cursor.close();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    String imagePath = file.getPath() + "/head.jpg";
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(imagePath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (outputStream == null)
                                return;
                            outputStream.flush();
                            outputStream.close();
                            if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                                cursor.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }
            } catch (Exception e) {
                // Any failure in resolving, decoding or writing, for example a null bitmap, ends
                // here and skips showImgs.
                e.printStackTrace();
                return;
            }
            // The full-size bitmap was saved to disk; only the displayed copy is downscaled.
            showImgs(bitmap, false);
        } else if (requestCode == CAMERA_INTENT_REQUEST && resultCode == getActivity().RESULT_OK && data != null) {
            cameraCamera(data);
        }
    }

    private void cameraCamera(Intent data) {
        Bundle bundle = data.getExtras();
        // The thumbnail bitmap from the camera app's data extra; getExtras returns null if the app
        // sent no extras.
        Bitmap bitmap = (Bitmap) bundle.get("data");

        File file = null;
        String path = Environment.getExternalStorageDirectory().getPath();
        file = new File(path + "/myImage/");
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
            // The target path is also stored in the static
            // BianjiAndAddShopActovity.imagePathString, so other screens can read where the camera
            // avatar was saved; the gallery path does not set it.
            String imagePath = BianjiAndAddShopActovity.imagePathString = file.getPath() + "/head.jpg";
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imagePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Same finally-return rule as the gallery path: no stream means no save and no
                    // display.
                    if (outputStream == null) {
                        return;
                    }
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            String imagePath = BianjiAndAddShopActovity.imagePathString = file.getPath() + "/head.jpg";
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imagePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream == null) {
                        return;
                    }
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        showImgs(bitmap, false);
    }

    /**
     * bo selects a 90 degree rotation; both calls in this class pass false.
     */
    private void showImgs(Bitmap bitmap, boolean bo) {
        Bitmap bitmap1 = compressionBigBitmap(bitmap, bo);
        userlogIvFragAccount.setImageBitmap(bitmap1);
    }

    /**
     * 压缩大图
     */
    private Bitmap compressionBigBitmap(Bitmap bitmap, boolean bo) {
        // Only images wider than 540 pixels are scaled, uniformly, to a width of 500. For example,
        // 1080x1920 gives a factor of about 0.463 and a 500x889 result, while a 540x960 image is
        // returned as is.
        if (bitmap.getWidth() > 540) {
            Bitmap btp;
            float scalewidth = 500f / bitmap.getWidth();
            Matrix matrix = new Matrix();
            // setRotate comes before postScale, so rotation applies first, and the factor is still
            // taken from the unrotated width.
            if (bo) matrix.setRotate(90F);
            matrix.postScale(scalewidth, scalewidth);
            // Passing filter as true smooths the pixels when shrinking.
            btp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            btp.getWidth();
            btp.getHeight();
            return btp;
        }
        return bitmap;
    }


    // 读取配对的打印机
    private List<Map<String, Object>> getBoundedPrinters() {
        // Each map describes one paired device under the keys ICON, PRINTERNAME and PRINTERMAC;
        // the list is empty when the device has no Bluetooth adapter or nothing is paired.
        List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            if (pairedDevices.size() > 0) {

                for (BluetoothDevice device : pairedDevices) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("ICON", android.R.drawable.stat_sys_data_bluetooth);
                    map.put("PRINTERNAME", device.getName());
                    map.put("PRINTERMAC", device.getAddress());
                    listItem.add(map);
                }
            }
        }

        return listItem;
    }


    /**
     * 弹窗提示，确定后打开系统蓝牙设置
     */
    private void toOpenAndCompareBLE(String message) {
        // Only the confirm button opens the system Bluetooth settings; cancel just closes the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    // 打开蓝牙打印机连接页面
    private void toDialog(){
        Intent intent=new Intent(getActivity(),ConnectBTPairedActivity.class);
        // The setting extra is sent as the string "1", not an int, so the receiver has to read it
        // with getStringExtra.
        intent.putExtra("setting","1");
        startActivity(intent);
    }
    @Override
    public int getRootViewId() {
        // Layout for this screen; it must contain every id bound above, since a required @BindView
        // throws when its view is not found.
        return R.layout.minefragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
