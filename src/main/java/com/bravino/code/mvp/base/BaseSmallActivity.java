package com.bravino.code.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bravino.code.util.AppManager;
import com.bravino.code.view.LoadingDialog;

/**
 * Base activity for the small stand-alone screens. onCreate sets the layout from getLayoutResId(),
 * binds the subclass's views (its checked-in _ViewBinding) and registers the screen with
 * AppManager, whose finishActivity() these screens use to close themselves. A loading dialog is
 * available through showLoading/dismissLoading.
 */
public abstract class BaseSmallActivity extends AppCompatActivity {

    /**
     * This activity, for code that needs a Context.
     */
    protected Context mContext;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResId());
        // Bound views are used by the subclasses right after super.onCreate returns.
        ButterKnife.bind(this);
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
        super.onDestroy();
    }

    /**
     * Layout resource of the screen.
     */
    protected abstract int getLayoutResId();

    /**
     * Shows a modal "加载中" dialog until dismissLoading is called.
     */
    public void showLoading() {
        dismissLoading();
        loadingDialog = new LoadingDialog(this, "加载中");
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }
}
