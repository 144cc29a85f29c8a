/*
 * Pairs the requests the active-list screen makes, a paged list by page and type and a banner by
 * type, with the callbacks its view gets for progress, refresh and load-more completion, load-more
 * errors and the loaded data.
 */
package com.example.jiemodui.jmd.ui.active;

import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

import java.util.List;

public class ActiveContract {

    interface Presenter extends IPresenter {
        void getActiveDatas(int page, String type);
        void getActiveBanner(String type);
    }

    interface View extends IView {
        void showProgress();
        void dismissProgress();
        void refreshFinish();
        void loadMoreFinish(List<ActiveBean> list);
        void showLoadMoreErr();
        void setDatas(List<ActiveBean> list);
        void setActiveBanner(List<ActiveBanner> list);
    }

}
