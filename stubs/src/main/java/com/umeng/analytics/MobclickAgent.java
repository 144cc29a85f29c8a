package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK (not served by any registry; the service is not rebuilt). */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
