package com.umeng.socialize;

/** Stand-in for the Umeng share SDK's PlatformConfig (not served by any registry; the service is not rebuilt). */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
