/*
 * Lets a user create a gift or edit an existing one: picture, name, points cost, redemption limit,
 * stock count, usage text and date range. An intent flag picks the mode, and edit mode loads the
 * gift from the server into the form and keeps it in giftDataBean. A camera or gallery picture is
 * saved locally and its path kept in imagePathString. It is then uploaded on a worker thread that
 * stores the returned URL in finalpath. The submit button sends an add or a modify request built
 * from the form, with finalpath as the picture.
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
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.mvp.activity.DatePick2Activity;
import com.bravino.code.mvp.base.BasePermActivity;
import com.bravino.code.mvp.new_entity.GiftDetailEntity;
import com.bravino.code.mvp.new_entity.GiftReportListEntity;
import com.bravino.code.mvp.new_utils.PermissionTools;
import com.bravino.code.service.AduerService;
import com.bravino.code.util.DayWeekMoonTImeUtil;
import com.bravino.code.util.HttpResult;
import com.bravino.code.util.ImageTools;
import com.bravino.code.util.Tools;
import com.bravino.code.view.BasedDialog;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click handler, activity results and the upload thread all share this screen's fields, so
 * order matters. addGift submits only once an upload has set finalpath, and modifyGiftDetail runs
 * only once getGiftDetail has stored the loaded gift.
 */
public class AddGiftActivity extends BasePermActivity {

