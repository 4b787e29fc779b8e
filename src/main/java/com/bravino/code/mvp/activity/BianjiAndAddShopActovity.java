/*
 * Lets the user create a shop, or edit one passed in as the "shop" extra, by collecting a name, a
 * region, a detailed address, a phone number and a logo. When that extra is present, initUI copies
 * its values into the views and region fields and keeps its ID. Whether ID is set later decides
 * both the sent "ID" key and the success message. The region picker, the gallery or camera result
 * and the logo upload all write into fields that the save click reads back into addParams. The
 * logo is uploaded on its own thread and its URL lands in addParams as PicPath, so it is sent only
 * if that upload finished before Save is pressed.
 */
package com.bravino.code.mvp.activity;

import android.app.AlertDialog;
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
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.entity.ShopMangerResultEntity;
import com.bravino.code.entity.ShoppingNumberEntity;
import com.bravino.code.http.APIRetrofit;
import com.bravino.code.http.RXRequest;
import com.bravino.code.service.AduerService;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.HttpResult;
import com.bravino.code.util.ImageTools;
import com.bravino.code.util.ToastUtils;
import com.bravino.code.util.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BianjiAndAddShopActovity extends AppCompatActivity {

    public static final String TAG = "BianjiAndAddShopActovity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shopname)
    EditText etShopname;
    @BindView(R.id.tv_location)
    TextView location;
    @BindView(R.id.tv_location_xaingxi)
    EditText tvLocationXaingxi;

    @BindView ( R.id.et_shop_phone_number )
    EditText etShopPhoneNumber;
    @BindView(R.id.img_add_logo)
    ImageView imgAddLogo;
    @BindView(R.id.btn_sava_shopinfo)
    Button btnSavaShopinfo;

    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result; only
     * their being different matters.
     */
    private final int SYS_INTENT_REQUEST=0xff01;
    private final int CAMERA_INTENT_REQUEST=0xff02;

    /**
     * Location of the gallery image, taken from the MediaStore DATA column or else from the URI's
     * own path; this is the file that gets decoded and copied.
     */
    private String imageFilePath; // 图片的资源地址
    private Bitmap bitmap;
    /**
     * Local file that getHttpImagePath uploads: the saved copy in the gallery branch, or the JPEG
     * written by cameraCamera. Being static, one value is shared by every instance of this screen
     * and outlives each of them.
     */
    public static String imagePathString=null;

    /**
     * Parameters for the save request, created once per instance and reused, so keys from an
     * earlier save attempt or upload, such as PicPath, stay in the map for the next request.
     */
    HashMap<String, String> addParams;
    private ShoppingNumberEntity.DataBean dataBean;
    /**
     * Each name is sent together with the code below it. A new shop that never opens the picker
     * sends these defaults; an edited one starts from its own region.
     */
    private String Province="北京";
    private String City="北京市";
    private String District="东城区";
    private String ProvinceCode="110000";
    private String CityCode="110100";
    private String DistrictCode="110101";

    /**
     * Stays null for a new shop; in edit mode it holds the shop's ID as text, which decides
     * whether "ID" is sent and which success toast appears.
     */
    private String ID;

    public BianjiAndAddShopActovity() {
        addParams =new HashMap<>(  );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianji_and_add_shop_actovity);
        // Views must be bound before initUI, because initUI writes into them.
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // Null when the screen was opened without a "shop" extra, which puts it in create mode.
        dataBean = (ShoppingNumberEntity.DataBean) intent.getSerializableExtra("shop");
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
   
    }

    private void initUI() {
        if (dataBean != null){
            tvTitle.setText( "编辑门店" );
            ID = dataBean.getID()+"";
            etShopname.setText(dataBean.getShopName ().toString ());
            Province = dataBean.getProvince();
            City =  dataBean.getCity();
            District =dataBean.getDistrict();
            // The returned array is read by index as province, city and district codes, so in edit
            // mode the record's three names also set the codes sent on save, even if the picker is
            // never opened.
            String[] codes = Tools.regionCodes(this, Province, City, District);
            ProvinceCode = codes[0];
            CityCode = codes[1];
            DistrictCode = codes[2];
            // The label is only for display and for the non-empty check; the region sent on save
            // comes from the six fields.
            location.setText(Province + " " + City + " " + District);

            tvLocationXaingxi.setText(dataBean.getDetailedAddress ().toString ());
            etShopPhoneNumber.setText(dataBean.getTelephone ().toString ());

            String picPath = dataBean.getPicPath();
            // With no picture path, the logo keeps the image the layout gives it.
            if(false==TextUtils.isEmpty(picPath)){
                Glide.with(this).load(picPath).into(imgAddLogo);
            }

        }else {
            tvTitle.setText( "新增门店" );
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_location, R.id.img_add_logo,
            R.id.btn_sava_shopinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_location:
                onAddress2Picker(view);
                break;
            case R.id.img_add_logo:
                upload();
                break;
            case R.id.btn_sava_shopinfo:
                // The local location shadows the field of the same name, which is why the label is
                // read through this.location.
                String shopName = etShopname.getText().toString().trim();
                String location = this.location.getText().toString().trim();
                String loactionDetile = tvLocationXaingxi.getText().toString().trim();
                String tale = etShopPhoneNumber.getText().toString().trim();

                // Checks run in this order, and the first empty input stops the save with its own
                // toast; for example, a filled name with an empty region label shows 请选择地址 and
                // sends nothing.
                if (TextUtils.isEmpty(shopName)){
                    ToastUtils.showToast(this,"请输入门店");
                    return;
                }else if (TextUtils.isEmpty(location)){
                    ToastUtils.showToast(this,"请选择地址");
                    return;
                }else if (TextUtils.isEmpty(loactionDetile)){
                    ToastUtils.showToast(this,"请输入详细地址");
                    return;
                }else if (TextUtils.isEmpty(tale)){
                    ToastUtils.showToast(this,"请输入电话号码");
                    return;
                }else {

                    // Only edit mode sends ID.
                    if(ID != null){
                        addParams.put("ID",ID);
                    }
                    addParams.put("Name",shopName);
                    addParams.put("Address",loactionDetile);
                    addParams.put("Telephone",tale);
                    // Region values come from the fields rather than the label text, so they
                    // reflect initUI, the defaults or the last picker choice.
                    addParams.put("Province",Province);
                    addParams.put("City",City);
                    addParams.put("District",District);
                    addParams.put("ProvinceCode",ProvinceCode);
                    addParams.put("CityCode",CityCode);
                    addParams.put("DistrictCode",DistrictCode);
                    postNet(addParams);
                }

                break;
        }
    }

    private void postNet(HashMap<String, String> addParams) {

        // RXRequest.getParams builds the request from the map; the call runs on the IO scheduler
        // and its result is handled on the main thread, where toasts and finish() have to run.
        APIRetrofit.getAPIService ().getShopMangerResult(RXRequest.getParams ( addParams,BianjiAndAddShopActovity.this ))
                .subscribeOn ( Schedulers.io () )
                .observeOn ( AndroidSchedulers.mainThread () )
                .subscribe ( new Consumer<ShopMangerResultEntity> () {
                    @Override
                    public void accept(ShopMangerResultEntity entity) throws Exception {

                        // Code 1 closes the screen with a create or edit message chosen by ID, and
                        // -4 shows a fixed message. Any other code shows the server's ErrMsg and
                        // leaves the form open for another try.
                        int success = entity.getSuccess();
                        switch (success){
                            case 1:
                                if (ID == null){
                                    ToastUtils.showToast(BianjiAndAddShopActovity.this,"门店新增成功");
                                    finish();
                                }else {
                                    ToastUtils.showToast(BianjiAndAddShopActovity.this,"门店修改成功");
                                    finish();
                                }
                                break;
                            case -4:
                                ToastUtils.showToast(BianjiAndAddShopActovity.this,"请求异常");
                                break;
                            default:
                                ToastUtils.showToast(BianjiAndAddShopActovity.this,entity.getErrMsg());
                                break;
                        }
                    }
                }, new Consumer<Throwable> () {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                } );
    }


    public void onAddress2Picker(@SuppressWarnings("unused") View view) {

            try {
                ArrayList<Province> data = new ArrayList<>();
                // The region tree is read from the city9.json asset and parsed into Province
                // objects each time the picker opens.
                String city = ConvertUtils.toString(getAssets().open("city9.json"));

                data.addAll(JSON.parseArray(city, Province.class));
                AddressPicker picker = new AddressPicker(this, data);
                picker.setShadowVisible(true);
                picker.setHideProvince(false);
                // The picker opens on the region currently held, which is either the defaults or
                // the edited shop's region.
                picker.setSelectedItem(Province, City, District);
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Each level updates its name and code together, and only when that level
                        // is non-null, so a null level keeps its earlier pair.
                        if (province != null) {
                            Province = province.getAreaName();
                            ProvinceCode=province.getAreaId();
                        }
                        if (city != null) {
                            City = city.getAreaName();
                            CityCode=city.getAreaId();
                        }
                        if (county != null) {
                            District=county.getAreaName();
                            DistrictCode=county.getAreaId();
                        }
                        // The label is rebuilt from all three names; with the defaults it reads 北京
                        // 北京市 东城区.
                        location.setText(Province + " " + City + " " + District);
                    }
                });
                picker.show();
            } catch (Exception e) {
            }
    }


    public void upload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        List<String> items = Arrays.asList( "从相册中选择","拍照" );
        builder.setItems(items.toArray( new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // which follows the item order: 0 is the gallery and 1 is the camera.
                if(0==which) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("content://media/internal/images/media"));
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/jpeg");
                    // The JPEG-only pick is wrapped in a chooser, so the user picks which app
                    // supplies the image.
                    Intent destIntent = Intent.createChooser(intent, "选择图片");
                    startActivityForResult(destIntent, SYS_INTENT_REQUEST);

                } else if(1==which) {
                    // No output URI is given, so the camera app returns only a small bitmap in the
                    // "data" extra, which cameraCamera reads.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    startActivityForResult(intent, CAMERA_INTENT_REQUEST);

                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null Intent matches neither branch and only reaches super.
        if (requestCode == SYS_INTENT_REQUEST && resultCode == RESULT_OK
                && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Resolves the picked content URI to a file path through the DATA column; without
                // a cursor the URI's path is used as it is.
                Cursor cursor = managedQuery(selectedImage, filePathColumn, null,
                        null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int coulmn_index = cursor.getColumnIndex(filePathColumn[0]);
                    imageFilePath = cursor.getString(coulmn_index);
                } else {
                    imageFilePath = selectedImage.getPath();
                }

                if(null != imageFilePath){
                    Glide.with(this).load(imageFilePath).into(imgAddLogo);
                }

                // The image is decoded and written out again by ImageTools.saveBitmapFile, and
                // that copy's path becomes imagePathString, the file that is actually uploaded.
                Bitmap sourceBitmap = ImageTools.decodeBitmap(imageFilePath);
                imagePathString = ImageTools.saveBitmapFile(sourceBitmap,BianjiAndAddShopActovity.this);
                FileInputStream fis = new FileInputStream(imagePathString);
                bitmap = BitmapFactory.decodeStream(fis);
                int opWidth = bitmap.getWidth();
                int opHeight = bitmap.getHeight();
                // Starts the logo upload for the saved copy.
                showImgs(bitmap,false);
                fis.close();
                if (cursor != null && Build.VERSION.SDK_INT < 14) {
                    cursor.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_INTENT_REQUEST && resultCode == RESULT_OK && null != data) {
            // 获取相机返回的数据，并转换为Bitmap图片格式
            cameraCamera(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both the gallery path and the camera path end here, and from here the upload starts.
     */
    private void showImgs(Bitmap saveBM,boolean isRotate) {
        toUpdateImg();
    }

    private void toUpdateImg() {
        // Without a local image path there is nothing to upload.
        if(null != imagePathString){
            getHttpImagePath();
        }
    }
    private void getHttpImagePath() {
        // The upload runs on its own thread because Android does not allow network calls on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The remote file name is the current time to the millisecond, 17 digits,
                    // followed by .jpg.
                    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMddHHmmssSSS");

                    String format = dateFormat.format(System.currentTimeMillis());
                    HttpResult httpResult = AduerService.UploadPic(imagePathString, format+".jpg");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Success needs both a JSON body and an empty error message; anything else
                    // shows the empty-image toast.
                    if (httpResult.getJsonObj() != null && httpResult.getErrmsg().isEmpty()) {
                        JSONObject jsonObject = httpResult.getJsonObj();
                        // The URL is read from Data.picurl; a missing key throws JSONException,
                        // which is caught below, and PicPath is then left unset.
                        JSONObject jsonData = jsonObject.getJSONObject("Data");
                        String path_url = jsonData.getString("picurl");
                        if(null != path_url){
                            // The URL is stored for the next save request rather than sent now.
                            addParams.put("PicPath",path_url);
                        }
                        Log.e("图片的路径",path_url);

                    } else {
                        // The toast is shown on the main thread, so this worker thread ends here.
                        runOnUiThread(() -> Toast.makeText(BianjiAndAddShopActovity.this,"请勿上传空图片!", Toast.LENGTH_LONG).show());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Scales bitmaps wider than 540 px down to 500 px wide, keeping the aspect ratio; for example,
     * 1080x1920 gives a factor of about 0.463 and a result near 500x889. Bitmaps up to 540 px wide
     * come back as the same object.
     */
    private Bitmap compressionBigBitmap(Bitmap saveBM,boolean isRotate) {
        int width = saveBM.getWidth();
        int height = saveBM.getHeight();
        Bitmap resultBM = null;
        if(width > 540){
            float scaleWidth = 500f / (float)width;
            System.out.println("缩放比例---->"+scaleWidth);
            Matrix matrix = new Matrix();
            // setRotate resets the matrix and postScale follows it, so rotation happens first
            // while the factor still comes from the unrotated width; the same 1080x1920 image then
            // ends near 889x500.
            if (isRotate){
                matrix.setRotate(90f);
            }
            matrix.postScale(scaleWidth, scaleWidth);

            resultBM = Bitmap.createBitmap(saveBM, 0, 0, saveBM.getWidth(), saveBM.getHeight(), matrix, true);
            width = resultBM.getWidth();

            height = resultBM.getHeight();
            Log.i("sample.dev", "压缩后的宽高----> width: "+height + " height:" + width);
        }else{

            resultBM = saveBM;
        }
        return resultBM;
    }
    private void cameraCamera(Intent data) {
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyyMMddHHmmssSSS" );
        String format = dateFormat.format( System.currentTimeMillis() );

        // Reads the camera's small bitmap from the "data" extra.
        Bitmap bitmap = (Bitmap) data.getExtras( ).get ("data");
        // Photos are written under myImage in external storage, and the folder is created on first
        // use.
        String path = Environment.getExternalStorageDirectory().getPath();
        File dir = new File(path + "/myImage/");
        if (!dir.exists()
                && !dir.isDirectory()){
            dir.mkdirs();
        }

        // The file name uses the same millisecond timestamp format as the upload name.
        imagePathString=dir.getPath() + "/"+format + ".jpg";
        Log.i("sample.dev","camera file path:" + dir.getPath() + "/"+format + ".jpg");
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(dir.getPath() + "/"+format + ".jpg");
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // the file could not be opened, so there is nothing to show or upload
            return;
        }finally {
            // Flushing and closing sit in finally, so an opened stream is released whether or not
            // compress succeeded.
            if(null != outputStream){
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(null != imagePathString){
            Glide.with(this).load(imagePathString).into(imgAddLogo);
        }else {
            imgAddLogo.setImageResource(R.drawable.add_image);
        }
        // Starts the upload of the JPEG just written.
        showImgs(bitmap,false);
    }
}
