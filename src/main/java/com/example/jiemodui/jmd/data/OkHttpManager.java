/*
 * Lazily builds one OkHttpClient that every caller shares, using the same timeout in milliseconds
 * for connecting, reading and writing.
 */
package com.example.jiemodui.jmd.data;

import com.example.jiemodui.jmd.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the app's one OkHttpClient.
 */
public class OkHttpManager {
    private static OkHttpClient client;

    private OkHttpManager() {
    }

    /**
     * synchronized so two first calls cannot each build their own client.
     */
    public static synchronized OkHttpClient getInstance() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(Constant.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(Constant.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(Constant.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
