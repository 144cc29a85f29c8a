package com.example.jiemodui.jmd.base;

/**
 * The server's reply wrapper: a status code, a message and the payload in list.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getList() {
        return list;
    }
}
