/*
 * Declares the callbacks and requests of a tab screen with a banner and a paged news list.
 * TabPresenter answers getNewsData2 with setNewsData2 for page 1 or showLoadmoreFinish for later
 * pages, and getBanner with setBanner.
 */
package com.example.jiemodui.jmd.ui.tab_fragmet;

import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

import java.util.List;

public class TabContract {

    interface View extends IView {


        void showProgress();

        void cancelProgress();

        /**
         * TabPresenter calls this when either request fails with a SocketTimeoutException.
         */
        void timeout();

        void showLoadMoreErr();

        void showRefreshFinish();
        void showLoadmoreFinish(List<NewsBean> bean);
        void setNewsData2(List<NewsBean> bean);
        void setBanner(List<BannerBean> bean);


    }

    interface Presenter extends IPresenter {
        void getNewsData2(int cateId,int page);
        void getBanner(String bType);
    }
}
