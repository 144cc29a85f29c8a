/*
 * Collects an email and asks for a password reset. confirm rejects an empty or malformed address
 * with a toast; otherwise it calls the presenter with type 2. The presenter's callbacks then drive
 * a progress bar and the result toast. On success the screen finishes and then shows the message.
 */
package com.example.jiemodui.jmd.ui.forgot_pwd;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;

public class ForgotPwdActivity extends BaseActivity<ForgotPresenter> implements ForgotContract.View {
    @Bind(R.id.et_email)
    EditText et_email;
    @OnClick(R.id.bt_sure)
    void confirm(){
        String email = et_email.getText().toString();
        if(TextUtils.isEmpty(email)){
            ToastUtils.showShortToastSafe("请输入邮箱");
        }else if (!RegexUtils.isEmail(email)){
            ToastUtils.showShortToastSafe("请输入正确的邮箱");
        }else{
            // The 2 is passed unchanged as the type argument, which the presenter forwards to
            // apiService.forgotPwd.
            mPresenter.forgot(email,2);
        }
    }
    @Override
    protected ForgotPresenter getPresenter() {
        return new ForgotPresenter(mContext,this);
    }

    @Override
    protected int getLayout() {
        return R.layout.forgot_activity;
    }

    @Override
    protected void initEventAndData() {
        setText("修改密码");
        hideShare();
    }

    @Override
    public void showProgress() {
        showProgress_Bar("请稍后...");
    }

    @Override
    public void cancelProgress() {
        dismissProgress_Bar();
    }

    @Override
    public void success(String msg) {
        // finish does not stop this method, so the toast on the next line still runs.
        finish();
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }
}
