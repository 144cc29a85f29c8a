/*
 * Rx mapping step that turns a server reply into its payload or fails the chain.
 */
package com.example.jiemodui.jmd.utils.rxjava;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.exception.ServerException;

import rx.functions.Func1;

/**
 * Unwraps a reply's payload; any code but SUCCESS_CODE becomes a ServerException.
 */
public class ResultFunction<T> implements Func1<BaseBean<T>, T> {
    @Override
    public T call(BaseBean<T> baseBean) {
        // The exception thrown here reaches the subscriber's onError carrying the server's msg; a
        // successful reply's payload can still be null.
        if (baseBean.getCode() != Constant.SUCCESS_CODE) {
            throw new ServerException(baseBean.getMsg());
        }
        return baseBean.getList();
    }
}
