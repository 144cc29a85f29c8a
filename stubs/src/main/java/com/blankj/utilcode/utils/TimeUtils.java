package com.blankj.utilcode.utils;

import java.util.Date;

/** Stand-in for utilcode's TimeUtils (not served by any registry). */
public class TimeUtils {
    public static Date getNowTimeDate() {
        return new Date();
    }
}
