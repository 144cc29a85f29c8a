/*
 * Loads the user's profile and changes their email through apiService, running each request on the
 * IO schedulers and reporting to a MyContract.View. Each method builds an Rx chain, subscribes
 * with an Observer whose callbacks drive the view, and passes the Subscription to addSubscrebe.
 */
package com.example.jiemodui.jmd.ui.my;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.UserBean;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.exception.ErrorHanding;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import rx.Observer;
import rx.Subscription;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {
    public MyPresenter(Activity mActivity, MyContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void getUserInfo(String userId, String token) {
        // The progress started here is cleared in both onError and onNext, so the indicator ends
        // on a failure and on any returned code.
        mView.startPro();
        Subscription subscribe = apiService
                .getUserInfo(userId, token)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.stopPro();
                    }

                    @Override
                    public void onNext(BaseBean<UserBean> userBean) {
                        mView.stopPro();
                        // Only Constant.SUCCESS_CODE hands the user to the view, and code 601 asks
                        // the view to reset its login state; any other code ends after stopPro
                        // with nothing shown.
                        if (userBean.getCode() == Constant.SUCCESS_CODE) {
                            mView.setUserInfo(userBean.getList());
                        } else if (userBean.getCode() == 601) {
                            mView.resetLoginstate();
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void updateEmail(String userId, String token, String email) {
        // Unlike getUserInfo, no progress is started, and a failure reaches the user as text
        // through ErrorHanding.handleError and msg.
        Subscription subscribe = apiService.reviseEmail(userId, token, email)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.msg(ErrorHanding.handleError(e));
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                        // This request counts code 0 as success and passes the server message to
                        // updateSuccess; any other code shows that message through msg.
                        if (baseBean.getCode() == 0) {
                            mView.updateSuccess(baseBean.getMsg());
                        } else {
                            mView.msg(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
