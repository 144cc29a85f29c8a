package com.example.jiemodui.jmd.ui.register;

import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class RegisterContract {
    interface Presenter extends IPresenter{
        /**
         * Arguments are in the order email, password, username.
         */
        void register(String email,String pwd,String username);
    }
    /**
     * success and fail both carry the server message for display; fail may carry the text of a
     * failed request instead.
     */
    interface View extends IView{
        void success(String msg);
        void showProgress();
        void cancelProgress();
        void fail(String msg);
    }
}
