package com.tencent.bugly;

import android.content.Context;

/** Stand-in for the Bugly crash-report SDK (not served by any registry; the service is not rebuilt). */
public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
