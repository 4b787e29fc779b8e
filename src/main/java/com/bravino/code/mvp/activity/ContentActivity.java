package com.bravino.code.mvp.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravino.code.R;
import com.bravino.code.common.Constants;
import com.bravino.code.entity.MemberInfoEntity;
import com.bravino.code.entity.OrderGetPosOrderLEntity;
import com.bravino.code.mvp.base.BaseFragment;
import com.bravino.code.mvp.fragment.CalculatorFragment;
import com.bravino.code.mvp.fragment.KouBeiRecordFragment;
import com.bravino.code.mvp.fragment.MakeQrCodePayFragment;
import com.bravino.code.mvp.fragment.MemberRechargeFragment;
import com.bravino.code.mvp.fragment.NumberInputFragment;
import com.bravino.code.mvp.new_fragment.IntegralRechargeFragment;
import com.bravino.code.mvp.fragment.OrderDetailFragment;
import com.bravino.code.mvp.fragment.OrderRecordFragment;
import com.bravino.code.mvp.interfaces.BackHandledInterface;
import com.bravino.code.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one page, picked by the int extra "key_fragment" (Constants.KEY_FRAGMENT). Key 1
 * (Constants.CALCULATOR_FRAGMENT) is the spare keypad (CalculatorFragment), which nothing passes. Key 2
 * (Constants.MEMBERRECHARGE_FRAGMENT) is the member recharge page (mvp.fragment's
 * MemberRechargeFragment, the fuller of the two copies: member header, packages with their bonus,
 * another amount, cash or scan), key 19 (Constants.HUIYUNJIFEN_CHONGZHIFRAGMENT) the member points
 * page (IntegralRechargeFragment). Key 3
 * (Constants.NUMBERINPUT_FRAGMENT) is the refund amount page (NumberInputFragment), key 4
 * (Constants.MAKEQRCODEPAY_FRAGMENT) the collection QR page (MakeQrCodePayFragment). Key 5
 * (Constants.WEB_REGISTER_FRAGMENT) shows the web page whose address comes in the extra
 * "register_phone" in a WebView. Key 6 (Constants.ORDER_RECORD_FRAGMENT) is the order list
 * (OrderRecordFragment), key 7 (Constants.ORDER_RECORD_DETAIL_FRAGMENT) one order's detail
 * (OrderDetailFragment) for the row in "OrderGetPosOrderLEntity_Detail", shown as paid when
 * "is_success_orderdetail" is true. Key 21 (Constants.KOUBEIHEXIAO) lists the Koubei write-offs
 * (KouBeiRecordFragment). The pages hosted here read their inputs through the getters
 * below, each of which returns an extra put in by the screen that started this one. Fragments
 * report themselves through BackHandledInterface so they can claim the back key first.
 */
public class ContentActivity extends AppCompatActivity implements BackHandledInterface {

    /**
     * Stays -1 when the extra is absent; a key with no page here leaves the container empty.
     */
    private int fragmentKey;
    private FrameLayout flContent;

    private List<BaseFragment> mFragments = new ArrayList<>();
    private BaseFragment baseFragment;

