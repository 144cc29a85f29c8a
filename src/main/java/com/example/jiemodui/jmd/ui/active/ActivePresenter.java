/*
 * Fetches the active list and banner from the repository through
 * SchedulersCompat.applyIoSchedulers and hands each result or error to the ActiveContract.View.
 * Page 1 results replace the list and later pages append, while an error on a later page rolls the
 * view's page counter back. Each subscription is registered with the BasePresenter through
 * addSubscrebe.
 */
package com.example.jiemodui.jmd.ui.active;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.example.jiemodui.jmd.utils.exception.ErrorHanding;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import io.rx_cache.Reply;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class ActivePresenter extends BasePresenter<ActiveContract.View> implements ActiveContract.Presenter {
    public ActivePresenter(Activity mActivity, ActiveContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void getActiveDatas(final int p, String type) {
        Subscription subscribe = getRepository()
                .requestActiveNews(type, p, true, false)
                .compose(SchedulersCompat.<Reply<List<ActiveBean>>>applyIoSchedulers())
                .subscribe(new Observer<Reply<List<ActiveBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress and the refresh indicator are cleared on error as well, so
                        // neither stays stuck; only pages after 1 also report a load-more error.
                        mView.dismissProgress();
                        mView.refreshFinish();
                        if (p!=1){
                            mView.showLoadMoreErr();
                        }
                        ToastUtils.showShortToastSafe(ErrorHanding.handleError(e));
                    }

                    @Override
                    public void onNext(Reply<List<ActiveBean>> listReply) {
                        mView.dismissProgress();
                        mView.refreshFinish();
                        // p decides the callback: p=1 goes to setDatas, replacing the list, while
                        // p=3 goes to loadMoreFinish and appends.
                        if (p!=1){
                            mView.loadMoreFinish(listReply.getData());
                        }else {
                            mView.setDatas(listReply.getData());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getActiveBanner(String type) {

        // The progress shown here is dismissed only by getActiveDatas' callbacks; this request's
        // own callbacks never dismiss it.
        mView.showProgress();
        Subscription subscribe = getRepository()
                .requestActiveBanner(type, false)
                .compose(SchedulersCompat.<Reply<List<ActiveBanner>>>applyIoSchedulers())
                .subscribe(new Observer<Reply<List<ActiveBanner>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed banner request is only logged, so setActiveBanner is not
                        // called.
                        Log.i("ljn", "onError: "+e.toString());
                    }

                    @Override
                    public void onNext(Reply<List<ActiveBanner>> listReply) {
                        mView.setActiveBanner(listReply.getData());
                    }
                });
        addSubscrebe(subscribe);
    }
}
