/*
 * Adds a new product or edits an existing one, depending on whether a ProductEntity came with the
 * launching intent. The screen collects an image, title, prices, hot/offer/sort flags, a barcode,
 * the on-shelf choice and up to three sales channels (zizhu, waisong, diancan), each with its own
 * category. Images come from PictureSelector and barcodes from NewScanningActivity through
 * onActivityResult, and category choices come back as EventBus messages. On submit a new local
 * image is uploaded first, and uploadImageSuccess then calls addProduct, which checks the form and
 * sends it to AddProductPresenter; in edit mode setProductDetail fills the form from the server
 * response.
 */
package com.bravino.code.mvp.new_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.contracts.AddProductContract;
import com.bravino.code.dialog.CategoryTypeSelectDialog;
import com.bravino.code.dialog.ConfirmExitDialog;
import com.bravino.code.entity.CategoryBean;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.entity.ProductDetailBean;
import com.bravino.code.entity.ProductEntity;
import com.bravino.code.mvp.base.BaseSmallActivity;
import com.bravino.code.mvp.new_activity.scanning.NewScanningActivity;
import com.bravino.code.mvp.presenter.AddProductPresenter;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手动添加商品和修改商品
 */

public class AddCommodityActivity extends BaseSmallActivity implements AddProductContract.View {
    @BindView(R.id.rootLy)
    RelativeLayout rootLy;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.photoBtn)
    ImageButton photoBtn;
    @BindView(R.id.delV)
    View delV;
    @BindView(R.id.commodityNameTv)
    EditText commodityNameTv;
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.rexiaoRb)
    CheckBox rexiaoRb;
    @BindView(R.id.tejiaRb)
    CheckBox tejiaRb;
    @BindView(R.id.saleFeeEt)
    EditText saleFeeEt;
    @BindView(R.id.oldFeeEt)
    EditText oldFeeEt;
    @BindView(R.id.fenleiRb)
    CheckBox fenleiRb;
    @BindView(R.id.zizhuCb)
    CheckBox zizhuCb;
    @BindView(R.id.zizhuMenuTv)
    TextView zizhuMenuTv;
    @BindView(R.id.waisongCb)
    CheckBox waisongCb;
    @BindView(R.id.waisongMenuTv)
    TextView waisongMenuTv;
    @BindView(R.id.diancanCb)
    CheckBox diancanCb;
    @BindView(R.id.diancanMenuTv)
    TextView diancanMenuTv;
    @BindView(R.id.zizhuLy)
    RelativeLayout zizhuLy;
    @BindView(R.id.waisongLy)
    RelativeLayout waisongLy;
    @BindView(R.id.diancanLy)
    RelativeLayout diancanLy;
    @BindView(R.id.yesRb)
    RadioButton yesRb;
    @BindView(R.id.noRb)
    RadioButton noRb;
    @BindView(R.id.saomaBtn)
    ImageButton saomaBtn;
    @BindView(R.id.tiaomaTv)
    TextView tiaomaTv;
    @BindView(R.id.nextTv)
    Button nextTv;
    @BindView(R.id.img_break)
    ImageView imgBreak;
    @BindView(R.id.tiaomaLy)
    RelativeLayout tiaomaLy;
    @BindView(R.id.tvTittle)
    TextView tvTittle;
    @BindView(R.id.tiaomaNumEt)
    EditText tiaomaNumEt;
    /**
     * Restricts both the gallery and the camera selector in showPop to still images.
     */
    private int chooseMode = PictureMimeType.ofImage();//图片
    /**
     * Its presence in the intent decides the mode: null means add, non-null means edit and
     * supplies the product id for the detail request.
     */
    private ProductEntity productEntity;
    /**
     * Compressed local path of the most recently picked image; delV resets it to an empty string.
     */
    private String mPath;
    /**
     * Server id of the product being edited, set only in setProductDetail and passed to
     * updateProduct; it stays null until the detail response arrives.
     */
    private String productId;
    private boolean isNew = true;
    private ConfirmExitDialog confirmExitDialog;
    /**
     * Request code for the barcode scan, told apart from the image selector's code 188 in
     * onActivityResult.
     */
    private static final int SAOMA = 1012;
    /**
     * Category preset from the intent in add mode, applied to the row that categoryType selects.
     */
    private CategoryBean categoryBean;
    private String categoryType;
    private CategoryTypeSelectDialog categoryTypeSelectDialog;
    private AddProductPresenter presenter;
    private String shopId;
    /**
     * Remote image URL: an empty value means the current image still has to be uploaded before
     * submitting, and a non-empty one is sent as is.
     */
    private String mImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("shopId");
        categoryBean = getIntent().getParcelableExtra("categoryBean");
        categoryType = getIntent().getStringExtra("categoryType");
        productEntity = getIntent().getParcelableExtra("productEntity");
        // Registers for messageEventBus, which receives category choices; onDestroy unregisters,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        presenter = new AddProductPresenter(this);
        // Add mode only presets a category row; edit mode leaves the form empty until the detail
        // request calls back into setProductDetail.
        if (productEntity == null) {
            isNew = true;
            nextTv.setText("添加商品");
            // In add mode categoryType must come with the intent, because a switch on a null
            // String throws; without a categoryBean no row is preset. "0", "1" and "2" select the
            // zizhu, waisong and diancan rows, the same codes passed to getCategoetList and
            // carried in the ADD_PRODUCT_OF_CATEGORY_SELECTED_ events.
            switch (categoryBean == null ? "" : categoryType) {
                case "0":
                    zizhuMenuTv.setText(categoryBean.getName());
                    zizhuMenuTv.setTag(categoryBean.getCategoryId());
                    break;
                case "1":
                    waisongMenuTv.setText(categoryBean.getName());
                    waisongMenuTv.setTag(categoryBean.getCategoryId());
                    break;
                case "2":
                    diancanMenuTv.setText(categoryBean.getName());
                    diancanMenuTv.setTag(categoryBean.getCategoryId());
                    break;
                default:
                    break;
            }
        } else {
            isNew = false;
            //修改商品详情
            presenter.getProdectDetail(shopId, productEntity.getProductId());
            nextTv.setText("编辑完成");
        }
        categoryTypeSelectDialog = new CategoryTypeSelectDialog(this);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_commodity;
    }

    /**
     * Each box shows or hides its own category row, but the barcode row follows zizhuCb in every
     * branch, so it is visible only while zizhu is checked, whichever box changed. Calls to
     * setChecked in setProductDetail also pass through here when the state changes, which is how
     * edit mode reveals the rows.
     */
    @OnCheckedChanged({R.id.zizhuCb, R.id.waisongCb, R.id.diancanCb})
    void radioButtonCheckChange(CompoundButton checkBox, boolean ischange) {
        switch (checkBox.getId()) {
            case R.id.zizhuCb:
                zizhuLy.setVisibility(ischange ? View.VISIBLE : View.GONE);
                tiaomaLy.setVisibility(zizhuCb.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.waisongCb:
                waisongLy.setVisibility(ischange ? View.VISIBLE : View.GONE);
                tiaomaLy.setVisibility(zizhuCb.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.diancanCb:
                diancanLy.setVisibility(ischange ? View.VISIBLE : View.GONE);
                tiaomaLy.setVisibility(zizhuCb.isChecked() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.photoBtn, R.id.saomaBtn, R.id.nextTv, R.id.img_break, R.id.delV, R.id.zizhuMenuTv, R.id.waisongMenuTv, R.id.diancanMenuTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photoBtn:
                showPop();
                break;
            case R.id.saomaBtn:
                //扫码
                Intent intent = new Intent(this, NewScanningActivity.class);
                // The scanner returns the code in the "tiaoma" extra, which onActivityResult reads
                // under SAOMA.
                intent.putExtra("qrcode_caputer", Constants.SERVICE_BINGING_QR);
                intent.putExtra("bing_type", "product");
                startActivityForResult(intent, SAOMA);
                break;
            // The image tag holds a local path picked in this session, and mImageUrl holds an
            // uploaded or server URL. Example: a new product with a picked image has a tag and an
            // empty mImageUrl, so the image is uploaded and uploadImageSuccess submits. If
            // addProduct then stops on a missing category, mImageUrl is already set, so the next
            // tap submits without uploading again.
            case R.id.nextTv:
                // Add mode refuses to submit without a picked image; upload happens only when no
                // URL is cached yet.
                if (isNew) {
                    //判断图片
                    if (photoBtn.getTag(R.id.product_image_id) != null) {
                        //更换图片
                        if (TextUtils.isEmpty(mImageUrl)) {
                            presenter.oploadImage(mContext, (String) photoBtn.getTag(R.id.product_image_id));
                        } else {
                            addProduct(mImageUrl);
                        }
                    } else {
                        ToastUtils.showToast(mContext, "请上传商品图片");
                    }
                } else {
                    // Edit mode starts with mImageUrl set to the server picture and no tag, so an
                    // unchanged image goes straight to addProduct; picking a new image sets the
                    // tag and clears mImageUrl, which forces an upload here.
                    if (photoBtn.getTag(R.id.product_image_id) != null && TextUtils.isEmpty(mImageUrl)) {
                        presenter.oploadImage(mContext, (String) photoBtn.getTag(R.id.product_image_id));
                    } else {
                        addProduct(mImageUrl);
                    }
                }
                break;
            case R.id.img_break:
                AppManager.getAppManager(getApplicationContext()).finishActivity();
                break;
            // Clears both the local path tag and the cached URL, so add mode then asks for a new
            // image.
            case R.id.delV:
                mPath = "";
                photoBtn.setImageResource(R.mipmap.ic_shangou_photo);
                photoBtn.setBackgroundResource(R.drawable.bg_add_shangou_blue);
                photoBtn.setTag(R.id.product_image_id, null);
                mImageUrl = "";
                delV.setVisibility(View.GONE);
                break;
            case R.id.zizhuMenuTv:
                // The code "0", "1" or "2" names the channel whose categories the dialog lists;
                // messageEventBus handles the ADD_PRODUCT_OF_CATEGORY_SELECTED_ event with the
                // matching suffix.
                categoryTypeSelectDialog.getCategoetList("0", shopId, null);
                categoryTypeSelectDialog.show();
                break;
            case R.id.waisongMenuTv:
                categoryTypeSelectDialog.getCategoetList("1", shopId, null);
                categoryTypeSelectDialog.show();
                break;
            case R.id.diancanMenuTv:
                categoryTypeSelectDialog.getCategoetList("2", shopId, null);
                categoryTypeSelectDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Offers gallery or camera from a bottom popup; both paths select exactly one image, cropped
     * square at 300×300 and compressed, and report under request code 188.
     */
    private void showPop() {
        PopupWindow popupWindow1 = createPop(R.layout.pop_select_picture, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow1.showAtLocation(rootLy, Gravity.BOTTOM, 0, 0);

        View contentView = popupWindow1.getContentView();
        TextView pop_gallery = contentView.findViewById(R.id.pop_gallery);
        TextView pop_photograph = contentView.findViewById(R.id.pop_photograph);
        TextView pop_cancel = contentView.findViewById(R.id.pop_cancel);

        pop_gallery.setOnClickListener(view -> {
            // 进入相册
            PictureSelector.create(AddCommodityActivity.this)
                    .openGallery(chooseMode)
                    .theme(R.style.picture_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(300, 300)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .previewEggs(true)
                    .cropCompressQuality(90)
                    .cropWH(300, 300)
                    .rotateEnabled(true)
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(188);
            // The popup closes once the selector is launched, and its dismiss listener in
            // createPop restores the window brightness.
            popupWindow1.dismiss();

        });
        pop_photograph.setOnClickListener(view -> {
            PictureSelector.create(AddCommodityActivity.this)
                    .openCamera(chooseMode)
                    .theme(R.style.picture_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(300, 300)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .previewEggs(true)
                    .cropCompressQuality(90)
                    .cropWH(300, 300)
                    .rotateEnabled(true)
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(188);
            popupWindow1.dismiss();
        });
        pop_cancel.setOnClickListener(view -> popupWindow1.dismiss());

    }

    /**
     * Reads the form and sends it as "1"/"0" flag strings; any failed check shows a toast and
     * returns before a request is made, so the upload callback may reach here several times.
     */
    private void addProduct(String image) {
        String barecode = tiaomaNumEt.getText().toString().trim();
        String productTitle = commodityNameTv.getText().toString().trim();
        String productPrice = saleFeeEt.getText().toString().trim();
        String originPrice = oldFeeEt.getText().toString().trim();
        String isHot = rexiaoRb.isChecked() ? "1" : "0";
        String isOffer = tejiaRb.isChecked() ? "1" : "0";
        String putaway = yesRb.isChecked() ? "1" : "0";
        // Title, prices and barcode are sent trimmed as typed; this method does not check them.
        String sequenceType = fenleiRb.isChecked() ? "1" : "0";
        String zizhuGouwu;
        String zhiziCategoryId;
        // For each channel, a checked box requires a chosen category. An unchecked box sends flag
        // "0", with its earlier category id if one is set, or "0" if not. Example: zizhu checked
        // with tag "12", waisong unchecked with no tag, diancan unchecked with tag "7" gives zizhu
        // "1"/"12", waisong "0"/"0", diancan "0"/"7". The tags are cast to String, so only String
        // ids may be stored in them.
        if (zizhuCb.isChecked()) {
            if (zizhuMenuTv.getTag() == null) {
                ToastUtils.showToast(mContext, "请选择自助购物分类");
                return;
            } else {
                zizhuGouwu = "1";
                zhiziCategoryId = (String) zizhuMenuTv.getTag();
            }
        } else {
            zizhuGouwu = "0";
            if (zizhuMenuTv.getTag() == null) {
                zhiziCategoryId = "0";
            } else {
                zhiziCategoryId = (String) zizhuMenuTv.getTag();
            }
        }
        String saomadiancan;
        String saomadiancanCategoryId;
        if (diancanCb.isChecked()) {
            if (diancanMenuTv.getTag() == null) {
                ToastUtils.showToast(mContext, "请选择扫码点餐分类");
                return;
            } else {
                saomadiancan = "1";
                saomadiancanCategoryId = (String) diancanMenuTv.getTag();
            }
        } else {
            saomadiancan = "0";
            if (diancanMenuTv.getTag() == null) {
                saomadiancanCategoryId = "0";
            } else {
                saomadiancanCategoryId = (String) diancanMenuTv.getTag();
            }
        }
        String waisong;
        String waisongCategoryId;
        if (waisongCb.isChecked()) {
            if (waisongMenuTv.getTag() == null) {
                ToastUtils.showToast(mContext, "请选择外送到家分类");
                return;
            } else {
                waisong = "1";
                waisongCategoryId = (String) waisongMenuTv.getTag();
            }
        } else {
            waisong = "0";
            if (waisongMenuTv.getTag() == null) {
                waisongCategoryId = "0";
            } else {
                waisongCategoryId = (String) waisongMenuTv.getTag();
            }
        }
        // The on-shelf choice is checked after the channels, so a missing category is reported
        // first.
        if (!(yesRb.isChecked() || noRb.isChecked())) {
            ToastUtils.showToast(mContext, "请选择是否上架");
            return;
        }
        // The arguments come in the order zizhu, waisong, diancan for both flags and ids, which
        // differs from the order they were computed in; it must follow the presenter's parameter
        // order.
        if (isNew) {
            //添加商品
            presenter.uploadProduct(shopId, image, barecode, productTitle, productPrice,
                    originPrice, sequenceType, isHot, isOffer, putaway, zizhuGouwu, waisong,
                    saomadiancan, zhiziCategoryId, waisongCategoryId, saomadiancanCategoryId);
        } else {
            //修改商品
            presenter.updateProduct(shopId, productId, image, barecode, productTitle, productPrice,
                    originPrice, sequenceType, isHot, isOffer, putaway, zizhuGouwu, waisong,
                    saomadiancan, zhiziCategoryId, waisongCategoryId, saomadiancanCategoryId);
        }

    }

    @NonNull
    private PopupWindow createPop(int layout, int matchParent, int wrapContent) {
        View contentView = LayoutInflater.from(mContext).inflate(layout, null);
        PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(matchParent);
        popupWindow.setHeight(wrapContent);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty background drawable, together with outside-touchable, lets a tap outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;

        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);

        });
        return popupWindow;
    }

    /**
     * Runs on the main thread because it writes to views. The suffix 0, 1 or 2 picks the zizhu,
     * waisong or diancan row, and the payload must be a CategoryBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        if (event == null) {
            return;
        }
        String message = event.getMessage();
        CategoryBean categoryBean1;
        switch (message) {
            case "ADD_PRODUCT_OF_CATEGORY_SELECTED_0":
                categoryBean1 = (CategoryBean) event.getO();
                zizhuMenuTv.setText(categoryBean1.getName());
                // The tag carries the category id that addProduct reads; the text is only for
                // display.
                zizhuMenuTv.setTag(categoryBean1.getCategoryId());
                break;
            case "ADD_PRODUCT_OF_CATEGORY_SELECTED_1":
                categoryBean1 = (CategoryBean) event.getO();
                waisongMenuTv.setText(categoryBean1.getName());
                waisongMenuTv.setTag(categoryBean1.getCategoryId());
                break;
            case "ADD_PRODUCT_OF_CATEGORY_SELECTED_2":
                categoryBean1 = (CategoryBean) event.getO();
                diancanMenuTv.setText(categoryBean1.getName());
                diancanMenuTv.setTag(categoryBean1.getCategoryId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an earlier image or barcode stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Clearing the cached URL makes the next submit upload this new picture
                    // instead of reusing the old one.
                    mImageUrl = "";
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.isEmpty()) {
                        return;
                    }
                    // With maxSelectNum(1) the list holds at most one item; if there were more,
                    // the last would win. The compressed path is used because compression is
                    // enabled in showPop.
                    for (LocalMedia media : selectList) {
                        mPath = media.getCompressPath();
                        Glide.with(mContext).load(mPath).into(photoBtn);
                        delV.setVisibility(View.VISIBLE);
                        photoBtn.setTag(R.id.product_image_id, mPath);
                    }
                    break;
                case SAOMA:
                    String result = data.getStringExtra("tiaoma");
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    tiaomaNumEt.setText(result);
                    // Puts the cursor after the scanned code.
                    tiaomaNumEt.setSelection(result.length());
                    return;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes through AppManager, like the back arrow, instead of calling super.
        AppManager.getAppManager(getApplicationContext()).finishActivity();
    }

    @Override
    public void uploadImageSuccess(String image) {
        mImageUrl = image;
        addProduct(image);
        clearCache();
    }

    @Override
    public void uploadProductSuccess(boolean isAdd) {
        // Other screens subscribed to "REFRESH_PRODUCT" can reload their product lists before this
        // screen closes.
        MessageEvent messageEvent = new MessageEvent("REFRESH_PRODUCT");
        EventBus.getDefault().post(messageEvent);
        ToastUtils.showToast(mContext, isAdd ? "添加成功" : "编辑成功", true);
        AppManager.getAppManager(getApplicationContext()).finishActivity();
    }

    @Override
    public void clearCache() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(mContext);
                        } else {
                            ToastUtils.showToast(mContext, getString(R.string.picture_jurisdiction));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setProductDetail(ProductDetailBean result) {
        productId = result.getId();
        mImageUrl = result.getProductPic();
        Glide.with(mContext).load(result.getProductPic()).into(photoBtn);
        commodityNameTv.setText(result.getProductTitle());
        String etText = result.getProductTitle();
        if (!TextUtils.isEmpty(etText)) {
            // The cursor moves to the end only for titles shorter than 16 characters; longer
            // titles keep the default cursor position.
            if (etText.length() < 16) {
                commodityNameTv.setSelection(etText.length());
            }
        }
        saleFeeEt.setText(result.getProductPrice());
        oldFeeEt.setText(result.getOriginPrice());
        // These calls go through radioButtonCheckChange when the state changes, showing the
        // matching category rows and the barcode row.
        zizhuCb.setChecked(result.isZiZhuGouWu());
        diancanCb.setChecked(result.isSaoMaDianCan());
        waisongCb.setChecked(result.isWaiSongDaoJia());
        tiaomaNumEt.setText(result.getProductCode());
        // Only sets the box for sort type 1; otherwise the layout's initial state stays.
        if (result.getSequenceType() == 1) {
            fenleiRb.setChecked(true);
        }
        // Each expand entry restores one channel's category by typeId: 0 zizhu, 1 waisong,
        // anything else diancan. Hot, offer and on-shelf values come from one entry, picked by the
        // checkbox states set above and not by list order: zizhu first, then waisong, then
        // diancan. Example: zizhu unchecked and waisong and diancan checked means the typeId 1
        // entry supplies them, and the diancan entry sets only its category. An empty list leaves
        // every row as the layout set it.
        List<ProductDetailBean.ExpandBean> expand = result.getExpand();
        for (ProductDetailBean.ExpandBean jiexiBean : expand) {
            if (jiexiBean.getTypeId() == 0) {
                zizhuMenuTv.setText(jiexiBean.getCategoryName());
                zizhuMenuTv.setTag(jiexiBean.getCategoryId());
                if (zizhuCb.isChecked()) {
                    rexiaoRb.setChecked(jiexiBean.isIsHot());
                    tejiaRb.setChecked(jiexiBean.isIsOffer());
                    if (jiexiBean.isPutaway()) {
                        noRb.setChecked(true);
                    } else {
                        yesRb.setChecked(true);
                    }
                }
            } else if (jiexiBean.getTypeId() == 1) {
                waisongMenuTv.setText(jiexiBean.getCategoryName());
                waisongMenuTv.setTag(jiexiBean.getCategoryId());
                if (!zizhuCb.isChecked() && waisongCb.isChecked()) {
                    rexiaoRb.setChecked(jiexiBean.isIsHot());
                    tejiaRb.setChecked(jiexiBean.isIsOffer());
                    if (jiexiBean.isPutaway()) {
                        noRb.setChecked(true);
                    } else {
                        yesRb.setChecked(true);
                    }
                }
            } else {
                diancanMenuTv.setText(jiexiBean.getCategoryName());
                diancanMenuTv.setTag(jiexiBean.getCategoryId());
                if (!zizhuCb.isChecked() && !waisongCb.isChecked() && diancanCb.isChecked()) {
                    rexiaoRb.setChecked(jiexiBean.isIsHot());
                    tejiaRb.setChecked(jiexiBean.isIsOffer());
                    if (jiexiBean.isPutaway()) {
                        noRb.setChecked(true);
                    } else {
                        yesRb.setChecked(true);
                    }
                }
            }
        }
    }
}
