/*
 * Pairs the feedback screen's callbacks with the one request its presenter offers. The view shows
 * and hides progress and receives the server message on success or failure.
 */
package com.example.jiemodui.jmd.ui.feedback;

import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class FeedbackContract {
    interface  View extends IView{
        void showPro();
        void dismissPro();

        void sucess(String msg);

        void fail(String msg);
    }

    interface  Presenter extends IPresenter{
        void feedBack(String uid,String token,String content,String email);
    }
}
