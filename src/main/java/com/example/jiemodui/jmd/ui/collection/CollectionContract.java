/*
 * Pairs the collection screen's view callbacks with a single paged request. The presenter chooses
 * among setDatas, loadMoreFinish, no_more and showLoadMoreErr by page number and result.
 */
package com.example.jiemodui.jmd.ui.collection;

import com.example.jiemodui.jmd.moudle.MarkBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

import java.util.List;

public class CollectionContract {
    interface Presenter extends IPresenter {
        /**
         * p is the 1-based page. status is passed unchanged to the repository request.
         */
        void getMarkDatas(String userid, String token, int p, String status);
    }

    interface View extends IView {
        void showProgress();

        void dismissProgress();

        void refreshFinish();

        void loadMoreFinish(List<MarkBean> datas);

        void showLoadMoreErr();

        void setDatas(List<MarkBean> datas);

        void no_more();

    }
}
