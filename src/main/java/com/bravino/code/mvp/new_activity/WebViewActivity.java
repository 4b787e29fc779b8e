package com.bravino.code.mvp.new_activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page whose address comes in the "url" extra, with a back bar and the page's own
 * title. Layout, WebView settings, back navigation and the close button are those of
 * UpLoadWebViewActivity, which reads its address from "load_url".
 */
public class WebViewActivity extends UpLoadWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent loads "load_url" while it is created.
        getIntent().putExtra("load_url", getIntent().getStringExtra("url"));
        super.onCreate(savedInstanceState);
        tvTittle.setText("");
        // Links keep opening inside this WebView (the default client behaviour); each loaded page
        // puts its title in the bar.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvTittle.setText(view.getTitle());
            }
        });
    }
}
