package com.blankj.utilcode.utils;

import android.content.Context;

/** Stand-in for utilcode's Utils (not served by any registry): keeps the app context for the other utils. */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
