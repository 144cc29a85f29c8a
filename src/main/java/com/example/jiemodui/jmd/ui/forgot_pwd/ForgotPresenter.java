/*
 * Asks for a password reset through apiService.forgotPwd and reports to the view. Progress is
 * shown before the call and cancelled on either a response or an error. Success is decided by
 * comparing the response code with the literal 0.
 */
package com.example.jiemodui.jmd.ui.forgot_pwd;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import rx.Observer;
import rx.Subscription;

public class ForgotPresenter extends BasePresenter<ForgotContract.View> implements ForgotContract.Presenter{

    public ForgotPresenter(Activity mActivity, ForgotContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void forgot(String email,int type) {
        mView.showProgress();
        Subscription subscribe = apiService.forgotPwd(email, type)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only cancel the progress; success and fail are not called, so no
                        // message appears.
                        mView.cancelProgress();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.cancelProgress();
                        // A nonzero code, for example 1, goes to fail, and the activity only
                        // toasts its msg and stays open.
                        if (baseBean.getCode()==0) {
                            mView.success(baseBean.getMsg());
                        } else {
                            mView.fail(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

}
