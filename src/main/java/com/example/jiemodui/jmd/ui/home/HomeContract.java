/*
 * Pairs the home screen's single load request, init, with the callback that receives the loaded
 * InitBean to build its tabs.
 */
package com.example.jiemodui.jmd.ui.home;

import com.example.jiemodui.jmd.moudle.InitBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

public class HomeContract {
    interface View extends IView{
        void setInitData(InitBean initBean);
    }
    interface Presenter extends IPresenter{
        void init();
    }
}
