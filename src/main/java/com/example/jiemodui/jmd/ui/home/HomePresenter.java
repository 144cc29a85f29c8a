/*
 * Loads the app's init data through the repository and passes it to the view. The request uses
 * SchedulersCompat's io schedulers and is retried on error. Each emitted Reply has its data handed
 * to setInitData. A final failure is turned into text by ErrorHanding.handleError and shown as a
 * toast, and the view gets no call in that case.
 */
package com.example.jiemodui.jmd.ui.home;

import android.app.Activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.InitBean;
import com.example.jiemodui.jmd.utils.exception.ErrorHanding;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import io.rx_cache.Reply;

import rx.Observer;
import rx.Subscription;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(Activity mActivity, HomeContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void init() {
        // retry(3) resubscribes after the first three errors; a fourth reaches onError, which tells
        // the user.
        Subscription subscribe = getRepository().init(false)
                .compose(SchedulersCompat.applyIoSchedulers())
                .retry(3)
                .subscribe(new Observer<Reply<InitBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Since setInitData is never reached here, the tabs stay unbuilt after a
                        // final failure.
                        ToastUtils.showShortToastSafe(ErrorHanding.handleError(e));
                    }

                    @Override
                    public void onNext(Reply<InitBean> initBeanReply) {
                        // Only getData is used; which source the Reply came from is ignored.
                        mView.setInitData(initBeanReply.getData());
                    }
                });
        addSubscrebe(subscribe);
    }
}
