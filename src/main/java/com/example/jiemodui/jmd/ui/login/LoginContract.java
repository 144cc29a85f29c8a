/*
 * Declares the login contract: three network actions the presenter offers, and the callbacks the
 * view gets for progress, outcome and plain messages.
 */
package com.example.jiemodui.jmd.ui.login;

import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class LoginContract {

    interface Presenter extends IPresenter {

        //邮箱登录
        void email(String email, String pwd, String deviceType);
        //获取验证码
        void get_code(int type,String mobile);
        //手机登录
        void phone(String code,String mobile,String deviceType);
    }

    interface View extends IView {

        void success(String msg);

        void fail(String msg);

        void msg(String msg);

        void showProgressbar();

        void dismissProgressbar();

        /**
         * Called instead of fail when the request times out at the socket level.
         */
        void timeout();
    }

}
