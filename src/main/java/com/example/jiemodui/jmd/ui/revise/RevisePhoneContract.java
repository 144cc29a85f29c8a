/*
 * Pairs the change-phone presenter, which requests a code and submits the new number, with the
 * view callbacks it drives: a plain message, progress on and off, and success or fail.
 */
package com.example.jiemodui.jmd.ui.revise;

import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class RevisePhoneContract {
    interface Presenter extends IPresenter {
        void getCode(int flag, String mobile);

        void revisePhone(String uid, String token, String mobile, String code);
    }

    interface View extends IView {
        void msg(String msg);

        void showPro();

        void dismissPro();

        void success(String msg);

        void fail(String msg);
    }
}