    /**
     * Local file path of the picture to upload, set by the gallery and camera handlers. Because it
     * is static, it is shared by every instance of this screen and keeps its value after the
     * screen closes.
     */
    public static String imagePathString;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    /**
     * Request codes for the gallery chooser and the camera. The date pickers use 1 and 2, so
     * onActivityResult can tell all four results apart.
     */
    private final int SYS_REQUEST = 65286;
    private final int CAMERA_REQUEST = 65285;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.et_giftJifen)
    EditText etGiftJifen;
    @BindView(R.id.et_giftName)
    EditText etGiftName;
    @BindView(R.id.rb_forever)
    RadioButton rbForever;
    @BindView(R.id.rb_days)
    RadioButton rbDays;
    @BindView(R.id.et_giftNnumber)
    EditText etGiftNnumber;
    @BindView(R.id.et_ggiftSum)
    EditText etGgiftSum;
    @BindView(R.id.et_use)
    EditText etUse;
    @BindView(R.id.rl_photoOut)
    RelativeLayout rlPhotoOut;
    @BindView(R.id.btn_addgift)
    Button btnAddGift;
    @BindView(R.id.img_tu)
    ImageView imgTu;
    @BindView(R.id.rl_img)
    RelativeLayout rl_img;
    @BindView(R.id.img_add)
    ImageView imgadd;
    @BindView(R.id.img_delete)
    ImageView imgdelete;
    private Intent timeintent;
    private BasedDialog.Builder builder;
    /**
     * imageFilePath is the gallery source path and imageName the last generated timestamp file
     * name. finalpath is the picture URL returned by the upload, which the add and modify requests
     * send.
     */
    private String imageFilePath, imageName,
            finalpath;
    private Bitmap bitmap;
    /**
     * Server copy of the gift being edited, set only after getGiftDetail succeeds;
     * modifyGiftDetail refuses to run while it is null.
     */
    GiftDetailEntity.DataBean giftDataBean;
    /**
     * List item passed in by the caller in edit mode; only its id and picture path are read here.
     */
    GiftReportListEntity.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initUI, which reads and writes them.
        ButterKnife.bind(this);

        initUI();
    }

    public void initUI() {
        // The boolean extra tag chooses the mode: true means add, and missing or false means edit.
        // onViewClicked later compares the button text set in each branch to choose between
        // addGift and modifyGiftDetail.
        if (getIntent().getBooleanExtra("tag", false)) {
            // Both dates start as today, keeping only the first ten characters of the utility's
            // begin-time string.
            tvStartTime.setText(DayWeekMoonTImeUtil.getTodayBeginTime().substring(0, 10));
            tvEndTime.setText(DayWeekMoonTImeUtil.getTodayBeginTime().substring(0, 10));
            tvtitle.setText("添加礼品");
            btnAddGift.setText("添加礼品");
            imgdelete.setVisibility(View.GONE);
            rlPhotoOut.setBackground(getResources().getDrawable(R.drawable.ic_take_photoout));
            // The limit-count field stays unfocusable until the per-days option is picked.
            etGiftNnumber.setFocusable(false);
        } else {
            tvtitle.setText("修改礼品");
            btnAddGift.setText("修改礼品");
            // Edit mode expects a Serializable GiftReportListEntity.DataBean under the key
            // dataBean; its list picture is shown at once while the full detail loads.
            dataBean= (GiftReportListEntity.DataBean) getIntent().getSerializableExtra("dataBean");
            rl_img.setVisibility(View.GONE);
            Glide.with(this).load(dataBean.getPicPath()).into(imgTu);
            imgdelete.setVisibility(View.VISIBLE);
            getGiftDetail(dataBean.getId());
        }
    }

    /**
     * One handler serves every clickable view. The two radio buttons are kept mutually exclusive
     * by hand, so each branch checks one and unchecks the other.
     */
    @OnClick({R.id.btn_addgift, R.id.rb_forever, R.id.rb_days, R.id.img_delete, R.id.img_add,

            R.id.tv_startTime, R.id.tv_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addgift:
                // The mode is read back from the button label written in initUI, so changing those
                // labels changes which request is sent.
                if("添加礼品".equals(btnAddGift.getText())) {
                    addGift();
                    break;
                } else if("修改礼品".equals(btnAddGift.getText())) {
                    modifyGiftDetail();
                    break;
                }
            case R.id.rb_forever:
                // Choosing the unlimited option clears the limit count and locks the field, so
                // addGift and modifyGiftDetail send limittype 0.
                etGiftNnumber.setText("");
                etGiftNnumber.setFocusable(false);
                rbForever.setChecked(true);
                rbDays.setChecked(false);
                break;
            case R.id.rb_days:
                rbForever.setChecked(false);
                rbDays.setChecked(true);
                // Both focus flags are set, since setFocusable alone does not let a tap focus an
                // EditText.
                etGiftNnumber.setFocusable(true);
                etGiftNnumber.setFocusableInTouchMode(true);
                etGiftNnumber.requestFocus();
                etGiftNnumber.findFocus();
                etGiftNnumber.invalidate();
                break;
            case R.id.img_delete:
                // Only the views change here: the add placeholder returns and the preview and
                // delete icon hide, while finalpath and imagePathString keep their values.
                rl_img.setVisibility(View.VISIBLE);
                imgadd.setImageDrawable(getResources().getDrawable(
                        R.drawable.ic_take_photo));
                imgTu.setBackgroundResource(0);
                imgTu.setVisibility(View.GONE);
                imgdelete.setVisibility(View.GONE);
                break;
            case R.id.img_add:
                // Storage access is requested first. upload, which offers gallery or camera, opens
                // only when access is granted; a refusal just shows a toast.
                requestRunTimePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},new PermissionCall(){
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

            case R.id.tv_startTime:
                // The date pickers return through onActivityResult with request code 1 for the
                // start and 2 for the end. The type extras 66 and 67 and the first and end bounds
                // are passed to DatePick2Activity.
                timeintent = new Intent(AddGiftActivity.this, DatePick2Activity.class);
                timeintent.putExtra("first", "2001-1-1");
                timeintent.putExtra("type", 66);
                startActivityForResult(timeintent, 1);
                break;
            case R.id.tv_endTime:
                timeintent = new Intent(AddGiftActivity.this, DatePick2Activity.class);
                timeintent.putExtra("end", "2099-1-1");
                timeintent.putExtra("type", 67);
                startActivityForResult(timeintent, 2);
                break;
        }
    }

    /**
     * Shows a two-item chooser: index 0 opens the gallery picker and index 1 the camera. Both
     * results arrive in onActivityResult under their own request codes.
     */
    public void upload() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        List<String> objects = Arrays.asList("从相册中选择", "拍照");
        builder1.setItems(objects.toArray(new CharSequence[objects.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //从相册里选取
                if (which == 0) {
                    Intent intent = new Intent();
                    // The pick intent targets the internal image store and is limited to JPEG
                    // files.
                    intent.setData(Uri.parse("content://media/internal/images/media"));
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/jpeg");
                    AddGiftActivity.this.startActivityForResult(Intent.createChooser(intent, "选择图片"), SYS_REQUEST);
                    //  拍照
                } else if (which == 1) {
                    // On API 24 and later the VM policy is replaced with one built with no
                    // settings, which turns off StrictMode VM checks such as the one on exposing
                    // file URIs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    // If PermissionTools reports the camera unusable, the camera permission is
                    // requested instead and nothing is launched, so the user has to pick the
                    // option again.
                    if (PermissionTools.isCameraCanUse()) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, CAMERA_REQUEST);
                    } else {
                        ActivityCompat.requestPermissions(AddGiftActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                }
                dialog.dismiss();
            }
        });
        builder1.show();
    }

    //获取礼品详情
    public void getGiftDetail(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        APIRetrofit.getAPIService().getgiftDetail(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            if (entity.getSuccess() == 1) {
                 giftDataBean=     entity.getData();
                etGiftJifen.setText(entity.getData().getNeedJiFen() + "");
                etGiftName.setText(entity.getData().getName());
                etGgiftSum.setText(entity.getData().getHaveCount());
                // Only the first ten characters of each stored time are shown.
                tvStartTime.setText(entity.getData().getBeginTime().substring(0, 10));
                tvEndTime.setText(entity.getData().getEndTime().substring(0, 10));
                etUse.setText(entity.getData().getContent());
                rl_img.setVisibility(View.GONE);
                Glide.with(this).load(entity.getData().getPicPath()).into(imgTu);
                // A limit count of 0 is read as unlimited; any other value is shown in the field
                // and the per-days option checked.
                if (entity.getData().getLimitTimes() != 0) {
                    etGiftNnumber.setText(entity.getData().getLimitTimes() + "");
                    rbDays.setChecked(true);
                } else {
                    rbForever.setChecked(true);
                }

            } else {
                com.bravino.code.util.ToastUtils.showToast(this, entity.getErrMsg() + "");
            }
        }, error -> {

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the file path comes from the DATA column of the picked item, or from the
        // URI path when the query returns no cursor.
        if (requestCode == SYS_REQUEST && resultCode == RESULT_OK && data != null)//相册获取
        {
            FileInputStream fis;

            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imageFilePath = cursor.getString(columnIndex);
                } else {
                    imageFilePath = selectedImage.getPath();
                }
                //------------------Glide bitmap-----------------
                if (imageFilePath != null) {
                    Glide.with(this).load(imageFilePath).into(imgTu);
                    imgTu.setVisibility(View.VISIBLE);
                    rl_img.setVisibility(View.GONE);
                    imgdelete.setVisibility(View.VISIBLE);
                }
                // ImageTools decodes the picture and saves it again. That saved copy, not the
                // original, becomes imagePathString and is what gets uploaded.
                String savePath = ImageTools.saveBitmapFile(ImageTools.decodeBitmap(imageFilePath), this);
                imagePathString = savePath;
                fis = new FileInputStream(savePath);
                bitmap = BitmapFactory.decodeStream(fis);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                showImgs(bitmap, false);
                fis.close();
                // The activity closes a managedQuery cursor itself on API 14 and later, so it is
                // closed here only below that level.
                if (cursor != null && Build.VERSION.SDK_INT < 14) {
                    cursor.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            // Camera result: the bitmap in the extras is written to a file and uploaded.
            cameraCamera(data);
        }
        // Request codes 1 and 2 are the start and end date pickers, each returning its text under
        // the date extra. These checks run after the picture branches, which use other codes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String datetime = data.getStringExtra("date");
            tvStartTime.setText(datetime);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            String datetime = data.getStringExtra("date");
            tvEndTime.setText(datetime);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Takes the bitmap the camera app put under the data extra and writes it as a quality-100 JPEG
     * into a myImage folder on external storage. The file is named from the current time down to
     * milliseconds. The picture is then previewed and uploaded.
     */
    private void cameraCamera(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        imageName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis()) + ".jpg";
        Bitmap bitmap = (Bitmap) bundle.get("data");
        FileOutputStream b = null;
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path + "/myImage/");
        // The folder is created only when missing; mkdirs also creates any missing parent folders.
        if (!file.exists() && !file.isDirectory()) {//如果不存在
            file.mkdirs();
        }
        String filepath = file.getPath() + "/" + imageName;
        // imagePathString is set before the write is attempted, so it already names the new file
        // when the write fails.
        imagePathString = filepath;
        Log.i("jun.liu", "camera file path:" + filepath);
        try {
            b = new FileOutputStream(filepath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // without an open stream the picture is neither shown nor uploaded
            if (b == null) {
                return;
            }
            try {
                b.flush();
                b.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (imagePathString != null) {
            Glide.with(this).load(imagePathString).into(imgTu);
            imgTu.setVisibility(View.VISIBLE);
            imgdelete.setVisibility(View.VISIBLE);
            rl_img.setVisibility(View.GONE);
        }
        showImgs(bitmap, false);
    }

    /**
     * Both parameters are unused; the call only passes on to the upload.
     */
    private void showImgs(Bitmap bitmap, boolean b) {
        toUpdateImg();
    }

    /**
     * Does nothing until a local picture path exists.
     */
    private void toUpdateImg() {
        if (imagePathString != null)
            getHttpImagePath();
    }

    /**
     * Uploads imagePathString on a new plain thread under a fresh timestamp name, which also
     * replaces imageName. If the result has a JSON body and an empty error message, Data.picurl
     * becomes finalpath. Any other result waits one second and ends with finalpath unchanged. No
     * view is touched either way, and addGift keeps refusing while finalpath is empty.
     */
    private void getHttpImagePath() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String imageName1 = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis()) + ".jpg";
                    imageName = imageName1;
                    HttpResult rt = AduerService.UploadPic(imagePathString, imageName1);
                    if (rt.getJsonObj() != null && rt.getErrmsg().isEmpty()) {
                        // A JSONException from a missing Data object or picurl is caught below and
                        // also leaves finalpath unchanged.
                        JSONObject json = rt.getJsonObj().getJSONObject("Data");
                        String imgPath = json.getString("picurl");
                        if (imgPath != null) {
                            finalpath = imgPath;
                            Log.d("heihei", imgPath);
                        }
                        Log.e("图片的路径", imgPath);

                    } else {
                        Looper.getMainLooper();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //添加礼品
    public void addGift() {
        // Fields are checked in a fixed order: picture URL, name, points, limit option, stock
        // count, usage text. The first empty one stops with its own toast. Only when all pass is
        // the add request sent. Success opens the confirmation dialog, a server failure shows its
        // message, and a network error shows a fixed toast.
        HashMap<String, String> params = new HashMap<>();
        if (finalpath != null && !"".equals(finalpath)) {
            params.put("picpath", finalpath);

            if (!"".equals(etGiftName.getText().toString())) {
                params.put("name", etGiftName.getText() + "");

                if (!"".equals(etGiftJifen.getText().toString())) {
                    params.put("needjifen", etGiftJifen.getText() + "");

                    if (rbForever.isChecked() || rbDays.isChecked()) {
                        // Per-days sends limittype 1 with the entered count; unlimited sends
                        // limittype 0 and no count.
                        if (rbDays.isChecked()) {
                            params.put("limittype", "1");
                            params.put("limittimes", etGiftNnumber.getText() + "");
                        } else {
                            params.put("limittype", "0");
                        }

                        if (!"".equals(etGgiftSum.getText().toString()))
                            params.put("havecount", etGgiftSum.getText() + "");
                        else {
                            com.bravino.code.util.ToastUtils.showToast(this, "请输入礼品数量");
                            return;
                        }

                        if (!"".equals(etUse.getText().toString()))
                            params.put("content", etUse.getText() + "");
                        else {
                            com.bravino.code.util.ToastUtils.showToast(this, "请输入使用说明");
                            return;
                        }

                        // Both dates are sent exactly as the text views show them.
                        params.put("begintime", (String) tvStartTime.getText());
                        params.put("endtime", tvEndTime.getText().toString());
                        APIRetrofit.getAPIService().addgift(RXRequest.getParams(params, this))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                            if (entity.getSuccess() == 1) {
                                initDialog();
                            } else {
                                com.bravino.code.util.ToastUtils.showToast(this, entity.getErrMsg() + "");
                            }
                        }, error -> {
                            com.bravino.code.util.ToastUtils.showToast(this, "网络异常，添加失败");
                        });
                        return;
                    } else {
                        com.bravino.code.util.ToastUtils.showToast(this, "请选择有效兑换时间");
                        return;
                    }
                } else {
                    com.bravino.code.util.ToastUtils.showToast(this, "请输入兑换金额");
                    return;
                }
            } else {
                com.bravino.code.util.ToastUtils.showToast(this, "请输入名称");
                return;
            }

        } else {
            com.bravino.code.util.ToastUtils.showToast(this, "请选择图片");
        }

    }

    /**
     * Shows the success dialog at 80% of the screen width, for example 864 pixels on a
     * 1080-pixel-wide display.
     */
    public void initDialog() {
        builder = new BasedDialog.Builder(this, R.style.dialog, R.layout.dialog_add_activity);
        builder.create().show();
        builder.getDialog().setCanceledOnTouchOutside(true);//点击外部dialog消失
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = builder.getDialog().getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕80%
        builder.getDialog().getWindow().setAttributes(p);     //设置生效
        TextView textView1 = (TextView) builder.getDialog().findViewById(R.id.tv_success);
        TextView textView2 = (TextView) builder.getDialog().findViewById(R.id.tv_support);
        textView2.setVisibility(View.GONE);
        textView1.setText("添加成功！");
        // addsuccess is posted as soon as the dialog appears. change is posted only when the
        // cancel button closes the dialog, which also finishes the screen. Touching outside only
        // dismisses the dialog.
        EventBus.getDefault().post("addsuccess");

        Button button1 = (Button) builder.getDialog().findViewById(R.id.btn_cancel);
        button1.setOnClickListener(v -> {
            builder.getDialog().dismiss();
            EventBus.getDefault().post("change");
            AddGiftActivity.this.finish();

        });
    }

    //修改礼品详情
    public  void modifyGiftDetail(){
        // Editing needs the loaded detail. The id, limit type, limit count and both times are
        // always sent, and the other fields are added when judged changed. Each required text is
        // checked after it is added, so an empty name, points, stock or usage stops before any
        // request.
        HashMap<String, String> params = new HashMap<>();
        if (giftDataBean == null) {
            com.bravino.code.util.ToastUtils.showToast(this, "礼品详情未加载");
            return;
        }
        params.put("id", ""+giftDataBean.getId());
        // finalpath is sent whenever it is non-null, that is, whenever an upload in this screen
        // has returned a URL.
        if(giftDataBean.getPicPath().equals(finalpath)||finalpath!=null){
            params.put("picpath", finalpath);
        }
        if(!giftDataBean.getName().equals(etGiftName.getText())){
            params.put("name", ""+etGiftName.getText());
        }
        if("".equals(etGiftName.getText().toString())){
            com.bravino.code.util.ToastUtils.showToast(this, "请输入礼品名字");
            return;
        }

        if(!String.valueOf(giftDataBean.getNeedJiFen()).equals(etGiftJifen.getText())){
            params.put("needjifen", ""+etGiftJifen.getText());
        }

        if("".equals(etGiftJifen.getText().toString())){
            com.bravino.code.util.ToastUtils.showToast(this, "请输入兑换积分数");
            return;
        }
        if(!giftDataBean.getHaveCount().equals(etGgiftSum.getText())){
            params.put("havecount", ""+etGgiftSum.getText());
        }
        if("".equals(etGgiftSum.getText().toString())){
            com.bravino.code.util.ToastUtils.showToast(this, "请输入正确的礼品总量");
            return;
        }

        if(rbDays.isChecked()){
            params.put("limittype", "1");
            params.put("limittimes", "" + etGiftNnumber.getText());
        }else {
            // Unlimited is sent as limittype 0 with limittimes 0, matching how getGiftDetail reads
            // a limit of 0 as unlimited.
            params.put("limittype", "0");
            params.put("limittimes", "0");
        }

        // When start and end show the same date D, they are sent as D followed by 00:00 and D
        // followed by 23:59, so the range covers that whole day. Otherwise both texts go as shown.
        if(tvStartTime.getText().equals(tvEndTime.getText())){
            params.put("begintime",tvStartTime.getText()+" 00:00");
            params.put("endtime",tvEndTime.getText()+" 23:59");

        }else {
            params.put("begintime",""+tvStartTime.getText());
            params.put("endtime",""+tvEndTime.getText());
        }

        if(!giftDataBean.getContent().equals(etUse.getText())){
            params.put("content", ""+etUse.getText());
        }

        if("".equals(etUse.getText().toString())){
            com.bravino.code.util.ToastUtils.showToast(this, "请输入礼品的使用方式");
            return;
        }


        APIRetrofit.getAPIService().modifygiftdetail(RXRequest.getParams(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity->{
            if (Tools.isAvailable(entity)) {
                return;
            }
            // On success the screen finishes and then the toast is shown; a failure keeps the form
            // open with its values.
            if (entity.getSuccess()==1){
                AddGiftActivity.this.finish();
                com.bravino.code.util.ToastUtils.showToast(this, "修改成功");

            }else {
                com.bravino.code.util.ToastUtils.showToast(this, entity.getErrMsg() + "");
            }
        }, error -> {
            com.bravino.code.util.ToastUtils.showToast(this, "网络异常，修改失败");
        });
    }
    /**
     * Layout resource for this screen, whose views ButterKnife binds in onCreate.
     */
    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_gift_add;
    }
}
