/*
 * Shows the cashier's QR code image and lets the user save it to the gallery or open two code
 * screens. onCreate builds a request URL for a remote QR image service, using values read from
 * Hawk. It passes that URL through ServerSetting.address and loads the result into ivQrcode with
 * Glide. Saving copies the displayed drawable into a separately inflated page, renders that page
 * to a bitmap sized to the screen minus its bars, writes it to the gallery and toasts the outcome.
 * The toolbar menu opens ReceivableCodeActivity.
 */
package com.bravino.code.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.base.ToolbarBaseActivity;
import com.bravino.code.util.SystemUtils;
import com.bravino.code.util.ToastUtils;

public class PersonalCodeActivity extends ToolbarBaseActivity {

    public static final String TAG = "PersonalCodeActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_save_code)
    Button btnSaveCode;
    @BindView(R.id.tv_cashier_name)
    TextView tvCashierName;

    /**
     * Holds this activity. SystemUtils uses it to measure the window and the bars when saving.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        mContext = this;

        // String concatenation turns an absent Hawk value, which comes back as null, into the text
        // "null".
        tvCashierName.setText("收银员: "+Hawk.get("siteusername"));
        //生成我的二维码
        String qrCodeUrl = "https://qrcode.example/AduerQrCodeHandler.ashx?&e=M&q=Two&s=10&t=";
        //支付网址
        String update_static_url = "https://pay.example";
        //拼接参数
        String path = ServerSetting.address(qrCodeUrl+ update_static_url
                + "%" + "3Fu=" + Hawk.get("guid")
                + "%" + "26" + "shopid=" + Hawk.get("shouid")
                + "%" + "26" + "uid=" + Hawk.get("siteuserid"));

        Log.e(TAG, "onCreate: "+path);
        // Loads the URL as a bitmap, center-cropped, with add_image shown as the placeholder while
        // the request runs.
        Glide.with(this)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.add_image))
                .asBitmap()
                .load(path)
                .into(ivQrcode)
                .onStart();
    }

    /**
     * tv_code and git_manager only have click handling; no fields are bound for them.
     */
    @OnClick({R.id.btn_save_code,R.id.tv_code,R.id.git_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_code:
                saveQrcodeToGallery();
                break;
            case R.id.tv_code:
                startActivity(new Intent(this,ReceivableCodesActivity.class));
                break;
            case R.id.git_manager:
                startActivity(new Intent(this,ReceivableCodeActivity.class));
                break;
        }

    }
    /**
     * Renders a detached copy of qrcode_page, not the on-screen layout. It copies whatever
     * drawable ivQrcode holds at that moment, such as the placeholder if the image has not loaded
     * yet.
     */
    private void saveQrcodeToGallery(){
        View qrCodePage = getLayoutInflater().inflate(R.layout.qrcode_page, null, false);
        ImageView ivQrcode = qrCodePage.findViewById(R.id.iv_qrcode);
        ivQrcode.setImageDrawable(this.ivQrcode.getDrawable());

        TextView tvCashieName = qrCodePage.findViewById(R.id.tv_cashier_name);
        tvCashieName.setText("收款员: "+Hawk.get("siteusername"));

        DisplayMetrics windowDisplayMetrics = SystemUtils.getWindowDisplayMetrics(mContext);
        // The height excludes the status bar, action bar and bottom bar. For example, 1920 − 72 −
        // 168 − 144 gives a 1536 px tall image at full window width.
        Bitmap bitmap = SystemUtils.generateImageFromView(qrCodePage,
                windowDisplayMetrics.widthPixels,
                windowDisplayMetrics.heightPixels
                        - SystemUtils.getStatusBarHeight(mContext)
                        - SystemUtils.getActionBarHeight(mContext)
                        - getResources().getDimensionPixelSize(R.dimen.default_bottom_bar_height));
        boolean isSavedSuccess = SystemUtils.saveImageToGallery(this, bitmap);
        // The bitmap is recycled once saving returns, so it must not be used after this line.
        bitmap.recycle();

        if (isSavedSuccess){
            ToastUtils.showToast(this,getString(R.string.toast_keep_success));
        }else {
            ToastUtils.showToast(this,getString(R.string.toast_keep_fail));
        }
    }

    @Override
    protected int contentViewLayoutRes() {
        return R.layout.activity_personal_code;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText(getString(R.string.text_personal_code));
        toolbar.inflateMenu(R.menu.menu_binding_code);
        // Only the binding_code item is handled, and returning true consumes it. Any other item
        // returns false and is left unhandled here.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.binding_code){
                    startActivity(new Intent(PersonalCodeActivity.this,ReceivableCodeActivity.class));
                    return true;
                }
                return false;
            }
        });
    }
}
