package com.example.jiemodui.jmd.ui.search;

import com.example.jiemodui.jmd.moudle.SearchBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

import java.util.List;

/**
 * Pairs the search screen's view callbacks with its presenter.
 */
public class SearchContract {


    interface View extends IView {


        void result(List<SearchBean> bean);

        void no_result();

        void msg(String msg);

        void showPro();

        void cancelPro();

        void showRefreshFinish();

        void showLoadmoreFinish(List<SearchBean> bean);

        void showLoadMoreErr();
    }

    interface Presenter extends IPresenter {

        /**
         * p is the page, starting at 1. Page 1 starts a new result list. type is passed to the API
         * as it is.
         */
        void search(int p,String keyword,String type);
    }

}
