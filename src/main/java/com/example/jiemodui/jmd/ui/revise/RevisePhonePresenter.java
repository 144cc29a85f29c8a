/*
 * Presenter for the change-phone screen, with two separate requests. Each request runs through
 * SchedulersCompat's IO schedulers and is registered with addSubscrebe. getCode asks the API for a
 * verification code for the given flag and mobile number. revisePhone wraps the update call in
 * showPro and dismissPro and sorts the reply by code into success, msg or fail. Only success leads
 * the screen to close.
 */
package com.example.jiemodui.jmd.ui.revise;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.exception.ErrorHanding;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import rx.Observer;
import rx.Subscription;

public class RevisePhonePresenter extends BasePresenter<RevisePhoneContract.View> implements RevisePhoneContract.Presenter {
    public RevisePhonePresenter(Activity mActivity, RevisePhoneContract.View mView) {
        super(mActivity, mView);
    }

    /**
     * No progress indicator is shown. onNext shows the server message whatever the code, and
     * onError the error's text.
     */
    @Override
    public void getCode(int flag, String mobile) {
        Subscription subscribe = apiService.get_verifycode(flag, mobile).compose(SchedulersCompat.<BaseBean>applyIoSchedulers()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            // On error its text is shown, and the activity's countdown keeps running.
            @Override
            public void onError(Throwable e) {
                mView.msg(ErrorHanding.handleError(e));
            }

            @Override
            public void onNext(BaseBean baseBean) {
                mView.msg(baseBean.getMsg());
            }
        });
        // The code request's subscription is handed to the base presenter just like the update
        // request's.
        addSubscrebe(subscribe);
    }

    @Override
    public void revisePhone(String uid, String token, String mobile, String code) {
        // Progress is shown before subscribing. Both onError and onNext dismiss it first, so it is
        // cleared however the call ends.
        mView.showPro();
        // uid, token, mobile and code go straight to apiService.revisePhone in that order.
        Subscription subscribe = apiService.revisePhone(uid, token, mobile, code).compose(SchedulersCompat.<BaseBean>applyIoSchedulers()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.dismissPro();
                // Thrown errors become display text through ErrorHanding.handleError, and the
                // screen stays open.
                mView.fail(ErrorHanding.handleError(e));
            }

            @Override
            public void onNext(BaseBean baseBean) {
                mView.dismissPro();
                // Here 200 means success and 403 shows the message. Any other code goes to fail
                // with the server message.
                if (baseBean.getCode()==Constant.SUCCESS_CODE){
                    mView.success(baseBean.getMsg());
                }else if (baseBean.getCode()==403){
                    mView.msg(baseBean.getMsg());
                }else {
                    mView.fail(baseBean.getMsg());
                }
            }
        });
        // The subscription is handed to the base presenter through addSubscrebe.
        addSubscrebe(subscribe);
    }
}
