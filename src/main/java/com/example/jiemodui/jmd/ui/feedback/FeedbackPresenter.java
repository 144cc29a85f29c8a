/*
 * Sends feedback through apiService.feedback using the schedulers from
 * SchedulersCompat.applyIoSchedulers, and reports back to the view. Progress is shown before the
 * call and hidden when a response or error arrives. A response picks sucess or fail by comparing
 * its code with Constant.SUCCESS_CODE. The subscription is passed to addSubscrebe.
 */
package com.example.jiemodui.jmd.ui.feedback;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import rx.Observer;
import rx.Subscription;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter{

    public FeedbackPresenter(Activity mActivity, FeedbackContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void feedBack(String uid, String token, String content, String email) {
        mView.showPro();
        Subscription subscribe = apiService.feedback(uid, token, content, email)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissPro();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.dismissPro();
                        // Any other code still counts as a reply and goes to fail with the
                        // server's msg.
                        if (baseBean.getCode()== Constant.SUCCESS_CODE) {
                            mView.sucess(baseBean.getMsg());
                        } else {
                            mView.fail(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
