/*
 * Loads the page named by the 'load_url' extra in a WebView and answers its file-upload inputs
 * with a photo or video picked through PictureSelector. When the page opens a chooser, the
 * WebChromeClient stores the WebView's callback and take() shows a photo or video dialog chosen by
 * selectType. MessageEvents arriving over EventBus then open the camera or gallery with request
 * code 188, or cancel, and onActivityResult hands the chosen file's Uri to whichever callback is
 * pending and clears it. The two callback fields and chooseMode are the state shared along this
 * path, and the EventBus registration made in onCreate is removed in onDestroy.
 */
package com.bravino.code.mvp.new_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.bravino.code.R;
import com.bravino.code.dialog.PhotoChooseDialog;
import com.bravino.code.dialog.VideoChooseDialog;
import com.bravino.code.entity.MessageEvent;
import com.bravino.code.util.AppManager;
import com.bravino.code.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpLoadWebViewActivity extends FragmentActivity {
    /**
     * Accept type of the current upload request; it starts as IMAGE and only the Android 5.0+
     * chooser path updates it.
     */
    private String selectType = IMAGE;
    private static final String TAG = UpLoadWebViewActivity.class.getSimpleName();
    @BindView( R.id.webView )
    WebView mWebView;
    @BindView( R.id.ll_back )
    LinearLayout llBack;
    @BindView( R.id.tv_title )
    TextView tvTittle;
    @BindView( R.id.tv_ok )
    TextView tvOk;

    /**
     * Pending callback from the Android 5.0+ chooser; each answer is followed by setting it to
     * null so an answered callback is not reused.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Single-Uri callback stored by the older openFileChooser entry points.
     */
    private ValueCallback<Uri> mUploadMessage;
    private static final String IMAGE="image/*";//图片
    private static final String VIDEO="video/*";//视频
    private PhotoChooseDialog photoChooseDialog;
    private VideoChooseDialog videoChooseDialog;
    /**
     * Picker mode for camera and gallery; take() sets it just before a dialog is shown, so it
     * matches the request being served.
     */
    private int chooseMode = PictureMimeType.ofImage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_webview );
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        init();
        loadurl();
        EventBus.getDefault().register(this);
    }

    private void loadurl() {
        mWebView.loadUrl(getIntent().getStringExtra("load_url"));
    }

    private void init() {
        tvTittle.setText("极速贷");
        tvOk.setTextColor(Color.parseColor("#0094ED"));
        tvOk.setText("关闭");
        tvOk.setVisibility(View.VISIBLE);

        WebSettings settings = mWebView.getSettings();
        // JavaScript, DOM storage and database storage are enabled for the page, while pages
        // loaded from file URLs are denied access to other file URLs and to other origins.
        settings.setJavaScriptEnabled(true);
        mWebView.canGoBack();
        mWebView.requestFocus();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);//开启本地DOM存储
        settings.setDatabaseEnabled(true);  // 开启 database storage API 功能
        settings.setDefaultTextEncodingName("UTF-8");  //设置编码格式
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setAppCacheEnabled(true);//开启 Application Caches 功能
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation stays
                // inside the activity and builds the history the back handling walks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            /*Android 5.0以上调用此方法*/
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored before take() so onActivityResult or clickCallBack can answer it later;
                // returning true tells the WebView the chooser is handled here.
                mUploadCallbackAboveL = filePathCallback;
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                    String []type = fileChooserParams.getAcceptTypes();
                    selectType = type[0];
                }else{
                    selectType = IMAGE;
                }
                UpLoadWebViewActivity.this.take();
                return true;
            }
            /*Android 5.0以下调用此方法*/
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These overloads carry no @Override and are reached only if the WebView calls
                // methods of these names; none reads acceptType, so selectType keeps whatever
                // value it last had.
                mUploadMessage = uploadMsg;
                UpLoadWebViewActivity.this.take();
            }
            /*Android 3.0以上，Android 4.0以下调用此方法*/
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                UpLoadWebViewActivity.this.take();
            }
            /*Android 4.0以上，Android 5.0以下调用此方法*/
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                mUploadMessage = uploadFile;
                UpLoadWebViewActivity.this.take();
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        // Events are matched on their message text; any other text is ignored.
        if(messageEvent== null)return;
        switch (messageEvent.getMessage()) {
            case "ADUER_CAMERA":
                // Both picker branches use the chooseMode set by take(), allow a single item and
                // report back under request code 188, which onActivityResult checks.
                PictureSelector.create(UpLoadWebViewActivity.this)
                        .openCamera( chooseMode) //  chooseMode：int 图片或视频选择模式
                        .theme(R.style.picture_style )  //自定义主题样式
                        .maxSelectNum( 1 )
                        .minSelectNum( 1 )
                        .imageSpanCount( 4 )
                        .selectionMode( PictureConfig.SINGLE )//用多选功能，将原 PictureConfig.SINGLE设置为 PictureConfig.MULTIPLE
                        .previewImage ( true )
                        .isCamera( true )
                        .isZoomAnim( true )
                        .sizeMultiplier( 0.5f )
                        .setOutputCameraPath( "/CustomPath" )
                        .enableCrop( false )//是否裁剪
                        .compress( true )//是否压缩
                        .hideBottomControls( true )//是否显示uCrop工具栏
                        .isGif( false )//是否显示gif图片 true or false
                        .openClickSound( false )// 是否开启点击声音 true or false
                        .previewEggs( true )
                        .cropCompressQuality( 90 )//裁剪压缩质量
                        .rotateEnabled( true )
                        .scaleEnabled ( true )// 裁剪是否可放大缩小图片 true or false
                        .forResult( 188 );//结果回调onActivityResult（）中code
                break;
            case "ADUER_ALBUM":
                PictureSelector.create(UpLoadWebViewActivity.this)
                        .openGallery(chooseMode)//全部[PictureMimeType.ofAll()]、图片[PictureMimeType.ofImage()]、视频[PictureMimeType.ofVideo()]、音频[PictureMimeType.ofAudio()]
                        .theme(R.style.picture_style )
                        .maxSelectNum( 1 )
                        .minSelectNum( 1 )
                        .imageSpanCount( 4 )
                        .selectionMode( PictureConfig.SINGLE )//用多选功能，将原 PictureConfig.SINGLE设置为 PictureConfig.MULTIPLE
                        .previewImage( true )
                        .isCamera( true )
                        .isZoomAnim( true )
                        .sizeMultiplier( 0.5f )
                        .setOutputCameraPath( "/CustomPath" )
                        .enableCrop( false )
                        .compress( true )
                        .withAspectRatio( 1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls( true )//是否显示uCrop工具栏
                        .isGif( false )//是否显示gif图片 true or false
                        .freeStyleCropEnabled ( true )
                        .circleDimmedLayer( false )//是否圆形裁剪 true or false
                        .showCropFrame( true )
                        .showCropGrid( true )
                        .openClickSound( false )// 是否开启点击声音 true or false
                        .previewEggs( true )
                        .cropCompressQuality( 90 )//裁剪压缩质量
                        .scaleEnabled ( true )// 裁剪是否可放大缩小图片 true or false
                        .forResult( 188 );//结果回调onActivityResult代码
                break;
            case "ADUER_CANCEL":
                // Cancelling answers the pending callback with null so the page's file input is
                // released.
                clickCallBack();
                break;
        }
    }

    /**
     * Answers both callback kinds with null and clears them; a field that is already null is only
     * cleared.
     */
    public void clickCallBack() {
        if(mUploadCallbackAboveL!=null) mUploadCallbackAboveL.onReceiveValue(null);
        mUploadCallbackAboveL = null;
        if(mUploadMessage!=null) mUploadMessage.onReceiveValue(null);
        mUploadMessage = null;
    }

    /**
     * 清除文件
     */

    public void clearCache() {
        // Deletes PictureSelector's cache files only once WRITE_EXTERNAL_STORAGE is granted; a
        // refusal shows the picture_jurisdiction string as a toast.
        RxPermissions permissions = new RxPermissions( this );
        permissions.request( Manifest.permission.WRITE_EXTERNAL_STORAGE )
                .subscribe( new Observer<Boolean>(  ) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            PictureFileUtils.deleteCacheDirFile(getApplicationContext());
                        }else{
                            ToastUtils.showToast(getApplicationContext(),getString( R.string.picture_jurisdiction ));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                } );

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        Uri[] results = null;
        String type = null;
        // A cancelled picker answers with null; the 5.0+ callback is checked first and only one of
        // the two is answered.
        if(resultCode==RESULT_CANCELED ){
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }else if (resultCode == RESULT_OK) {
            // Only request code 188, used by both picker branches, is handled here.
            switch (requestCode) {
                case 188:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.isEmpty()) {
                        // An empty result list is reported as Uri.EMPTY rather than null, so the
                        // page receives a value instead of a cancel.
                        results = new Uri[]{Uri.EMPTY};
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(results);
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(Uri.EMPTY);
                            mUploadMessage = null;
                        }
                    } else {
                        type = result.get(0).getCompressPath();
                        if (type == null) type = result.get(0).getPath();
                        // Returns before building the Uri when no chooser is waiting for an
                        // answer.
                        if(mUploadMessage==null&&mUploadCallbackAboveL==null)return;
                        Uri uri = Uri.fromFile(new File(type));
                        results = new Uri[]{uri};
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(results);
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(uri);
                            mUploadMessage = null;
                        }
                    }
                    break;
            }

        }

    }


    /**
     * 弹出选择拍照、视频的对话框
     */
    private void take(){
        if(VIDEO.equals(selectType)){
            chooseMode = PictureMimeType.ofVideo();
            if(videoChooseDialog==null) videoChooseDialog = new VideoChooseDialog( this );
            videoChooseDialog.show();
        }else{
            chooseMode = PictureMimeType.ofImage();
            if(photoChooseDialog==null) photoChooseDialog = new PhotoChooseDialog( this );
            photoChooseDialog.show();
        }
    }
    @OnClick( {R.id.ll_back,R.id.tv_ok} )
    public void OnViewClicked(View view) {
        // The back area steps back through web history before leaving, while the close button
        // always finishes.
        switch (view.getId()) {
            case R.id.ll_back:
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.tv_ok:
              finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same history-first rule as the back area.
        if ( mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches the activity while the WebView is torn down.
        EventBus.getDefault().unregister(this);
        if(mWebView!=null){
            // The field is nulled after destroy so this block runs only once.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView=null;
        }
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager(getApplicationContext()).finishActivity(this);
        super.onDestroy();

    }
}
