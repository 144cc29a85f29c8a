package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for utilcode's AppUtils (not served by any registry). */
public class AppUtils {
    /** The versionName of the calling app, or null when it cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
