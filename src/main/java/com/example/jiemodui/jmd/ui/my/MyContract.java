/*
 * Pairs the presenter and view for the personal page. The presenter fetches user info and updates
 * the email using a user id and token. The view receives the results, messages, progress toggles
 * and a forced re-login.
 */
package com.example.jiemodui.jmd.ui.my;

import com.example.jiemodui.jmd.moudle.UserBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class MyContract {
    interface Presenter extends IPresenter {
        void getUserInfo(String user_id,String token);
        void updateEmail(String user_id,String token,String email);
    }

    interface View extends IView {

        void msg(String msg);
        void setUserInfo(UserBean bean);
        void resetLoginstate();
        void updateSuccess(String msg);
        void startPro();
        void stopPro();
    }
}
