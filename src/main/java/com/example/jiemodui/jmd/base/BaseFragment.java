/*
 * Base for fragments that inflate a layout, bind its views and hand work to a presenter.
 * onCreateView runs in a fixed order: inflate, bind views, store the host activity, ask the
 * subclass for its presenter, then call initEventAndData, so that hook can use views, mContext and
 * mPresenter together. onDestroyView undoes this: it unbinds the views, detaches the presenter and
 * dismisses any progress dialog.
 */
package com.example.jiemodui.jmd.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.view.CustomProgressbar;

/**
 * Fragment counterpart of BaseActivity: mContext and mPresenter are set before initEventAndData.
 */
public abstract class BaseFragment<T extends IPresenter> extends Fragment {
    protected Activity mContext;
    protected T mPresenter;
    private CustomProgressbar customProgressbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = getPresenter();
        initEventAndData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null)
            mPresenter.detachView();
        stopProgress();
    }

    /**
     * The first call creates the dialog, and later calls reuse it until stopProgress clears it.
     */
    protected void startProgress() {
        if (customProgressbar == null) {
            customProgressbar = CustomProgressbar.createDialog(getActivity());
        }
        customProgressbar.show();
    }

    protected void stopProgress() {
        if (customProgressbar != null) {
            customProgressbar.dismiss();
            // Nulled so the next startProgress builds a fresh dialog.
            customProgressbar = null;
        }
    }

    protected abstract T getPresenter();

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
