/*
 * Pairs the comment screen's view callbacks with one paged comment request. The presenter reports
 * page-1 data, later pages and an empty first page through separate methods.
 */
package com.example.jiemodui.jmd.ui.comment;

import com.example.jiemodui.jmd.moudle.CommentBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

import java.util.List;

public class CommentContract {
    interface Presenter extends IPresenter {
        /**
         * p is the 1-based page; page 1 is treated as a fresh load.
         */
        void comment(String user_id, String token, int p);
    }

    interface View extends IView {
        void showProgress();

        void dismissProgress();

        void refreshFinish();

        void loadMoreFinish(List<CommentBean> datas);

        void setdatas(List<CommentBean> datas);

        void showNoContent();


    }
}
