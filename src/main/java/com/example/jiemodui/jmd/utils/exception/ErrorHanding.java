/*
 * Turns any Throwable into a short message for display, after printing its stack trace.
 */
package com.example.jiemodui.jmd.utils.exception;

import com.example.jiemodui.jmd.JMDApp;
import com.example.jiemodui.jmd.utils.AppManager;

/**
 * 处理异常
 */

public class ErrorHanding {

    /**
     * 统一的错误处理集中写在这里
     */
    public static String handleError(Throwable e) {
        e.printStackTrace();

        String msg = "";
        // The network check comes first, so even a ServerException yields the no-network text when
        // offline.
        if (!AppManager.getInstance().isNetworkAvailable(JMDApp.getInstance())) {
            msg = "无网络连接";
        } else {
            // Only ServerException passes its own message through; any other error gets the
            // generic connection-failure text.
            if (e instanceof ServerException) {
                msg = e.getMessage();
            } else {
                msg = "连接服务器失败";
            }
        }
        return msg;
    }
}
