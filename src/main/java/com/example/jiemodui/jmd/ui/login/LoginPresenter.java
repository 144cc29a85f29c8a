/*
 * Turns login and verification-code requests into apiService calls, each wrapped with
 * SchedulersCompat.applyIoSchedulers and subscribed with an Observer that reports back to the
 * view. Both login paths show the progress bar first and dismiss it on either outcome. They then
 * split server replies on Constant.SUCCESS_CODE: success notifies the view and stores the login
 * flag, token and user id through AppManager, and anything else passes the server message to fail.
 * Every Subscription is handed to addSubscrebe from BasePresenter.
 */
package com.example.jiemodui.jmd.ui.login;

import android.app.Activity;
import android.util.Log;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.LoginBean;
import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.exception.ErrorHanding;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import java.net.SocketTimeoutException;

import rx.Observer;
import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(Activity mActivity, LoginContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void email(String email, String pwd, String deviceType) {
        // Shown before subscribing; both onError and onNext below dismiss it, so any new exit
        // branch must dismiss it too.
        mView.showProgressbar();

        Subscription login = apiService.login_email(email, pwd, "Android")
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<LoginBean>() {
                    // Left empty because onNext and onError already drive every view update.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressbar();
                        // A socket timeout gets its own view callback; every other error is turned
                        // into text by ErrorHanding and sent to fail.
                        if (e instanceof SocketTimeoutException) {
                            mView.timeout();
                        } else {
                            mView.fail(ErrorHanding.handleError(e));
                        }
                    }

                    @Override
                    public void onNext(LoginBean baseBean) {
                        mView.dismissProgressbar();
                        // Only a reply whose code equals Constant.SUCCESS_CODE counts as logged
                        // in; any other code leaves stored values untouched and shows the server's
                        // msg.
                        if (baseBean.getCode()==Constant.SUCCESS_CODE) {
                            Log.i("ljn", "onNext: ");
                            mView.success(baseBean.getMsg());
                            // Stores the session under the keys LoginState, token and user_id,
                            // which the phone path writes the same way; keep both in step if the
                            // keys change.
                            AppManager.putBooleanValue(mActivity,"LoginState",true);
                            AppManager.putValue(mActivity,"token",baseBean.getToken());
                            AppManager.putValue(mActivity,"user_id",baseBean.getUserId());
                        }else{
                            mView.fail(baseBean.getMsg());
                        }
                    }
                });

        addSubscrebe(login);
    }

    @Override
    public void get_code(int type, String mobile) {
        // Shows no progress bar; both the reply and any error surface only as a toast via msg, so
        // the caller's countdown keeps running whatever the outcome.
        Subscription subscribe = apiService.get_verifycode(type, mobile)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("ljn", "onError: " + e.toString());
                        mView.msg(ErrorHanding.handleError(e));
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        Log.i("ljn", "onError: ");
                        mView.msg(baseBean.getMsg());
                    }
                });

        addSubscrebe(subscribe);
    }

    @Override
    public void phone(String code, String mobile, String deviceType) {
        mView.showProgressbar();

        // Same flow as email, with deviceType passed through as given.
        Subscription login = apiService.login_phone(code, mobile, deviceType)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressbar();
                        if (e instanceof SocketTimeoutException) {
                            mView.timeout();
                        } else {
                            mView.fail(ErrorHanding.handleError(e));
                        }
                    }

                    @Override
                    public void onNext(LoginBean baseBean) {
                        mView.dismissProgressbar();
                        if (baseBean.getCode()==Constant.SUCCESS_CODE) {
                            mView.success(baseBean.getMsg());
                            AppManager.putBooleanValue(mActivity, "LoginState", true);
                            AppManager.putValue(mActivity,"token",baseBean.getToken());
                            AppManager.putValue(mActivity,"user_id",baseBean.getUserId());
                            Log.i("ljn", "onNext: "+baseBean.getUserId());
                        }else{
                            mView.fail(baseBean.getMsg());
                        }
                    }
                });

        addSubscrebe(login);
    }
}
