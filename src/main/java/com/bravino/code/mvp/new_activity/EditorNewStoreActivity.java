/*
 * Lets the user add a new store, or edit or delete an existing one. A sticky EventBus event,
 * delivered when onCreate registers, fills the form and sets ID. initView then picks add mode
 * (empty ID) or edit mode from it. The region picker, the photo flow and the save button all write
 * into shared fields: the region names and codes, imagePathString, and the addParams map, which a
 * background upload thread fills with PicPath. Saving validates the form, copies the fields into
 * addParams and posts them; deleting posts only the ID after a confirmation. On success both
 * requests close this screen, and when an existing store was edited or deleted they also close
 * StoreDetailsActivity.
 */
package com.bravino.code.mvp.new_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravino.code.App;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.new_utils.PermissionTools;
import com.bravino.code.service.AduerService;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.HttpResult;
import com.bravino.code.util.ImageTools;
import com.bravino.code.util.Tools;
import com.bravino.code.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorNewStoreActivity extends AppCompatActivity {

    public static final String TAG = "EditorNewStoreActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_choose_address)
    LinearLayout llChooseAddress;
    @BindView(R.id.iv_store_pic)
    ImageView ivStorePic;
    @BindView(R.id.fl_store)
    FrameLayout flStore;
    @BindView(R.id.edit_store_name)
    EditText editStoreName;
    @BindView(R.id.edit_store_phone)
    EditText editStorePhone;
    @BindView(R.id.edit_store_address)
    TextView editStoreAddress;
    @BindView(R.id.edit_store_address_details)
    EditText editStoreAddressDetails;
    @BindView(R.id.btn_keep_store)
    RadioButton btnKeepStore;
    /**
     * A new dialog is created by showDialog on each save and closed by both callbacks of the save
     * request; the delete request never opens it.
     */
    LoadingDialog ld;
    /**
     * Request codes passed to startActivityForResult by upload and matched in onActivityResult, so
     * a gallery pick can be told apart from a camera capture.
     */
    private final int SYS_INTENT_REQUEST = 0xff01;
    private final int CAMERA_INTENT_REQUEST = 0xff02;

    private String imageFilePath = null;// 相册选取的图片路径
    /**
     * Holds the re-decoded compressed copy of the last gallery image; the camera path uses a local
     * bitmap instead.
     */
    private Bitmap bitmap;
    // 图片路径
    public static String imagePathString = null;
    /**
     * Request body for the save call. It lives as long as the screen, so keys from an earlier save
     * stay in it. The upload thread adds PicPath once the server returns the picture URL; a save
     * sent before that carries no PicPath.
     */
    HashMap<String, String> addParams = new HashMap<>();
    /**
     * Null or empty means a new store. It decides add or edit mode in initView, whether the save
     * sends an ID key, and which success toast the save shows.
     */
    private String ID;
    //选择地址
    private String Province = "北京";
    /**
     * These names and codes, with Province above, are what the save sends. The defaults only seed
     * the picker's first selection: in add mode the address check forces a pick before saving, and
     * in edit mode getStoreMsg overwrites them.
     */
    private String City = "北京市";
    private String District = "东城区";
    private String ProvinceCode = "110000";
    private String CityCode = "110100";
    private String DistrictCode = "110101";
    AlertDialog.Builder dialog;

    /**
     * Keeps the dialog in ld so the save callbacks can close it.
     */
    public void showDialog() {
        ld = new LoadingDialog(this, "保存中");
        ld.show();
    }

    /**
     * Sets up the form for add or edit mode from ID; the three text fields close the keyboard with
     * a Done action.
     */
    private void initView() {
        editStoreName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editStorePhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editStoreAddressDetails.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Add mode hides the delete action and puts a gray prompt in the region label; the save
        // check treats that prompt as no region chosen.
        if (TextUtils.isEmpty(ID)) {
            tvTitle.setText("添加门店");
            tvOk.setVisibility(View.GONE);
            btnKeepStore.setChecked(true);
            editStoreAddress.setText("请选择地区");
            editStoreAddress.setTextColor(getResources().getColor(R.color.light_gray));
        } else {
            // Edit mode reuses tvOk as the delete button, which onViewClicked routes to a
            // confirmation dialog.
            tvTitle.setText("门店编辑");
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("删除");
            btnKeepStore.setVisibility(View.VISIBLE);
            btnKeepStore.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_new_store);
        ButterKnife.bind(this);
        // Registering before initView delivers any sticky store array to getStoreMsg at this
        // point, so ID is already set when initView reads it.
        EventBus.getDefault().register(this);
        // Paired with removeActivity in onDestroy; the same registry is used to finish
        // StoreDetailsActivity after a save or delete.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initView();
    }

    /**
     * Expects at least nine entries: 0 picture URL, 1 name, 2 phone, 4 detailed address, 5 ID, 6
     * to 8 region names. Index 3 is not read. Because the event is sticky, it arrives even if it
     * was posted before this screen registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getStoreMsg(String[] strs) {
        // Loads the picture as a circle-cropped bitmap and shows the default store drawable while
        // it loads and on error.
        Glide.with(App.getApp()).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.drawable.ic_default_store).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_store))
                .load(strs[0]).into(ivStorePic).onStart();
        editStoreName.setText(strs[1]);
        editStorePhone.setText(strs[2]);
        editStoreAddressDetails.setText(strs[4]);
        // Filling the label means the save check sees a region as already chosen, so an edit can
        // be saved without opening the picker.
        editStoreAddress.setText(strs[6] + "  " + strs[7] + "  " + strs[8]);
        ID = strs[5];
        // An edited shop starts from its own region (6 is the city, 7 the province), so saving it
        // without the picker keeps that region.
        if (!TextUtils.isEmpty(ID)) {
            Province = strs[7];
            City = strs[6];
            District = strs[8];
            // The codes come back in province, city, district order, so the saved codes match the
            // names taken from the event.
            String[] codes = Tools.regionCodes(this, Province, City, District);
            ProvinceCode = codes[0];
            CityCode = codes[1];
            DistrictCode = codes[2];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }

    /**
     * A single handler for the five clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_back, R.id.tv_ok, R.id.edit_store_address, R.id.fl_store, R.id.btn_keep_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_ok:
                // Only the positive button runs the delete, using the ID from getStoreMsg; the
                // negative button just closes the dialog.
                dialog = new AlertDialog.Builder(this);
                dialog
                        .setTitle("提示")
                        .setMessage("确定要删除该门店?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        postNet(ID);
                                    }
                                })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.edit_store_address:
                // The chosen names replace the label text and the region fields.
                onAddress2Picker(view);
                break;
            case R.id.fl_store:
                // Offers gallery or camera; the chosen image is shown and uploaded from
                // onActivityResult.
                upload();
                break;
            // The checks run in order and stop at the first empty field (a region still showing
            // its prompt counts as empty) with a toast. Nothing is sent until all four are filled
            // in.
            case R.id.btn_keep_store://存门店
                //入参
                String storeName = editStoreName.getText().toString().trim();
                String storeAddress = editStoreAddress.getText().toString().trim();
                String storeAddressDetails = editStoreAddressDetails.getText().toString().trim();
                String storePhone = editStorePhone.getText().toString().trim();
                if (TextUtils.isEmpty(storeName)) {
                    ToastUtils.showShortToast("请输入门店");
                    return;
                }
                if (TextUtils.isEmpty(storeAddress) || storeAddress.equals("请选择地区")) {
                    ToastUtils.showShortToast("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(storeAddressDetails)) {
                    ToastUtils.showShortToast("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(storePhone)) {
                    ToastUtils.showShortToast("请输入电话号码");
                    return;
                }
                // A request for a new store leaves out the ID key entirely.
                if (ID != null) {
                    addParams.put("ID", ID);
                }
                addParams.put("Name", storeName);
                // Address carries only the detailed-address text; the region goes in the separate
                // name and code keys.
                addParams.put("Address", storeAddressDetails);
                addParams.put("Telephone", storePhone);
                addParams.put("Province", Province);
                addParams.put("City", City);
                addParams.put("District", District);
                addParams.put("ProvinceCode", ProvinceCode);
                addParams.put("CityCode", CityCode);
                addParams.put("DistrictCode", DistrictCode);
                // Any PicPath already placed by the upload thread goes out with these keys.
                postNet(addParams);
                Log.e(TAG, "onViewClicked: " + addParams);
                break;
            default:
                break;
        }
    }

    /**
     * 保存门店
     *
     * @param addParams
     */
    private void postNet(HashMap<String, String> addParams) {
        // Save overload. ld is closed first in both the result and the error callbacks; a network
        // error closes it without any message.
        showDialog();
        // RXRequest.getParams wraps the map. The call runs on the io scheduler and the result is
        // handled on the main thread, where toasts and finish can run.
        APIRetrofit.getAPIService().getShopMangerResult(RXRequest.getParams(addParams, this)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ld.close();
                    // When Tools.isAvailable returns true, handling stops here after the dialog is
                    // closed, and no toast is shown.
                    if (Tools.isAvailable(entity)) return;
                    int result = entity.getSuccess();
                    if (result == 1) {
                        if (ID == null || ID.equals("")) {
                            ToastUtils.showShortToast("门店新增成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast("门店修改成功");
                            AppManager.getAppManager(getApplicationContext()).finishActivity(StoreDetailsActivity.class);
                            finish();
                        }
                    } else if (result == -4) {
                        ToastUtils.showShortToast("请求异常");
                    } else {
                        ToastUtils.showShortToast(entity.getErrMsg());
                    }
                }, throwable -> {
                    ld.close();
                });
    }

    /**
     * 省市县三级联动
     *
     * @param view
     */
    public void onAddress2Picker(View view) {

        // Builds the picker from the city9.json asset, parsed as a list of Province entries, and
        // preselects the current names. Any exception, such as a missing or unparsable asset, is
        // caught and no picker appears.
        try {
            ArrayList<Province> options1Items = new ArrayList<>();
            String json = ConvertUtils.toString(getAssets().open("city9.json"));
            options1Items.addAll(JSON.parseArray(json, Province.class));
            AddressPicker picker = new AddressPicker(this, options1Items);
            picker.setShadowVisible(true);
            picker.setHideProvince(false);
            picker.setSelectedItem(Province, City, District);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Each level is updated only when the picker returns it, so a null city or
                    // county keeps that level's previous name and code.
                    if (province != null) {
                        Province = province.getAreaName();
                        ProvinceCode = province.getAreaId();
                    }
                    if (city != null) {
                        City = city.getAreaName();
                        CityCode = city.getAreaId();
                    }
                    if (county != null) {
                        District = county.getAreaName();
                        DistrictCode = county.getAreaId();
                    }
                    editStoreAddress.setText(Province + " " + City + " " + District);
                    // Switches the label from the gray prompt colour to the content colour once a
                    // region has been set.
                    editStoreAddress.setTextColor(getResources().getColor(R.color.room_lable_content_color));
                    Log.e(TAG, "onAddressPicked: " + Province + "---------" + City + "==========" + District);
                }
            });
            picker.show();
        } catch (Exception e) {
        }
    }

    // 上传图片
    @SuppressLint("SimpleDateFormat")
    public void upload() {
        // Item 0 opens the gallery and item 1 the camera; results come back through
        // onActivityResult under the two request codes.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        List<String> list = Arrays.asList("从相册中选择", "拍照");
        builder.setItems(list.toArray(new CharSequence[list.size()]), new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // 相册
                    Intent mCameraIntent = new Intent();
                    // Picks from the media store's internal image collection, limited to JPEG and
                    // shown through a system chooser.
                    mCameraIntent.setData(Uri.parse("content://media/internal/images/media"));
                    mCameraIntent.setAction(Intent.ACTION_PICK);
                    mCameraIntent.setType("image/jpeg");
                    startActivityForResult(Intent.createChooser(mCameraIntent, "选择图片"), SYS_INTENT_REQUEST);

                } else if (which == 1) {
                    // On API 24 and above, the VM policy is replaced with one built from an empty
                    // builder, which turns off any VM checks set earlier in the process.
                    if (Build.VERSION.SDK_INT >= 24) {
                        //Android 7.0以上放宽VM策略
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    // Without camera access, this branch only requests the CAMERA permission with
                    // request code 1; it does not start the capture.
                    if (PermissionTools.isCameraCanUse()) {
                        // 拍照
                        Intent mCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(mCameraIntent, CAMERA_INTENT_REQUEST);
                    } else {
                        //申请摄像头权限
                        ActivityCompat.requestPermissions(EditorNewStoreActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }

                // Runs for both items, after the intent or the permission request has been
                // launched.
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * 删除门店
     *
     * @param ID
     */
    private void postNet(String ID) {
        // Delete overload: it sends only the ID and shows no loading dialog, and errors from the
        // call produce no message. On success it finishes this screen and StoreDetailsActivity;
        // -4, -8 and -7 get fixed toasts and any other code shows errMsg.
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", ID);
        APIRetrofit.getAPIService().getDeleteShopMangerResult(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (Tools.isAvailable(entity)) return;
                    int result = entity.getSuccess();
                    if (result == 1) {
                        ToastUtils.showShortToast("门店删除成功");
                        finish();
                        AppManager.getAppManager(getApplicationContext()).finishActivity(StoreDetailsActivity.class);
                    } else if (result == -4) {
                        ToastUtils.showShortToast("请求异常");
                    } else if (result == -8) {
                        ToastUtils.showShortToast("门店不存在");
                    } else if (result == -7) {
                        ToastUtils.showShortToast("删除失败");
                    } else {
                        ToastUtils.showShortToast(entity.getErrMsg());
                    }
                }, throwable -> {
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Gallery result: resolves the picked URI to a file path, shows the image, writes a
        // compressed copy through ImageTools, re-decodes that copy and starts the upload. A
        // cancelled pick or a missing intent only reaches super.
        if (requestCode == SYS_INTENT_REQUEST && resultCode == RESULT_OK && null != intent) {
            try {
                Uri originalUri = intent.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Asks the media store for the DATA column. When no cursor comes back, the URI's
                // own path is used as the file path.
                Cursor actualimagecursor = managedQuery(originalUri, proj, null, null, null);

                if (actualimagecursor != null) {//如果在相册中选择
                    int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    imageFilePath = actualimagecursor.getString(actual_image_column_index);
                } else {
                    imageFilePath = originalUri.getPath();
                }

                if (imageFilePath != null) {
                    Glide.with(this).load(imageFilePath).into(ivStorePic);//相册图片展示
                }
                //上传图片前这行代码把图片压缩一下
                Bitmap uploadImg = ImageTools.decodeBitmap(imageFilePath);
                //保存上将上传图片在本地有一个全路径    这个可成员变量
                imagePathString = ImageTools.saveBitmapFile(uploadImg, this);
                //再次读取图片 然后上传
                FileInputStream fis = new FileInputStream(imagePathString);
                // At this point imagePathString points at the compressed copy, and that copy is
                // what the upload thread reads.
                bitmap = BitmapFactory.decodeStream(fis);
                bitmap.getWidth();
                bitmap.getHeight();
                showImgs(bitmap, false);//图片上传
                fis.close();

                if (actualimagecursor != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    actualimagecursor.close();
                }
            } catch (FileNotFoundException e) {
                // A missing file or a read or close failure is only logged; if it happens before
                // showImgs, no upload starts.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_INTENT_REQUEST && resultCode == RESULT_OK && null != intent) {
            // Camera result: cameraCamera saves the thumbnail from the intent extras and uploads
            // it.
            cameraCamera(intent);
        }

        // super runs for every request code, after the two known codes are handled.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Entry point shared by the gallery and camera paths to upload the image at imagePathString.
     */
    private void showImgs(Bitmap bitmap, boolean mode) {
        toUpdateImg();
    }

    /**
     * With no image chosen nothing is uploaded, and the save then carries no PicPath.
     */
    private void toUpdateImg() {
        //上传一张图片  不添加不上传  和编辑的时候一样
        if (imagePathString != null) {
            getHttpImagePath();//单张图片上传
        }
    }

    // 单张图片上传
    private void getHttpImagePath() {
        // The upload call and the handling of its result run on a new plain thread, off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The upload name is 17 digits (4 for the year, 2 each for month, day, hour,
                    // minute and second, 3 for milliseconds) plus .jpg, so two uploads in the same
                    // millisecond get the same name.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                    Date curDate = new Date(System.currentTimeMillis());
                    String strDate = formatter.format(curDate) + ".jpg";

                    HttpResult httpResult = AduerService.UploadPic(imagePathString, strDate);
                    // A null JSON body or a non-empty errmsg counts as failure: the thread waits
                    // one second and ends without setting PicPath.
                    if (httpResult.getJsonObj() == null || !httpResult.getErrmsg().isEmpty()) {
                        getMainLooper();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // org.json's getJSONObject and getString throw JSONException if Data or
                        // picurl is missing, and the catch below only logs it.
                        JSONObject obj = httpResult.getJsonObj().getJSONObject("Data");
                        String path = obj.getString("picurl");
                        if (path != null) {
                            // Written from this thread into the map the save button reads on the
                            // main thread, so a save pressed before this runs sends no picture.
                            addParams.put("PicPath", path);
                        }
                        Log.e("图片的路径", path);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Saves the camera's bitmap as a full-quality JPEG in myImage on external storage, shows it
     * and starts its upload. When ACTION_IMAGE_CAPTURE is given no output URI, the "data" extra
     * holds only a small thumbnail, and that thumbnail is what gets saved.
     */
    private void cameraCamera(Intent data) {
        FileOutputStream out = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());
        String strDate = formatter.format(curDate) + ".jpg";

        Bundle bundle = data.getExtras();
        //获取相机返回的数据，并转换为图片格式
        Bitmap bitmap = (Bitmap) bundle.get("data");

        //获取路径
        String path = Environment.getExternalStorageDirectory().getPath();
        File storeImgDir = new File(path + "/myImage/");//sdcard/myImage/是存放图片的目录

        // Creates the directory and any missing parent directories the first time.
        if (!storeImgDir.exists() && !storeImgDir.isDirectory()) {
            storeImgDir.mkdirs();
        }

        //文件夹即文件夹,+文件名称,即文件的全路径
        imagePathString = storeImgDir.getPath() + "/" + strDate;
        Log.i("demo.user", "camera file path:" + imagePathString);
        try {
            // If the file cannot be opened, the method returns after finally runs, so the image is
            // neither shown nor uploaded.
            out = new FileOutputStream(imagePathString);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (out != null) {
                    // Flush and close run whether or not compress succeeded; a failure here is
                    // only logged.
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (imagePathString != null) {
            // Loads the saved file, not the in-memory bitmap, so the preview shows what gets
            // uploaded.
            Glide.with(this).load(imagePathString).into(ivStorePic);
        } else {
            ivStorePic.setImageResource(R.drawable.add_image);
        }
        showImgs(bitmap, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
