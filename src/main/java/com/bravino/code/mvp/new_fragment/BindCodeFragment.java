/*
 * Shows the cashier's payment QR code and lets it be saved to the gallery as an image. initData
 * reads the cashier name and ids from Hawk, builds the image address and lets Glide fill ivQrcode.
 * BindCodeFragment_ViewBinding assigns the view fields and routes taps to onClick. Saving copies
 * whatever drawable ivQrcode holds at that moment, so the saved image matches the code only once
 * the load has finished.
 */
package com.bravino.code.mvp.new_fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.bravino.code.R;
import com.bravino.code.http.ServerSetting;
import com.bravino.code.mvp.activity.ReceivableCodeActivity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.presenter.BindCodePresenter;
import com.bravino.code.mvp.view.IBindCodeView;
import com.bravino.code.util.SystemUtils;
import com.bravino.code.util.ToastUtils;

public class BindCodeFragment extends BaseFragment<IBindCodeView, BindCodePresenter> implements IBindCodeView {
    public static final String TAG = "BindCodeFragment";
    /**
     * Package-private so BindCodeFragment_ViewBinding, in the same package, can assign these view
     * fields.
     */
    ImageView ivQrcode;

    Button btnSaveCode;

    TextView tvCashierName;

    @Override
    public BindCodePresenter createPresenter() {
        return new BindCodePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_code;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        tvCashierName.setText("收银员: " + Hawk.get("siteusername"));
        // The inner link's ? and & are written as %3F and %26 so they stay inside the t parameter
        // instead of splitting the outer query. A Hawk value that is missing is concatenated as
        // the text null.
        String url = ServerSetting.address("https://qrcode.example/AduerQrCodeHandler.ashx?&e=M&q=Two&s=10&t=https://pay.example/%3Fu="+Hawk.get("guid")+"%26shopid="+Hawk.get("shouid")+"%26uid="+Hawk.get("siteuserid"));
        Log.e(TAG, "onCreate: "+url );
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.add_image)
                )
                .asBitmap()
                .load(url)
                .into(ivQrcode)
                .onStart();
    }


    private void saveQrcodeToGallery() {
        // Inflated without a parent and never attached; the tree exists only to be drawn into the
        // bitmap below.
        @SuppressLint("InflateParams") final View view = getActivity().getLayoutInflater().inflate(R.layout.qrcode_page, null, false);
        ((ImageView) view.findViewById(R.id.iv_qrcode)).setImageDrawable(ivQrcode.getDrawable());
        ((TextView) view.findViewById(R.id.tv_cashier_name)).setText("收款员: " + Hawk.get("siteusername"));

        DisplayMetrics displayMetrics = SystemUtils.getWindowDisplayMetrics(context);
        // For example, a 1920 px screen with a 72 px status bar, a 168 px action bar and a 150 px
        // bottom bar gives 1920 − 72 − 168 − 150 = 1530 px, drawn at the full screen width.
        int height = displayMetrics.heightPixels - SystemUtils.getStatusBarHeight(context) - SystemUtils.getActionBarHeight(context) - getResources().getDimensionPixelSize(R.dimen.default_bottom_bar_height);
        int width = displayMetrics.widthPixels;
        Bitmap decorBitmap = SystemUtils.generateImageFromView(view, width, height);
        boolean result = SystemUtils.saveImageToGallery(context, decorBitmap);
        // The bitmap is freed as soon as saving returns and must not be used past this point.
        decorBitmap.recycle();
        if (result) {
            ToastUtils.showToast(context, getString(R.string.toast_keep_success));
        } else {
            ToastUtils.showToast(context, getString(R.string.toast_keep_fail));
        }
    }

    /**
     * The binding's click listeners call this for btn_save_code and tv_code; any other id falls
     * through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_code:
                saveQrcodeToGallery();
                break;
            case R.id.tv_code:
                startActivity(new Intent(context, ReceivableCodeActivity.class));
                break;
        }
    }



    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
