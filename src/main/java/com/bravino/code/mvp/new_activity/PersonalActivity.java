/*
 * Shows the signed-in user's profile and lets them replace their avatar. On create it fetches the
 * profile details through Retrofit and RxJava and fills the rows. Tapping the avatar or the store
 * frame asks for storage permission, then offers a gallery-or-camera dialog. onActivityResult
 * turns the chosen image into a local JPEG whose path goes into the static imagePathString and
 * shows it with Glide. showImgs, toUpdateImg and getHttpImagePath then upload that file on a
 * worker thread; a returned picurl is sent to the server by getChangeHeadImg and stored in Hawk.
 * The password row opens ModifyPwdActivity.
 */
package com.bravino.code.mvp.new_activity;

import android.Manifest;
import android.app.AlertDialog;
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
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.entity.ChangeHeadImgEntity;
import com.bravino.code.entity.GetMyInfoDetailsEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.base.BasePermActivity;
import com.bravino.code.mvp.new_utils.PermissionTools;
import com.bravino.code.mvp.new_utils.SuperTextView;
import com.bravino.code.service.AduerService;
import com.bravino.code.util.HttpResult;
import com.bravino.code.util.ImageTools;
import com.bravino.code.util.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled by the generated PersonalActivity_ViewBinding when ButterKnife.bind runs in
 * onCreate, so they stay package-private and must not be touched before that call.
 */
