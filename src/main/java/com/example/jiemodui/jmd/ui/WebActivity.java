/*
 * Shows a single web page in the smtt WebView and lets the user share or leave it.
 * initEventAndData reads the launch extras, configures the web settings and clients, then loads
 * either the given web_url or an item page built from id, adding user_id and token where allowed.
 * share() and the back paths read the same fields, and when the jpush extra is set, leaving the
 * page opens MainActivity before finishing. The WebView's lifecycle follows the activity's resume,
 * pause and destroy, and activity results are forwarded to the share SDK.
 */
package com.example.jiemodui.jmd.ui;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.utils.AppManager;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

/**
 * web页面
 */
public class WebActivity extends BaseActivity {

    @Bind(R.id.tencent_web)
    WebView tencent_web;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.ll)
    LinearLayout linearLayout;
    private String url;
    private String id;
    private boolean jpush;
    private String picture;
    private String brief;
    private String title;

    @OnClick(R.id.share)
    void share() {
        // Without a direct url the share link comes from the item id; otherwise the page address
        // is shared with ?f=android appended.
        if (url == null) {
            AppManager.custom_share(linearLayout, this, picture, title, AppManager.getInstance().share_Url
                    (id), brief);
        } else {
            AppManager.custom_share(linearLayout, this, picture, title, url + "?f=android", brief);
        }
    }

    @OnClick(R.id.back)
    void back() {
        // With jpush true, leaving opens MainActivity first; otherwise finish() just returns to
        // whatever started this activity.
        if (jpush) {
            Intent intent = new Intent();
            intent.setClass(WebActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.webview_activity;
    }

    @Override
    protected void initEventAndData() {

        url = getIntent().getStringExtra("web_url");
        id = getIntent().getStringExtra("id");
        jpush = getIntent().getBooleanExtra("jpush", false);
        picture = getIntent().getStringExtra("picture");
        brief = getIntent().getStringExtra("brief");
        title = getIntent().getStringExtra("title_share");
        // An empty or missing brief falls back to the share title, so the share text reuses the
        // title.
        if (TextUtils.isEmpty(brief)) {
            brief = title;
        }
        WebView.getTbsCoreVersion(this);
        WebView.getTbsSDKVersion(this);
        WebView.getCrashExtraMessage(this);
        tencent_web.setDrawingCacheEnabled(true);//保持绘制缓存
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings webSettings = tencent_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        // 无网络时优先使用缓存
        if (AppManager.getInstance().isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        tencent_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // A failed load may stop short of 100 percent, so the bar is hidden here as well.
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });
        tencent_web.setWebChromeClient(new WebChromeClient() {
            //当WebView进度改变时更新窗口进度
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (progressBar != null) {
                    // Once the bar is GONE it stays hidden and later progress values are skipped:
                    // 40 sets 40, 100 hides it, and a following page's 30 is ignored.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else if (progressBar.getVisibility() != View.GONE) {
                        progressBar.setProgress(newProgress);
                    }
                }

                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url,
                                     String message, JsResult jsResult) {
                return super.onJsAlert(webView, url, message, jsResult);
            }

        });
        if (url == null) {
            // The appended parameters start with &, so the item URL is used as if it already
            // carries a query string.
            tencent_web.loadUrl(AppManager.getInstance().getItemUrl(id) + "&userId=" + AppManager
                    .getValue(this, "user_id") + "&token=" + AppManager.getValue(this, "token"));
        } else {
            // The user id and token go only to the portal's own host, not to a third-party page.
            boolean own = TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppManager.getInstance().getItemUrl(id)).getHost());
            tencent_web.loadUrl(url + "?ifApp=1" + (own ? "&userId=" + AppManager.getValue
                    (this, "user_id") + "&token=" + AppManager.getValue(this, "token") : ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tencent_web != null) {
            tencent_web.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tencent_web != null) {
            tencent_web.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The view is destroyed and nulled here, which is why onResume and onPause check for null
        // first.
        if (tencent_web != null) {
            tencent_web.removeAllViews();
            tencent_web.destroy();
            tencent_web = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with page history steps back inside the web page; back at the first page behaves
        // like back(), and both cases consume the key by returning true.
        if (KeyEvent.KEYCODE_BACK == keyCode && tencent_web.canGoBack()) {
            tencent_web.goBack();

            return true;

        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (jpush) {
                Intent intent = new Intent();
                intent.setClass(WebActivity.this, MainActivity.class);
                startActivity(intent);
            }
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to UMShareAPI so the share SDK can finish any flow it
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
