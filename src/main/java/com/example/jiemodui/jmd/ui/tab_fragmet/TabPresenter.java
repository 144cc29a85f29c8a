/*
 * Loads a tab's news pages and banner list from getRepository(), each on IO schedulers, and passes
 * the Reply data to TabContract.View. News page 1 shows progress and replaces the list, while
 * later pages append. A failed later page reports showLoadMoreErr, and a SocketTimeoutException
 * from either request also calls timeout. The isRefresh2 flag is shared by every news call of one
 * presenter, so only calls made after the first successful news reply end with showRefreshFinish.
 */
package com.example.jiemodui.jmd.ui.tab_fragmet;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import io.rx_cache.Reply;

import java.net.SocketTimeoutException;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class TabPresenter extends BasePresenter<TabContract.View> implements TabContract.Presenter{
    public TabPresenter(Activity mActivity, TabContract.View mView) {
        super(mActivity, mView);
    }
    /**
     * Starts false and becomes true after the first onNext. It is never reset.
     */
    private boolean isRefresh2;

    @Override
    public void getNewsData2(int cateId, final int p) {
        if (p==1){
            mView.showProgress();
        }
        Subscription s = getRepository().requestNews2(cateId, p, 2, true)
                .compose(SchedulersCompat.<Reply<List<NewsBean>>>applyIoSchedulers())
                .subscribe(new Observer<Reply<List<NewsBean>>>() {

                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // This runs on every error, even for later pages where showProgress was
                        // not called.
                        mView.cancelProgress();
                        // Only socket timeouts reach timeout; other errors just end the
                        // indicators.
                        if (e instanceof SocketTimeoutException){
                            mView.timeout();//超时回调
                        }
                        // An error before any news reply has arrived skips showRefreshFinish.
                        // Example: if the first load times out, only cancelProgress and timeout
                        // are called.
                        if (isRefresh2){
                            mView.showRefreshFinish();
                        }
                        if (p!=1){
                            mView.showLoadMoreErr();
                        }
                    }



                    @Override
                    public void onNext(Reply<List<NewsBean>> listReply) {
                        mView.cancelProgress();
                        // The flag is checked before it is set below, so the first successful
                        // reply does not call showRefreshFinish, but the second and later replies
                        // do.
                        if (isRefresh2){
                            mView.showRefreshFinish();
                        }
                        if (p!=1){
                            // getData is passed as received, with no null check, to either
                            // callback.
                            mView.showLoadmoreFinish(listReply.getData());
                        }else {
                            mView.setNewsData2(listReply.getData());
                        }
                        isRefresh2=true;
                    }

                });
        addSubscrebe(s);
    }

    @Override
    public void getBanner(String bType) {
        // The banner request shows no progress, and errors other than a timeout lead to no view
        // callback.
        Subscription s = getRepository().requestBanner(bType, false)
                .compose(SchedulersCompat.<Reply<List<BannerBean>>>applyIoSchedulers())
                .subscribe(new Observer<Reply<List<BannerBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException){
                            mView.timeout();
                        }
                    }

                    @Override
                    public void onNext(Reply<List<BannerBean>> listReply) {
                        // The reply data goes straight to the view, even when it is empty.
                        mView.setBanner(listReply.getData());
                    }
                });
        // Kept by BasePresenter in the same way as the news subscription.
        addSubscrebe(s);
    }
}
