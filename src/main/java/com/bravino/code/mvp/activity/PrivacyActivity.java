/*
 * Displays either the privacy policy or the user agreement as HTML text from string resources. The
 * document and its title are picked by the integer "type" extra of the launching intent.
 * getRootViewId supplies the layout, and initUI looks up the title, content and back views, fills
 * them, and makes the back row finish the activity.
 */
package com.bravino.code.mvp.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.mvp.base.PureActivity;
import com.bravino.code.util.NetUtils;

/**
 * 隐私政策 / 用户协议
 */

public class PrivacyActivity extends PureActivity {

    TextView mContentView;
    LinearLayout mBackView;
    TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initUI() {
        // These ids are looked up in activity_privacy, the layout returned by getRootViewId.
        mContentView = findViewById(R.id.tv_content);
        mBackView = findViewById(R.id.ll_back);
        mTitleView = findViewById(R.id.tv_title);
        // Any type other than PRIVACY_POLICY or USER_AGREEMENT, including a missing extra read as
        // 0, leaves the text empty and the title unchanged.
        String text = "";
        int type = getIntent().getIntExtra("type", 0);
        if (Constants.PRIVACY_POLICY == type) {
            text = getResources().getString(R.string.privacy_policy);
            mTitleView.setText("隐私政策");
        } else if (Constants.USER_AGREEMENT == type) {
            text = getResources().getString(R.string.user_agreement);
            mTitleView.setText("用户协议");

        }

        mBackView.setOnClickListener(v -> finish());

        // API 24 added the flags overload. FROM_HTML_MODE_COMPACT splits block elements by single
        // line breaks.
        if (Build.VERSION.SDK_INT >= 24) {
            mContentView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mContentView.setText(Html.fromHtml(text));
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_privacy;
    }

    /**
     * Connectivity changes have no effect here, since the screen shows only bundled text.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
