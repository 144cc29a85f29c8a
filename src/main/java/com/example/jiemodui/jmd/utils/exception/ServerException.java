/*
 * Unchecked exception whose message ErrorHanding shows as is; construction logs it.
 */
package com.example.jiemodui.jmd.utils.exception;

import android.util.Log;

public class ServerException extends RuntimeException {
    public ServerException(String msg) {
        super(msg);
        Log.i("ljn","ServerException: "+msg);
    }
}