public class PersonalActivity extends BasePermActivity {
    public static final String TAG = "PersonalActivity";
    @BindView(R.id.iv_head_pic)
    CircleImageView ivHeadPic;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_telephone)
    SuperTextView stvTelephone;
    @BindView(R.id.stv_role_type)
    SuperTextView stvRoleType;
    @BindView(R.id.stv_shop_owner)
    SuperTextView stvShopOwner;
    @BindView(R.id.stv_store_name)
    SuperTextView stvStoreName;
    @BindView(R.id.stv_group_name)
    SuperTextView stvGroupName;
    @BindView(R.id.stv_person_charge)
    SuperTextView stvPersonCharge;
    @BindView(R.id.stv_account_num)
    SuperTextView stvAccountNum;
    @BindView(R.id.stv_charge_pwd)
    SuperTextView stvChargePwd;
    @BindView(R.id.stv_store_add_details)
    TextView stvStoreAddDetails;
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell a gallery pick from a camera capture.
     */
    private final int SYS_INTENT_REQUEST = 0xFF01;
    private final int CAMERA_INTENT_REQUEST = 0xFF02;
    //    本地路径地址
    public static String imagePathString;

    /**
     * Path of the picked gallery file before it is re-saved; the file that is actually uploaded is
     * the one in the static imagePathString, shared by both the gallery and camera flows.
     */
    private String imageFilePath;
    private String mType;
    private int userId;
    /**
     * Set from the re-saved gallery image in onActivityResult; the camera flow uses its own local
     * bitmap instead.
     */
    private Bitmap bitmap;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_store_address)
    TextView stvStoreAddress;
    @BindView(R.id.fl_store)
    FrameLayout flStore;

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * getPersonalDetails only subscribes here, so the profile rows are filled later on the main
     * thread, after userId has been read from the Hawk key "siteuserid".
     */
    private void initView() {
        getPersonalDetails();
        userId = (int) Hawk.get("siteuserid");
    }

    /**
     * The store frame and the avatar share one path: storage permission first, then the
     * image-source dialog.
     */
    @OnClick({R.id.iv_head_pic, R.id.stv_charge_pwd, R.id.fl_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_store:
            case R.id.iv_head_pic:
                // requestRunTimePermissions comes from BasePermActivity; upload runs only from
                // requestSuccess, and a refusal just shows a toast.
                requestRunTimePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionCall() {
                            @Override
                            public void requestSuccess() {
                                upload();
                            }

                            @Override
                            public void refused() {
                                ToastUtils.showShortToastSafe("拒绝会导致拍照失败");
                            }
                        });
                break;
            case R.id.stv_charge_pwd:
                Intent intent = new Intent(PersonalActivity.this, ModifyPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText("个人资料");
    }

    //    上传头像
    public void upload() {
        // The dialog items are indexed in list order, so index 0 is the gallery and index 1 is the
        // camera; onClick relies on that order.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        List<String> cameraStrs = Arrays.asList("从相册中选择", "拍照");
        CharSequence[] cameraCharSequence = cameraStrs.toArray(new CharSequence[cameraStrs.size()]);
        builder.setItems(cameraCharSequence, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    Intent i1 = new Intent();
                    // ACTION_PICK on the media images URI, limited to image/jpeg and wrapped in a
                    // chooser, returns the picked item's content URI in data.getData().
                    i1.setData(Uri.parse("content://media/internal/images/media"));
                    i1.setAction(Intent.ACTION_PICK);
                    i1.setType("image/jpeg");
                    startActivityForResult(Intent.createChooser(i1, "选择图片"), SYS_INTENT_REQUEST);
                } else if (i == 1) {
                    // On API 24 and later this installs an empty VmPolicy, which replaces whatever
                    // StrictMode VM policy was active with one that checks nothing.
                    if (Build.VERSION.SDK_INT >= 24) {
                        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder1.build());
                    }
                    // When PermissionTools.isCameraCanUse is false, only a CAMERA permission
                    // request with request code 1 is made and the capture is not started.
                    if (PermissionTools.isCameraCanUse()) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // No EXTRA_OUTPUT is given, so the camera app returns a small bitmap in
                        // the "data" extra, which cameraCamera reads.
                        startActivityForResult(cameraIntent, CAMERA_INTENT_REQUEST);
                    } else {
                        ActivityCompat.requestPermissions(PersonalActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }
                // The dialog is dismissed after either choice, including when the camera
                // permission request is made instead.
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Both branches need RESULT_OK and non-null data; any other result, such as a cancelled pick,
     * only reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 此段用来从图库中，获得图片
        if (requestCode == SYS_INTENT_REQUEST && resultCode == RESULT_OK && null != data) {
            try {
                //图片路径地址
                Uri selectedImage = data.getData();
                String[] filePathColumn = {"_data"};
                // The "_data" column holds the file path. With no cursor or no such column, the
                // URI's own path is used instead.
                Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    int column_index = cursor.getColumnIndex(filePathColumn[0]);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        imageFilePath = cursor.getString(column_index);
                    } else {
                        imageFilePath = selectedImage.getPath();
                    }
                } else {
                    imageFilePath = selectedImage.getPath();
                }

                if (imageFilePath != null) {
                    Glide.with(this).load(imageFilePath).into(ivHeadPic);
                }
                // The picked image is decoded and saved again through ImageTools; the returned
                // path becomes imagePathString, which is the file the upload reads.
                Bitmap bitmap2 = ImageTools.decodeBitmap(imageFilePath);
                imagePathString = ImageTools.saveBitmapFile(bitmap2, this);
                //本地图片路径地址
                FileInputStream fileInputStream = new FileInputStream(imagePathString);
                bitmap = BitmapFactory.decodeStream(fileInputStream);
                int ww = bitmap.getWidth();
                int hh = bitmap.getHeight();
                // showImgs ignores its arguments and starts the upload of imagePathString.
                showImgs(bitmap, false);
                fileInputStream.close();
                // managedQuery cursors are tied to the activity's lifecycle, so the cursor is
                // closed here only below API 14.
                if (cursor != null && (Build.VERSION.SDK_INT < 14)) {
                    cursor.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == CAMERA_INTENT_REQUEST && resultCode == RESULT_OK && null != data) {

            cameraCamera(data);

        }

        // super is called for every result so that base classes still receive it.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Neither parameter is read; the method only forwards to toUpdateImg.
     */
    private void showImgs(Bitmap bitmap12, boolean isCameraCapture) {

        toUpdateImg();

    }

    /**
     * With no saved local file there is nothing to upload, so the request is skipped.
     */
    private void toUpdateImg() {
        if (imagePathString != null) {
            getHttpImagePath(); //  上传图片
        }
    }

    /**
     * 上传图片 获取图片的路径
     */
    private void getHttpImagePath() {
        // AduerService.UploadPic returns its HttpResult directly, so the upload runs on a new
        // thread to keep the network call off the main thread; the toast below is issued from that
        // thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The remote file name is a 17-digit timestamp from year down to milliseconds
                    // plus ".jpg", so two uploads get the same name only within the same
                    // millisecond.
                    String name = new SimpleDateFormat("yyyyMMddHHmmssSSS")
                            .format(System.currentTimeMillis()) + ".jpg";
                    HttpResult reGet = AduerService.UploadPic(imagePathString, name);
                    // Failure means no JSON or a non-empty errmsg. The user is shown a toast, then
                    // the thread sleeps one second and ends.
                    if (reGet.getJsonObj() == null || !reGet.getErrmsg().isEmpty()) {
                        ToastUtils.showShortToastSafe("头像上传失败");
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A successful reply must carry Data.picurl; if either key is missing,
                        // getJSONObject or getString throws a JSONException, which is only logged,
                        // so the avatar URL is never sent.
                        JSONObject jsonObject1 = reGet.getJsonObj().getJSONObject("Data");
                        String url = jsonObject1.getString("picurl");
                        if (url != null) {
                            // Called from the worker thread; getChangeHeadImg subscribes on the io
                            // scheduler and observes on the main thread, so its toasts still run
                            // on the main thread.
                            getChangeHeadImg(url);
                        }
                        Log.e("图片的路径", url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 拍照图片处理
     */
    private void cameraCamera(Intent data) {
        // The timestamp name here becomes the local file name under myImage, not the remote one.
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(System.currentTimeMillis()) + ".jpg";
        Bundle bundle = data.getExtras();
        // This is the small bitmap from the camera's "data" extra, because the capture intent was
        // started without an output file.
        Bitmap bitmap = (Bitmap) bundle.get("data");

        // The folder myImage sits under external storage and is created when missing; mkdirs'
        // result is not checked, so a failure only shows up when the stream is opened.
        String ROOT_FILE_PATH = Environment.getExternalStorageDirectory().getPath();
        File file = new File(ROOT_FILE_PATH + "/myImage/");
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
        // imagePathString is set before the write, so the upload path points at this file from
        // here on.
        imagePathString = file.getPath() + "/" + name;
        Log.i(TAG, "camera file path:" + imagePathString);
        FileOutputStream fileOutputStream = null;
        try {
            // 设置FileOutputStream对象为imagePathString对应文件的输出流
            fileOutputStream = new FileOutputStream(imagePathString);
            // 将bitmap对象的内容压缩到fileOutputStream对应文件的输出流中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // 文件未能打开时不再继续
            if (fileOutputStream == null) {
                return;
            }
            // Flush or close errors are only logged; the method still goes on to preview and
            // upload the file.
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (imagePathString != null) {
            //            加载本地图片
            Glide.with(this).load(imagePathString).into(ivHeadPic);
        } else {
            ivHeadPic.setImageResource(R.drawable.add_image);
        }

        // Starts the same upload chain as the gallery branch.
        showImgs(bitmap, false);
    }

    /**
     * 个人信息详情
     */
    private void getPersonalDetails() {

        // No parameters of its own; RXRequest.getParams builds the request body from the empty map
        // and this activity.
        Map<String, Object> params = new HashMap<>();
        Observable<GetMyInfoDetailsEntity> call = APIRetrofit.getAPIService().getMyInfoDetails(RXRequest.getParams(params, this));
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GetMyInfoDetailsEntity entity) -> {
                            // When Tools.isAvailable reports true for the reply, no view is
                            // touched and the rows keep their layout defaults.
                            if (Tools.isAvailable(entity)) {
                                return;
                            }
                            // Type 3 shows the group name and person-in-charge rows, with a
                            // placeholder text when the group person is an empty string; every
                            // other type hides both rows.
                            mType = String.valueOf(entity.getData().getType());
                            if (mType.equals("3")) {
                                stvGroupName.setVisibility(View.VISIBLE);
                                stvPersonCharge.setVisibility(View.VISIBLE);
                                stvGroupName.setSubTitle(entity.getData().getGroupName());
                                if (entity.getData().getGroupPerson().equals("")) {
                                    stvPersonCharge.setSubTitle("暂无负责人");
                                } else {
                                    stvPersonCharge.setSubTitle(entity.getData().getGroupPerson());
                                }
                            } else {
                                stvGroupName.setVisibility(View.GONE);
                                stvPersonCharge.setVisibility(View.GONE);
                            }
                            // The shop owner row comes from the locally stored Hawk key "company",
                            // not from this reply.
                            stvShopOwner.setSubTitle((String) Hawk.get("company"));
                            stvName.setSubTitle(entity.getData().getName());
                            stvTelephone.setSubTitle(entity.getData().getTelphone());
                            stvStoreName.setSubTitle(entity.getData().getShopName());
                            stvAccountNum.setSubTitle(String.valueOf(entity.getData().getID()));
                            stvRoleType.setSubTitle(entity.getData().getTypeName());
                            stvStoreAddDetails.setText(entity.getData().getShopAddress());
                            // An empty head image URL falls back to the default avatar drawable;
                            // otherwise Glide loads the URL.
                            if (entity.getData().getHeadImg().equals("")) {
                                Glide.with(this).load(R.drawable.ic_default_head).into(ivHeadPic);
                            } else {
                                Glide.with(this).load(entity.getData().getHeadImg()).into(ivHeadPic);
                            }

                        }
                        , throwable -> {
                            // Any error in the request or while filling the rows shows a toast,
                            // and the rows are left as they were.
                            ToastUtils.showShortToast("数据异常");
                        }
                );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the uploaded image URL as the HeadImg parameter; after the reply is handled, the URL
     * is kept under the Hawk key "HeadImg" and a success toast is shown.
     */
    private void getChangeHeadImg(String picURL) {

        Map<String, Object> params = new HashMap<>();
        params.put("HeadImg", picURL);
        Observable<ChangeHeadImgEntity> call = APIRetrofit.getAPIService().getChangeHeadImg(RXRequest.getParams(params, this));
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ChangeHeadImgEntity entity) -> {

                            // The same early exit as in getPersonalDetails; in that case the URL
                            // is neither stored nor announced.
                            if (Tools.isAvailable(entity)) {
                                return;
                            }

                            Hawk.put("HeadImg", picURL);
                            ToastUtils.showShortToast("头像上传成功");
                        }
                        , throwable -> {
                            ToastUtils.showShortToast("数据异常");
                        }
                );
    }

}
