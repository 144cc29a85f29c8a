/*
 * Declares the interfaces PersonalInfoActivity and PersonalPresenter implement: the activity calls
 * the Presenter's request methods, and the presenter answers through the View's callbacks.
 */
package com.example.jiemodui.jmd.ui.personal;

import com.example.jiemodui.jmd.moudle.Pic;
import com.example.jiemodui.jmd.moudle.UserBean;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.mvp.IView;

import java.util.Map;

import okhttp3.RequestBody;

public class PersonalContract {
    interface View extends IView {
        void startPro();

        void stopPro();

        void setUserInfo(UserBean userBean);

        void updateSuccess(String msg);

        void updateFail(String msg);

        void success(Pic pic);

        void fail(String msg);

        void reviseSuccess(String msg);

        void show();

        void hide();
    }

    interface Presenter extends IPresenter {
        void getUserInfo(String userId, String token);

        void updateInfo(String userId, String token, String picturePath);

        //修改用户信息
        void reviseInfo(String user_id, String token, String user_name, String organization, String position,String real_name);

        /**
         * Takes multipart parts keyed by name; the activity builds this map from a local image
         * path with AppManager.getPartMap_RequestBody.
         */
        void getImage(Map<String, RequestBody> map);
    }
}
