/*
 * Centered dialog that shows an activity poster loaded by Glide from a URL, in one of two layouts
 * picked by the type passed in. For type 0 the poster sits inside mRlPosters, and confirming saves
 * a snapshot of that layout. For type 1 it fills mIvPosters, and confirming downloads the image
 * from the URL on a background thread and saves the file. In both cases the dialog closes right
 * after the tap.
 */
package com.bravino.code.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bravino.code.R;
import com.bravino.code.mvp.base.BaseDialog;
import com.bravino.code.mvp.interfaces.ImageDownLoadCallBack;
import com.bravino.code.service.DownLoadImageService;
import com.bravino.code.util.JarvisToast;
import com.bravino.code.util.screenshots.SimpleUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivePosterDialog extends BaseDialog {
    private Activity mActivity;
    private String mImgUrl;
    /**
     * Static, so every instance shares one worker thread: it is created on the first runOnQueue
     * call, and downloads then run one at a time in submission order.
     */
    private static ExecutorService singleExecutor;

    Button confirmBtn;
    ImageView mIvPosters;
    ImageView mIvDepositsPosters;
    RelativeLayout mRlPosters;
    private int mType;
    private Bitmap mBitmap;

    /**
     * @param mType 0代表充值活动  1代表普通活动
     */
    public ActivePosterDialog(FragmentActivity context, String mImgUrl, int mType) {
        super(context);
        setContentView(R.layout.dialog_active_poster, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.CENTER);
        this.mType = mType;
        Window dialogWindow = this.getWindow();
        //获取屏幕尺寸
        WindowManager wm = dialogWindow.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // 高度设置为屏幕的0.8
        p.height = (int) (d.getHeight() * 0.8);
        // 宽度设置为屏幕宽度的0.9
        p.width = (int) (d.getWidth() * 0.9);

        // The window is sized from the display, not from the content: a 1080×1920 display gives a
        // dialog 972 wide and 1536 high.
        dialogWindow.setAttributes(p);

        this.mImgUrl = mImgUrl;
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any type other than 0 or 1 leaves both poster views as the layout set them.
        if (mType == 0) {
            mRlPosters.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(mImgUrl).into(mIvDepositsPosters);
        } else if (mType == 1) {
            mIvPosters.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(mImgUrl).into(mIvPosters);
        }
    }


    public void onViewClicked() {
        if (mType == 0) {
            // The snapshot is taken once and cached, so later saves from the same dialog reuse the
            // first capture; each save gets a file name from the current time in milliseconds.
            if (mBitmap == null) {
                //截屏
                mBitmap = SimpleUtils.getCacheBitmapFromView(mRlPosters);
            }
            //保存到本地
            SimpleUtils.saveBitmapToSdCard(mActivity, mBitmap, System.currentTimeMillis() + "");
        } else if (mType == 1) {
            imageDown();
        }
        // Dismissing does not cancel the download, which keeps running on the executor.
        dismiss();
    }

    public void imageDown() {
        // 根据URL下载图片并存入本地相册,在子线程中进行
        runOnQueue(new DownLoadImageService(mActivity, mImgUrl,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(File file) {
                        // 在这里执行图片保存方法
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // The downloaded file is decoded into a bitmap and saved the same way as
                        // the type 0 snapshot.
                        SimpleUtils.saveBitmapToSdCard(mActivity, bitmap, System.currentTimeMillis() + "");

                    }

                    @Override
                    public void onDownLoadFailed() {
                        JarvisToast.showToast(mActivity, "保存失败");
                    }
                }));

    }

    /**
     * 在单线程中运行
     **/
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

}
