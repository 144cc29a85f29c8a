/*
 * Base presenter that holds the activity, the view it drives and an ApiService taken from
 * ApiFactory when the presenter is built. Subclasses pass each Rx subscription to addSubscrebe, so
 * detachView can unsubscribe all of them at once when the view goes away.
 */
package com.example.jiemodui.jmd.base;

import android.app.Activity;

import com.example.jiemodui.jmd.JMDApp;
import com.example.jiemodui.jmd.data.ApiFactory;
import com.example.jiemodui.jmd.data.ApiService;
import com.example.jiemodui.jmd.data.Repository;
import com.example.jiemodui.jmd.mvp.IPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the view and the subscriptions a presenter starts; detachView ends them.
 */
public class BasePresenter<V> implements IPresenter {
    protected Activity mActivity;
    protected V mView;
    protected ApiService apiService = ApiFactory.getApi();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public BasePresenter(Activity mActivity, V mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    protected Repository getRepository() {
        return JMDApp.getInstance().getRepository();
    }

    protected void addSubscrebe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        // Once unsubscribed, the composite also unsubscribes anything added to it later, so a
        // detached presenter cannot start new work.
        subscriptions.unsubscribe();
    }
}
