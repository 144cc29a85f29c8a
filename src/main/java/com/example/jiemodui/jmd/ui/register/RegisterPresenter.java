/*
 * Sends the registration request and reports the result to the view. Progress is shown before the
 * call and cancelled on either outcome, and then success or fail receives a message. The call goes
 * through SchedulersCompat's IO schedulers, and its Subscription is handed to addSubscrebe on the
 * base presenter.
 */
package com.example.jiemodui.jmd.ui.register;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.utils.exception.ErrorHanding;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import rx.Observer;
import rx.Subscription;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter{
    public RegisterPresenter(Activity mActivity, RegisterContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void register(String email, String pwd, String username) {
        mView.showProgress();
        Subscription subscribe = apiService.register(email, pwd, username).compose(SchedulersCompat.<BaseBean>applyIoSchedulers()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.cancelProgress();
                // Any thrown error is turned into display text by ErrorHanding.handleError before
                // it reaches the view.
                mView.fail(ErrorHanding.handleError(e));
            }

            @Override
            public void onNext(BaseBean baseBean) {
                mView.cancelProgress();
                // Code 0 counts as success here. Any other code goes to fail with the server's
                // msg, so the screen stays open.
                if (baseBean.getCode()==0){
                    mView.success(baseBean.getMsg());
                }else {
                    mView.fail(baseBean.getMsg());
                }
            }
        });
        addSubscrebe(subscribe);
    }

}
