/*
 * Shows the member invitation QR code screen. On each resume it does one of two things: it shows a
 * notice dialog, until that dialog's button has stored the Hawk key "ExtendCode", or it requests
 * the code details from the server. updateUI then fills the avatar, QR image, card label and name,
 * and closes the loading dialog that getExtendCodeDetail opened. Tapping the save label fetches
 * the QR image again through Glide on a separate thread, writes it as a JPEG under the public
 * Pictures folder and asks the media scanner to index it. Server subscriptions live in a
 * CompositeDisposable that onDestroy clears, and the activity registers and unregisters itself
 * with AppManager.
 */
package com.bravino.code.mvp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.new_entity.ExtendCodeEntity;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.SystemUtils;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;
import com.bravino.code.view.BasedDialog;
import com.bravino.code.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 会员推广二维码
 *
 */
public class ExtendCodeActivity extends AppCompatActivity {

    ImageView btnBack;
    TextView tvTitle;
    TextView tvOK;
    CircleImageView ivTou;
    TextView tvName;
    TextView tvInvitor;
    TextView tvHuiYuanMa;
    ImageView iv_code;
    TextView tv_savecode;
    ImageView img_middle;
    /**
     * Absolute QR code address that updateUI builds with ServerSetting.address. It stays null
     * until a response with a QR path arrives, and the save label loads from it.
     */
    private String Url;

    /**
     * Loading dialog that each showDialog call replaces, so only the latest one can be closed
     * through this field.
     */
    LoadingDialog ld;
    /**
     * Last JPEG written by saveImageToGallery, used again to build the media-scan URI.
     */
    private File currentFile;
    /**
     * Holds every server subscription so that onDestroy can cancel those still pending.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Builder of the first-visit notice dialog, kept so that its button can dismiss it.
     */
    BasedDialog.Builder builder;
    /**
     * Builder of the how-to-invite dialog opened from the header label.
     */
    BasedDialog.Builder builderSecond;

    /**
     * Each call makes a new dialog with the loading text and overwrites ld.
     */
    public void showDialog() {
        ld = new LoadingDialog(this, "获取中...");
        ld.show();
    }

