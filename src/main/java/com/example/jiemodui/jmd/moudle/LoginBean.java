/*
 * Read-only login reply: code and msg describe the outcome, and token and userId identify the
 * signed-in user for later requests.
 */
package com.example.jiemodui.jmd.moudle;

/**
 * Login reply: code 200 carries token and userId.
 */
public class LoginBean {
    private int code;
    private String msg;
    private String token;
    private String userId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
