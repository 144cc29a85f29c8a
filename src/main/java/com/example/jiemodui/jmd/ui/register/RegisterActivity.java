/*
 * Registration screen. The register button reads the email, nickname and password, and shows a
 * toast at the first check that fails; if all checks pass, it hands the values to the presenter.
 * The presenter then calls showProgress and cancelProgress, and then success or fail. success
 * shows the message and closes the screen.
 */
package com.example.jiemodui.jmd.ui.register;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_name)
    EditText  et_name;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @OnClick(R.id.bt_register)
    void register(){
        String email_text = et_email.getText().toString();
        String name_text = et_name.getText().toString();
        String pwd_text = et_pwd.getText().toString();
        // The checks run in this order, so if both the email and the password are empty, only the
        // email prompt appears. The password only has to be non-empty; no length or format rule
        // applies.
        if (TextUtils.isEmpty(email_text)) {
            ToastUtils.showShortToastSafe("请输入邮箱");
        } else if (!RegexUtils.isEmail(email_text)) {
            ToastUtils.showShortToastSafe("请输入正确的邮箱");
        } else if (TextUtils.isEmpty(name_text)) {
            ToastUtils.showShortToastSafe("请输入昵称");
        } else if (TextUtils.isEmpty(pwd_text)) {
            ToastUtils.showShortToastSafe("请输入密码");
        } else {
            // Mind the argument order: the password comes before the nickname, matching
            // register(email, pwd, username).
            mPresenter.register(email_text,pwd_text,name_text);
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.register_activity;
    }

    @Override
    protected void initEventAndData() {
        setText("注册");
        hideShare();
    }

    @Override
    protected RegisterPresenter getPresenter() {
        return new RegisterPresenter(mContext,this);
    }

    @Override
    public void success(String msg) {
        ToastUtils.showShortToastSafe(msg);
        // The screen closes only on success; fail leaves the inputs in place for another try.
        finish();
    }

    @Override
    public void showProgress() {
        showProgress_Bar("正在注册...");
    }

    @Override
    public void cancelProgress() {
        dismissProgress_Bar();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }
}
