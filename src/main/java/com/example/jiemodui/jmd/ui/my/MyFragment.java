/*
 * Shows the signed-in user's profile page and routes its rows to other screens. onResume asks the
 * presenter for user info using the stored user id and token. setUserInfo fills the views and
 * writes the returned fields back into AppManager storage. An RxBus RefreshInfo event with id 1
 * and name "refresh" repeats that fetch. The email row opens a bottom dialog whose save button
 * checks the input and calls updateEmail, and updateSuccess refetches and closes the dialog. Exit
 * clears the stored login keys and returns to the login screen, and resetLoginstate offers a
 * return to login after the account signs in elsewhere.
 */
package com.example.jiemodui.jmd.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseFragment;
import com.example.jiemodui.jmd.moudle.RefreshInfo;
import com.example.jiemodui.jmd.moudle.UserBean;
import com.example.jiemodui.jmd.ui.AboutUsActivity;
import com.example.jiemodui.jmd.ui.collection.CollectionActivity;
import com.example.jiemodui.jmd.ui.comment.CommentActivity;
import com.example.jiemodui.jmd.ui.feedback.FeedBackActivity;
import com.example.jiemodui.jmd.ui.login.Login_Activity;
import com.example.jiemodui.jmd.ui.personal.PersonalInfoActivity;
import com.example.jiemodui.jmd.ui.revise.RevisePhoneActivity;
import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.glide.GlideCircleTransform;
import com.example.jiemodui.jmd.utils.rxjava.RxBus;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.MDAlertDialog;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import rx.Subscription;
import rx.functions.Action1;

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View, BottomDialog.ViewListener, View.OnClickListener {

    @Bind(R.id.phone_num)
    TextView phone_num;
    @Bind(R.id.email_text)
    TextView email_text;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.photo)
    ImageView photo;


    @OnClick(R.id.re_personal_info)
    void re_personal_info() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PersonalInfoActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.re_phone)
    void re_phone() {
        startActivity(new Intent(getActivity(), RevisePhoneActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.re_email)
    void re_email() {
        // The dialog is kept in show so onClick and updateSuccess can dismiss it. Because this
        // fragment is the view listener, its bindView receives the dialog's inflated layout.
        show = BottomDialog.create(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_edit_text)
                .setDimAmount(0.5f)
                .setViewListener(this)
                .show();
    }

    @OnClick(R.id.re_feedback)
    void re_feedback() {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    @OnClick(R.id.re_about_us)
    void re_about_us() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    @OnClick(R.id.ll_collection)
    void collection() {
        startActivity(new Intent(getActivity(), CollectionActivity.class));
    }

    @OnClick(R.id.ll_msg)
    void ll_msg() {
        startActivity(new Intent(getActivity(), CommentActivity.class));
    }

    /**
     * Tapping the photo opens the same screen as the personal info row.
     */
    @OnClick(R.id.photo)
    void photo() {
        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
    }

    @OnClick(R.id.exit)
    void exit() {
        // Only the confirm button has a listener. Confirming removes the eight stored keys, opens
        // the login screen and finishes the host activity, so back does not lead back to this
        // page.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {


                    @Override


                    public void onClick(SweetAlertDialog sDialog) {


                        AppManager.RemoveValue(getActivity(), "LoginState");
                        AppManager.RemoveValue(getActivity(), "token");
                        AppManager.RemoveValue(getActivity(), "user_id");
                        AppManager.RemoveValue(getActivity(), "real_name");
                        AppManager.RemoveValue(getActivity(), "position");
                        AppManager.RemoveValue(getActivity(), "name");
                        AppManager.RemoveValue(getActivity(), "org");
                        AppManager.RemoveValue(getActivity(), "user_pic");
                        startActivity(new Intent(getActivity(), Login_Activity.class));
                        getActivity().finish();
                    }


                })
                .setTitleText("温馨提示")

                .setContentText("您确定要退出应用？")
                .setConfirmText("确定").show();

    }

    /**
     * Stays null until the email row is first tapped, and each tap replaces it with a new dialog.
     */
    private BaseBottomDialog show;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The state may be saved and the dialog gone with the child fragments already, so it is
        // removed only while added, allowing state loss.
        if (show != null && show.isAdded()) {
            show.dismissAllowingStateLoss();
        }
        // Unsubscribing stops RefreshInfo events from reaching this fragment after it is
        // destroyed.
        if (!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }

    @Override
    protected MyPresenter getPresenter() {
        // Passes this fragment as the MyContract view, so presenter calls come back through the
        // view methods below.
        return new MyPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment;
    }
    private InputMethodManager inputManager;//键盘管理类
    /**
     * Set in initEventAndData and ended in onDestroy.
     */
    private Subscription subscribe;

    @Override
    protected void initEventAndData() {
       inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
       // The subscription stays active from initialization until onDestroy, so refresh events are
       // received even while another screen is in front.
       subscribe = RxBus.getDefault().toObserverable(RefreshInfo.class)
                .subscribe(new Action1<RefreshInfo>() {
                    @Override
                    public void call(RefreshInfo refreshInfo) {
                        // Only events whose id is 1 and whose name is "refresh" trigger a refetch.
                        // Others are ignored.
                        if (refreshInfo.getId() == 1 && refreshInfo.getName().equals("refresh")) {

                            // Calling onResume directly refetches the user info and also reruns
                            // the base class's onResume.
                            onResume();

                        }



                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the personal info, phone or other screens
        // refetches the page.
        mPresenter.getUserInfo(AppManager.getValue(getActivity(), "user_id"), AppManager.getValue(getActivity(), "token"));
    }

    @Override
    public void startPro() {

    }

    @Override
    public void stopPro() {

    }

    @Override
    public void setUserInfo(UserBean bean) {
        // The picture is stored and then read back. An empty or missing picture skips Glide and
        // leaves the photo as it was. Otherwise the image is cropped to a circle, with the default
        // head image used as placeholder and on error.
        AppManager.putValue(getActivity(),"user_pic",bean.getPicture());
        if (!TextUtils.isEmpty(AppManager.getValue(getActivity(),"user_pic"))){
            Glide.with(getActivity())
                    .load(AppManager.getValue(getActivity(),"user_pic"))
                    .crossFade()
                    .placeholder(R.drawable.head_personal)
                    .transform(new GlideCircleTransform(getActivity()))
                    .error(R.drawable.head_personal)
                    .into(photo);
        }
        // Name, org, position and real name are stored only when non-empty, so an empty value
        // keeps whatever was stored before. Only the name is also shown on the page.
        if (!TextUtils.isEmpty(bean.getName())){
            name.setText(bean.getName());
            AppManager.putValue(getActivity(),"name",bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getOrg())){
            AppManager.putValue(getActivity(),"org",bean.getOrg());
        }
        if (!TextUtils.isEmpty(bean.getPosition())){
            AppManager.putValue(getActivity(),"position",bean.getPosition());
        }
        if (!TextUtils.isEmpty(bean.getReal_name())){
            AppManager.putValue(getActivity(),"real_name",bean.getReal_name());
        }

        // An empty email shows the not-bound text in place of the address.
        if (TextUtils.isEmpty(bean.getEmail())){
            email_text.setText("未绑定");
        }else {
            email_text.setText(bean.getEmail());
        }
        if (!TextUtils.isEmpty(bean.getMobile())){
            // Keeps the first three and last four of eleven consecutive digits and masks the
            // middle four. For example, 12345678901 becomes 123****8901. A number without eleven
            // consecutive digits is shown unchanged.
            String phone_no = bean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");

            phone_num.setText(phone_no);
        }else {
            phone_num.setText("未绑定");
        }
    }

    @Override
    public void updateSuccess(String msg) {
        ToastUtils.showShortToastSafe(msg);
        // Refetches so the new email appears, then closes the edit dialog if one was opened.
        onResume();
        if (show != null){
            show.dismiss();
        }
    }

    @Override
    public void msg(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void resetLoginstate() {

        // The right button opens the login screen and finishes the host activity without removing
        // the stored keys. The left button only closes the dialog.
        final MDAlertDialog dialog = new MDAlertDialog.Builder(getActivity())
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText("您的账号在其他设备上登录请重新登录？")
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {

                        startActivity(new Intent(getActivity(), Login_Activity.class));
                        getActivity().finish();

                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void bindView(View v) {

        // These views come from the dialog_edit_text layout. Both buttons route to this fragment's
        // onClick, and edit_text is kept so onClick can read it.
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView save = (TextView) v.findViewById(R.id.save);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        edit_text = (EditText) v.findViewById(R.id.edit_text);
        edit_text.setFocusable(true);
    }
    private EditText edit_text;
    @Override
    public void onClick(View v) {
        // Only the edit dialog's cancel and save buttons use this listener.
        switch (v.getId()) {
            case R.id.cancel:
                show.dismiss();
                break;
            case R.id.save:

                String revise_email = edit_text.getText().toString();
                // Empty input or a malformed address shows a toast and leaves the dialog open. A
                // valid address goes to the presenter, and the dialog closes only in
                // updateSuccess.
                if (TextUtils.isEmpty(revise_email)){
                    ToastUtils.showShortToastSafe("请输入内容");


                }else if (!RegexUtils.isEmail(revise_email)){
                    ToastUtils.showShortToastSafe("请输入正确的邮箱");

                }else {
                    mPresenter.updateEmail(AppManager.getValue(getActivity(),"user_id"),AppManager.getValue(getActivity(),"token"),revise_email);

                }


                break;

        }
    }

}
