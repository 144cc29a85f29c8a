/*
 * Runs the search request for SearchActivity. Each call subscribes to apiService.search on IO
 * schedulers and routes the BaseBean reply by its code and by whether the page is 1. The
 * subscription is handed to BasePresenter through addSubscrebe. Code 0 on page 1 goes to result or
 * no_result, code 0 on a later page goes to showLoadmoreFinish, and any other code goes to msg.
 */
package com.example.jiemodui.jmd.ui.search;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.SearchBean;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    public SearchPresenter(Activity mActivity, SearchContract.View mView) {
        super(mActivity, mView);
    }

    /**
     * Page 1 shows the progress dialog and replaces the results, while later pages append. Every
     * response and every error ends with showRefreshFinish and cancelPro; a failed later page also
     * with showLoadMoreErr.
     */
    @Override
    public void search(final int p, String keyword, String type) {
       // Only page 1 shows the blocking progress dialog, so load-more and refresh are shown by the
       // list's own indicators.
       if (p==1){
           mView.showPro();
       }
        Subscription s = apiService.search(p, keyword, type)
                .compose(SchedulersCompat.<BaseBean<List<SearchBean>>>applyIoSchedulers())
                .subscribe(new Observer<BaseBean<List<SearchBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.cancelPro();
                        mView.showRefreshFinish();
                        // A failed page 1 leaves whatever the screen already shows and only stops
                        // the indicators.
                        if (p != 1) {
                            mView.showLoadMoreErr();
                        }
                    }

                    @Override
                    public void onNext(BaseBean<List<SearchBean>> listBaseBean) {
                        // This runs before the code is checked, so the pull-to-refresh spinner
                        // stops on every reply, including error codes.
                        mView.showRefreshFinish();
                        if (listBaseBean.getCode()==0){
                            if (p != 1) {
                                // Later pages are passed on as received, with no null or empty
                                // check.
                                mView.showLoadmoreFinish(listBaseBean.getList());

                            } else {
                                // A null list and an empty list both count as no match. Example:
                                // page 1 with size 0 shows the empty-state layout instead of the
                                // list.
                                if (listBaseBean.getList()==null||listBaseBean.getList().size()==0){
                                  mView.no_result();
                                }else {
                                    mView.result(listBaseBean.getList());
                                }

                            }
                        }else {
                            mView.msg(listBaseBean.getMsg());
                            // A non-zero code on a later page also rolls the activity's page
                            // counter back, just as a network error does.
                            if (p != 1) {
                                mView.showLoadMoreErr();
                            }
                        }
                        // This runs for every branch, even for later pages where showPro was never
                        // called.
                        mView.cancelPro();
                    }


                });
        addSubscrebe(s);
    }
}
