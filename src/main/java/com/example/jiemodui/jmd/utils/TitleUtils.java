/*
 * Window helpers that tint the status bar with the app's main colour on Android 5.0 and later, or
 * hide the status bar for full screen; the 2-suffixed methods just call the plain ones.
 */
package com.example.jiemodui.jmd.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.example.jiemodui.jmd.R;

/**
 * Status bar colour and full screen for activities.
 */
public class TitleUtils {

    public static void setTitleBarColor2(Activity activity) {
        setTitleBarColor(activity);
    }

    public static void setTitleBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds for setStatusBarColor to take effect;
            // below Lollipop nothing changes.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.main));
        }
    }

    public static void fullWindow(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void fullWindow2(Activity activity) {
        fullWindow(activity);
    }
}