    /**
     * Only set for the web page (key 5).
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager(getApplicationContext()).addActivity(this);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        fragmentKey = getIntent().getIntExtra(Constants.KEY_FRAGMENT, -1);
        switchPage();
    }

    private void switchPage() {
        switch (fragmentKey) {
            case Constants.CALCULATOR_FRAGMENT:
                //计算器
                showFragment(CalculatorFragment.newInstance());
                break;
            case Constants.MEMBERRECHARGE_FRAGMENT:
                //会员充值
                showFragment(MemberRechargeFragment.newInstance());
                break;
            case Constants.HUIYUNJIFEN_CHONGZHIFRAGMENT:
                //会员积分
                showFragment(IntegralRechargeFragment.newInstance());
                break;
            case Constants.NUMBERINPUT_FRAGMENT:
                //退款金额
                showFragment(NumberInputFragment.newInstance());
                break;
            case Constants.MAKEQRCODEPAY_FRAGMENT:
                //收款二维码
                showFragment(MakeQrCodePayFragment.newInstance());
                break;
            case Constants.WEB_REGISTER_FRAGMENT:
                //注册页面
                showWebPage(getIntent().getStringExtra(Constants.REGISTER_PHONE));
                break;
            case Constants.KOUBEIHEXIAO:
                //口碑核销记录
                showFragment(KouBeiRecordFragment.newInstance());
                break;
            case Constants.ORDER_RECORD_FRAGMENT:
                //订单记录
                showFragment(OrderRecordFragment.newInstance());
                break;
            case Constants.ORDER_RECORD_DETAIL_FRAGMENT:
                //订单详情
                showFragment(OrderDetailFragment.newInstance(
                        (OrderGetPosOrderLEntity.DataBean.ListBean) getIntent().getSerializableExtra(Constants.ORDERGETPOSORDERLENTITY_DETAIL),
                        getIntent().getBooleanExtra(Constants.IS_SUCCESS_ORDERDETAIL, false)));
                break;
        }
    }

    /**
     * Puts the page into the container (not on the back stack: back closes the screen once the
     * page lets it go).
     */
    private void showFragment(Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            // The page was restored with the screen; keep that one.
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    /**
     * Inflates the web page (title bar, progress line, WebView) into the container and loads the
     * address. Links open inside the same WebView, and the page title replaces the bar's title
     * once it is known.
     */
    private void showWebPage(String url) {
        View page = LayoutInflater.from(this).inflate(R.layout.activity_content_web, flContent, false);
        flContent.addView(page);
        ImageView btnBack = (ImageView) page.findViewById(R.id.btn_back);
        final TextView tvTitle = (TextView) page.findViewById(R.id.tv_title);
        final ProgressBar pbWeb = (ProgressBar) page.findViewById(R.id.pb_web);
        webView = (WebView) page.findViewById(R.id.wv_content);

        tvTitle.setText(getString(R.string.screens_register_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link of the sign-up pages in this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWeb.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbWeb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Note entered on the calculator, extra "beizhu".
     */
    public String getBeizhu() {
        return getIntent().getStringExtra("beizhu");
    }

    /**
     * Member found by the scan, extra "memberInfoEntity" (Constants.MEMBERINFOENTITY).
     */
    public MemberInfoEntity getMemberInfoEntity() {
        return (MemberInfoEntity) getIntent().getSerializableExtra(Constants.MEMBERINFOENTITY);
    }

    /**
     * Number of Huabei instalments, extra "hua_bei_qi_shu"; null for a plain payment.
     */
    public String getmPeriods() {
        return getIntent().getStringExtra("hua_bei_qi_shu");
    }

    /**
     * Whole order lookup response, extra "orderGetPosOrderLEntity" (Constants.ORDERGETPOSORDERLENTITY).
     */
    public OrderGetPosOrderLEntity getOrderGetPosOrderLEntity() {
        return (OrderGetPosOrderLEntity) getIntent().getSerializableExtra(Constants.ORDERGETPOSORDERLENTITY);
    }

    /**
     * One order row, extra "ORDERGETPOSORDERLENTITY_list" (Constants.ORDERGETPOSORDERLENTITY_list).
     */
    public OrderGetPosOrderLEntity.DataBean.ListBean getOrderGetPosOrderLEntityListBean() {
        return (OrderGetPosOrderLEntity.DataBean.ListBean) getIntent().getSerializableExtra(Constants.ORDERGETPOSORDERLENTITY_list);
    }

    /**
     * Amount to collect, extra "realMoney" (Constants.REALMONEY).
     */
    public String getRealMoney() {
        return getIntent().getStringExtra(Constants.REALMONEY);
    }

    /**
     * Scanned member number, extra "scanMemberNo" (Constants.SCANMEMBERNO).
     */
    public String getScanMemberNo() {
        return getIntent().getStringExtra(Constants.SCANMEMBERNO);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mFragments.add(selectedFragment);
        this.baseFragment = selectedFragment;
    }

    @Override
    public void popBackSelectedFragment(BaseFragment selectedFragment) {
        mFragments.remove(selectedFragment);
        int size = mFragments.size();
        this.baseFragment = size > 0 ? mFragments.get(size - 1) : null;
    }

    /**
     * The web page steps back through its own history first; a hosted fragment gets the next
     * refusal; then one back-stack entry is popped, or the screen closes when there is none.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (baseFragment == null || !baseFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached before destroy so it does not outlive this screen.
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        AppManager.getAppManager(getApplicationContext()).removeActivity(this);
    }
}
