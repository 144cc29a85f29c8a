/*
 * Login screen offering email/password and mobile/verification-code sign-in, switching between the
 * two forms by taps. Each login handler checks input locally and toasts the first problem it finds
 * before calling LoginPresenter. The presenter reports back through the LoginContract.View
 * callbacks here. A MyCount timer disables the send-code button for sixty seconds after a code
 * request; a phone login attempt or onDestroy cancels it.
 */
package com.example.jiemodui.jmd.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EncryptUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.ui.forgot_pwd.ForgotPwdActivity;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.ui.register.RegisterActivity;

public class Login_Activity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @Bind(R.id.ll_email)
    LinearLayout ll_email;
    @Bind(R.id.ll_mobile)
    LinearLayout ll_mobile;

    @Bind(R.id.v_email)
    View v_email;
    @Bind(R.id.v_mobile)
    View v_mobile;

    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.bt_code)
    Button bt_code;
    /**
     * Created on the first valid code request and reused afterwards; null means no code was ever
     * requested.
     */
    private MyCount mc;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(mContext, this);
    }

    @OnClick(R.id.tv_email)
    void email() {
        // Shows the email indicator and form and hides the mobile ones; phone() sets the exact
        // opposite four states.
        v_email.setVisibility(View.VISIBLE);
        v_mobile.setVisibility(View.GONE);
        ll_email.setVisibility(View.VISIBLE);
        ll_mobile.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_mobile)
    void phone() {
        v_email.setVisibility(View.GONE);
        v_mobile.setVisibility(View.VISIBLE);
        ll_email.setVisibility(View.GONE);
        ll_mobile.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_forget)
    void forget(){
        startActivity(new Intent(this, ForgotPwdActivity.class));
    }

    @OnClick(R.id.bt_register)
    void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }


    @OnClick(R.id.bt_login1)
    void login() {
        String email_text = et_email.getText().toString();
        String pwd_text = et_pwd.getText().toString();

        if (TextUtils.isEmpty(email_text)) {
            ToastUtils.showShortToastSafe("请输入邮箱");
            return;
        }
        // Checks run in order (empty email, bad format, empty password), and only the first
        // failure is shown.
        if (!RegexUtils.isEmail(email_text)) {
            ToastUtils.showShortToastSafe("请输入正确的邮箱");
            return;
        }

        if (TextUtils.isEmpty(pwd_text)) {
            ToastUtils.showShortToastSafe("请输入密码");
            return;
        }
        // Sends the MD5 digest string of the password instead of the typed text.
        mPresenter.email(email_text, EncryptUtils.encryptMD5ToString(pwd_text),"Android");
    }

    @OnClick(R.id.bt_code)
    void get_code() {
        String mobile_text = et_mobile.getText().toString();

        if (TextUtils.isEmpty(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入正确手机号");
            return;
        }

        if (mc==null) {
            // 60000 ms in 1000 ms steps gives about sixty ticks, each updating the button label.
            mc= new MyCount(60000, 1000);
        }
        // The timer starts before the request, so the button stays disabled even if the request
        // later fails.
        mc.start();
        mPresenter.get_code(5, mobile_text);
    }

    @OnClick(R.id.bt_login)
    void login_phone() {
        String mobile_text = et_mobile.getText().toString();
        String code_text = et_code.getText().toString();

        if (TextUtils.isEmpty(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入正确手机号");
            return;
        }

        if (TextUtils.isEmpty(code_text)){
            ToastUtils.showShortToastSafe("请输验证码");
            return;
        }
        if (mc!=null) {
            mc.cancel();
            // cancel alone does not call onFinish, so the explicit call restores the button's
            // enabled state and text right away.
            mc.onFinish();
        }
        mPresenter.phone(code_text,mobile_text,"Android");
    }

    @Override
    protected void initEventAndData() {
        setText("登录");
        hideShare();
        hideBackBtn();



    }

    @Override
    public void success(String msg) {
        ToastUtils.showShortToastSafe(msg);
        //跳转
        startActivity(new Intent(Login_Activity.this, MainActivity.class));
        // finish removes the login screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void msg(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void showProgressbar() {
        showProgress_Bar("正在登录...");
    }

    @Override
    public void dismissProgressbar() {
        dismissProgress_Bar();
    }

    @Override
    public void timeout() {
        ToastUtils.showShortToastSafe("登录超时请重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticking so onTick no longer updates bt_code once the activity is gone.
        if (mc != null) {
            mc.cancel();
        }
    }

    /**
     * Drives bt_code's countdown label; its callbacks run on the thread that created it, here the
     * UI thread through get_code.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            bt_code.setEnabled(true);
            bt_code.setText("发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bt_code.setEnabled(false);
            // Integer division truncates the remaining time, so 45300 ms shows (45)s.
            bt_code.setText("(" + millisUntilFinished / 1000 + ")s");
        }
    }
}
