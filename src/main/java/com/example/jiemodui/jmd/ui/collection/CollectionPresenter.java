package com.example.jiemodui.jmd.ui.collection;

import android.app.Activity;

import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.MarkBean;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import io.rx_cache.Reply;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {

    public CollectionPresenter(Activity mActivity, CollectionContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void getMarkDatas(String userid, String token, int p, String status) {
        // The blocking progress appears only for the first page. Later pages rely on the list's
        // own load-more indicator.
        if (p == 1) mView.showProgress();
        Subscription subscribe = getRepository()
                .requestMarkNews(userid, token, p, status, false)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<Reply<List<MarkBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicators are stopped, and a failed later page ends load-more.
                        mView.dismissProgress();
                        mView.refreshFinish();
                        if (p != 1) mView.showLoadMoreErr();
                    }

                    @Override
                    public void onNext(Reply<List<MarkBean>> listReply) {
                        // Indicators are stopped before the data is handed over, and this happens
                        // for every page.
                        mView.dismissProgress();
                        mView.refreshFinish();
                        // The page number decides between append and replace. An empty page 1 still
                        // goes to setDatas and gives an empty list; an empty later page means no more.
                        if (p != 1 && listReply.getData().isEmpty()) mView.no_more();
                        else if (p != 1) mView.loadMoreFinish(listReply.getData());
                        else mView.setDatas(listReply.getData());
                    }
                });
        // Stored with the presenter's other subscriptions.
        addSubscrebe(subscribe);
    }
}
