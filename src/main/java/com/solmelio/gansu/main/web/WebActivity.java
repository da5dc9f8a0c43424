/*
 * Shows a full-screen WebView loading the URL of the WebBean passed in the web_bean extra; ARouter
 * opens it at /main/url.
 */
package com.solmelio.gansu.main.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.dao.model.others.WebBean;

/**
 * 显示 web_bean 的网页
 */
@Route(path = "/main/url")
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The starting intent must carry this extra, or getUrl is called on null.
        WebBean bean = getIntent().getParcelableExtra("web_bean");
        webView.loadUrl(bean.getUrl());
    }
}
