package com.tencent.smtt.sdk;

/** Stand-in for the X5 browser engine's WebViewClient (not served by any registry): called by WebView. */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
