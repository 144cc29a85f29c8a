/*
 * Pairs the password-reset screen's callbacks with its one request, forgot, which takes an email
 * and an int type chosen by the caller.
 */
package com.example.jiemodui.jmd.ui.forgot_pwd;

import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class ForgotContract {
    interface View extends IView{
        void showProgress();
        void cancelProgress();

        void success(String msg);

        void fail(String msg);
    }
    interface Presenter extends IPresenter{
        void forgot(String email,int type);
    }
}