    /**
     * The notice cannot be closed by touching outside it. Its button stores the flag and then
     * loads the details, so later resumes skip the notice.
     */
    public void showNotifyDialog() {
        builder = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_ear_notify);
        builder.create().show();
        builder.getDialog().setCanceledOnTouchOutside(false);
        Window dialogWindow = builder.getDialog().getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        // On a display 1080 pixels wide, this gives (int)(1080 * 0.8) = 864 pixels.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        Button btnDialog = (Button) builder.getDialog().findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(v -> {
            builder.getDialog().dismiss();
            // The flag is stored only here, so the notice keeps appearing on every resume until
            // this button is pressed.
            Hawk.put("ExtendCode", true);
            getExtendCodeDetail(getApplicationContext());
        });
    }

    public void showNotifySecondDialog() {
        builderSecond = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_ear_notify);
        builderSecond.create().show();
        builderSecond.getDialog().setCanceledOnTouchOutside(false);
        Window dialogWindow = builderSecond.getDialog().getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        Button btnDialog = (Button) builderSecond.getDialog().findViewById(R.id.btn_dialog);
        btnDialog.setText("我知道了");
        btnDialog.setOnClickListener(v -> {
            builderSecond.getDialog().dismiss();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hawk.contains checks only whether the key is present, so any stored value counts. Once
        // the flag exists, every return to the screen requests the details again.
        if (!Hawk.contains("ExtendCode")) {
            showNotifyDialog();
        } else {
            getExtendCodeDetail(getApplicationContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmnet_extendcode);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        // Binding must happen before initDate, which writes to the bound views; until then the
        // fields are null.
        ButterKnife.bind(this);
        initDate();

    }

    /**
     * The save listener reads Url at tap time, so a tap before a response arrives passes null.
     */
    private void initDate() {
        tvTitle.setText("会员邀请码");
        tvOK.setText("如何邀请");
        tvOK.setVisibility(View.VISIBLE);
        tvOK.setTextColor(getResources().getColor(R.color.common_blue_0090FF));
        tv_savecode.setOnClickListener(v -> {
            saveQrcodeToGallery(Url);
        });

    }

    /**
     * Wraps an empty parameter map with RXRequest.getParams, runs the call on an IO thread and
     * handles the result on the main thread. If Tools.isAvailable returns true for the response,
     * or the call errors, it closes the loading dialog and shows a failure toast; otherwise
     * updateUI takes over and closes it.
     */
    public void getExtendCodeDetail(Context context) {

        Map<String, String> params = new HashMap<>();

        showDialog();

        Disposable disposable = APIRetrofit.getAPIService().getextendCde(RXRequest.getParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        listEntity -> {
                            if (Tools.isAvailable(listEntity)) {
                                ld.close();
                                ToastUtils.showToast(ExtendCodeActivity.this, "加载失败");
                            } else {
                                updateUI(listEntity);
                            }
                        },
                        throwable -> {
                            ld.close();
                            ToastUtils.showToast(ExtendCodeActivity.this, "加载失败");
                        }
                );
        // Registering the subscription lets onDestroy dispose it, so a late response does not
        // reach the views of a finished activity.
        compositeDisposable.add(disposable);
    }

    /**
     * Click target for the back area and the how-to-invite label; any other id is ignored.
     */
    public void onViewclicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                showNotifySecondDialog();
                break;
            default:
                break;
        }
    }

    public void updateUI(ExtendCodeEntity entity) {
        // The dialog is closed first, so it goes away on both the success branch and the error
        // branch.
        ld.close();
        // Only a success value of 1 together with non-null data fills the views; any other
        // response shows the server's errMsg as a toast.
        if (entity.getSuccess() == 1 && entity.getData() != null) {
            // The avatar is requested only when a head image path is present; otherwise ivTou is
            // left as it is.
            if (!TextUtils.isEmpty(entity.getData().getHeadImg())) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_user_le1);

                Glide.with(ExtendCodeActivity.this)
                        .applyDefaultRequestOptions(requestOptions)
                        .asBitmap()
                        .load(entity.getData().getHeadImg())
                        .into(ivTou).onStart();
            }


            // When the new response has no QR path, Url keeps its earlier value.
            if (entity.getData().getQrcodeUrl() != null) {
                Url = ServerSetting.address(entity.getData().getQrcodeUrl());
            }
            RequestOptions qrequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.add_image);

            Glide.with(ExtendCodeActivity.this)
                    .applyDefaultRequestOptions(qrequestOptions)
                    .asBitmap()
                    .load(ServerSetting.address(entity.getData().getQrcodeUrl()))
                    .into(iv_code).onStart();

            // String concatenation turns a null company into the text "null" in front of the card
            // suffix.
            tvHuiYuanMa.setText(entity.getData().getCompany() + "电子会员卡");
            tvName.setText(entity.getData().getName());
        } else {
            ToastUtils.showToast(this, entity.getErrMsg());
        }
    }


    /**
     * 保存 二维码
     *
     * @param code
     */
    private void saveQrcodeToGallery(final String code) {
        // Without write permission, this call only requests both storage permissions with request
        // code 1 and saves nothing; a later tap, once permission is granted, does the save.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        } else {

            try {
                // Fetches Url again instead of reusing the bitmap shown in iv_code. submit() with
                // no size loads at the original size and returns a future.
                FutureTarget<Bitmap> target = Glide.with(ExtendCodeActivity.this)
                        .asBitmap()
                        .load(Url)
                        .submit();
                if (target != null) {
                    // get() blocks until Glide delivers the bitmap, and Glide refuses it on the
                    // main thread, so it waits on a thread of its own. Any failure is printed,
                    // and then nothing is written.
                    new Thread(() -> {
                        try {
                            saveImageToGallery(getApplicationContext(), target.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // Saves go into a fixed subfolder of the public Pictures directory, and the folder is
        // created on first use.
        File file = new File(appDir, "新建文件夹");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A millisecond timestamp names the file, so two saves in the same millisecond would write
        // to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // 100 is the highest JPEG quality. The success toast appears only if opening,
            // compressing and flushing did not throw.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            ToastUtils.showToast(context, "保存成功");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both the success path and the error path.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }


    /**
     * 保存 二维码
     */
    private void saveQrcodeToGallery() {
        // 保存遮罩中的二维码到图库
        View maskView = getLayoutInflater().inflate(R.layout.extendcode,
                null, false);
        DisplayMetrics dm = SystemUtils.getWindowDisplayMetrics(this);
        int width = dm.widthPixels;
        int height = dm.heightPixels
                - SystemUtils.getStatusBarHeight(this)
                - SystemUtils.getActionBarHeight(this)
                - getResources().getDimensionPixelSize(
                R.dimen.default_bottom_bar_height);
        // 根据view生成图片
        Bitmap bitmap = SystemUtils.generateImageFromView(maskView, width,
                height);
        // 保存图片到图库
        boolean isSucced = SystemUtils.saveImageToGallery(this, bitmap);
        bitmap.recycle();
        if (isSucced) {
            ToastUtils.showToast(this,
                    getString(R.string.toast_keep_success));
        } else {
            ToastUtils.showToast(this,
                    getString(R.string.toast_keep_fail));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests here stops their callbacks from touching views after the
        // screen is gone.
        compositeDisposable.clear();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
