/*
 * Uploads a profile picture, stores its server path on the user, loads the profile and saves
 * edited profile texts, each as an Rx request on the IO schedulers whose Observer reports to a
 * PersonalContract.View. Changing the avatar takes two requests in order: getImage uploads the
 * file and on code 0 hands the Pic to the view's success, and the activity answers with
 * updateInfo, whose result clears the progress getImage showed. Each Subscription goes to
 * addSubscrebe.
 */
package com.example.jiemodui.jmd.ui.personal;

import android.app.Activity;
import android.util.Log;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.base.BasePresenter;
import com.example.jiemodui.jmd.moudle.Pic;
import com.example.jiemodui.jmd.moudle.UserBean;
import com.example.jiemodui.jmd.utils.Constant;
import com.example.jiemodui.jmd.utils.rxjava.SchedulersCompat;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

public class PersonalPresenter extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {
    public PersonalPresenter(Activity mActivity, PersonalContract.View mView) {
        super(mActivity, mView);
    }

    @Override
    public void getImage(Map<String, RequestBody> partMap) {
        // On failure show is paired with hide in this method, but a code 0 result leaves the
        // progress up for updateInfo to close.
        mView.show();
        Subscription subscribe = apiService.getUserImage(partMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean<Pic>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("ljn", "onNext: success" + e.toString());
                        mView.hide();
                    }

                    @Override
                    public void onNext(BaseBean<Pic> baseBean) {
                        // The upload counts code 0 as success, while getUserInfo, updateInfo and
                        // reviseInfo test Constant.SUCCESS_CODE.
                        if (baseBean.getCode() == 0) {
                            mView.success(baseBean.getList());
                            Log.i("ljn", "onNext: success");
                        } else {
                            mView.hide();
                            mView.fail(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getUserInfo(String userId, String token) {
        // startPro and stopPro bracket the request; stopPro runs on an error and on any returned
        // code.
        mView.startPro();
        Subscription subscribe = apiService
                .getUserInfo(userId, token)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.stopPro();
                    }

                    @Override
                    public void onNext(BaseBean<UserBean> userBean) {
                        mView.stopPro();
                        // Only SUCCESS_CODE reaches setUserInfo; any other code is dropped after
                        // stopPro.
                        if (userBean.getCode() == Constant.SUCCESS_CODE) {
                            mView.setUserInfo(userBean.getList());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void updateInfo(String userId, String token, String picturePath) {
        // picturePath is the thumbnail path from the upload, sent with the user's id and token.
        Subscription subscribe = apiService.updatePhoto(userId, token, picturePath)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // hide here and in onNext closes the upload progress opened by getImage,
                        // whatever the outcome.
                        mView.hide();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.hide();
                        // Code 200 is success, as for reviseInfo on the same endpoint, and the view
                        // then finishes the activity. Any other code shows the server message.
                        if (baseBean.getCode() == Constant.SUCCESS_CODE) {
                            mView.updateSuccess(baseBean.getMsg());
                        } else {
                            mView.updateFail(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void reviseInfo(String user_id, String token, String user_name, String organization, String position, String real_name) {
        // All four edited texts go in one request; only SUCCESS_CODE gives feedback through
        // reviseSuccess, while errors and other codes end after stopPro with no message.
        mView.startPro();
        Subscription subscribe = apiService.reviseInfo(user_id, token, user_name, organization, position, real_name)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.stopPro();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.stopPro();
                        if (baseBean.getCode() == Constant.SUCCESS_CODE) {
                            mView.reviseSuccess(baseBean.getMsg());
                        }
                    }
                });
        addSubscrebe(subscribe);
    }
}
