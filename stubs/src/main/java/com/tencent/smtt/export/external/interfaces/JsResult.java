package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 browser engine's JsResult (not served by any registry): wraps android.webkit.JsResult. */
public class JsResult {
    private final android.webkit.JsResult result;

    public JsResult(android.webkit.JsResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }

    public void cancel() {
        result.cancel();
    }
}
