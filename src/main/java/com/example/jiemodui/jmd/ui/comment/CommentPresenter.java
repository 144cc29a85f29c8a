/*
 * Fetches one page of the user's comments through apiService on the IO schedulers and passes the
 * outcome to the view. Each response or error first stops the progress and the pull-down
 * indicator. A response is used only when its code equals Constant.SUCCESS_CODE. With any other
 * code, those two calls are the only effect. On success the page number chooses the target. Any
 * page other than 1 is appended as it is. A null or empty page 1 goes to showNoContent, and a
 * non-empty page 1 replaces the list.
 */
package com.example.jiemodui.jmd.ui.comment;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.CommentBean;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    public CommentPresenter(Activity mActivity, CommentContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void comment(String user_id, String token, int p) {
        // Progress is shown for every page here, not only for page 1 as in the collection
        // presenter.
        mView.showProgress();
        Subscription subscribe = apiService.comment(user_id, token, p)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean<List<CommentBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgress();
                        mView.refreshFinish();
                    }

                    @Override
                    public void onNext(BaseBean<List<CommentBean>> baseBean) {
                        mView.dismissProgress();
                        mView.refreshFinish();
                        if (baseBean.getCode() == Constant.SUCCESS_CODE) {
                            if (p != 1) {
                                mView.loadMoreFinish(baseBean.getList());
                            } else if (baseBean.getList() == null || baseBean.getList().size() == 0) {
                                mView.showNoContent();
                            }else {
                                mView.setdatas(baseBean.getList());
                            }
                        }
                    }
                });
        // The subscription is handed to the base presenter's addSubscrebe.
        addSubscrebe(subscribe);
    }
}
