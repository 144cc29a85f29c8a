/*
 * Change-phone screen with a one-minute countdown before a new code can be sent. send checks the
 * number, starts the MyCount timer, which disables bt_code and shows the seconds left, and
 * requests a code. revise checks the number and the code, stops the timer, and submits them with
 * the stored user_id and token. On success a RefreshInfo is posted on RxBus before the screen
 * closes. The presenter drives the msg, progress, success and fail callbacks.
 */
package com.example.jiemodui.jmd.ui.revise;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.moudle.RefreshInfo;
import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.rxjava.RxBus;

public class RevisePhoneActivity extends BaseActivity<RevisePhonePresenter> implements RevisePhoneContract.View {
    @Bind(R.id.et_mobile)
    EditText    et_mobile;
    @Bind(R.id.et_code)
    EditText     et_code;
    @Bind(R.id.bt_code)
    Button      bt_code;
    @OnClick(R.id.bt_code)
    void send(){
        String mobile_text = et_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入手机号");
        } else if (!RegexUtils.isMobileExact(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
        } else {
            // The timer is created once and reused by later sends. 60000 ms in 1000 ms steps
            // counts down about one minute, one tick per second.
            if (mc==null){
                mc = new MyCount(60000,1000);
            }
            mc.start();
            // The countdown starts before the request is sent, so the button stays locked even if
            // the request fails.
            mPresenter.getCode(6,mobile_text);
        }
    }
    @OnClick(R.id.bt_update)
    void revise(){
        String mobile_text = et_mobile.getText().toString();
        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入手机号");
        } else if (!RegexUtils.isMobileExact(mobile_text)) {
            ToastUtils.showShortToastSafe("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToastSafe("请输入验证码");
        } else {
            // cancel does not run onFinish, so it is called here to free the button for a new code.
            if (mc!=null){
                mc.cancel();
                mc.onFinish();
            }
            // user_id and token come from values stored through AppManager, not from the form.
            mPresenter.revisePhone(AppManager.getValue(this,"user_id"),AppManager.getValue(this,"token"),mobile_text,code);
        }
    }
    /**
     * The timer stays null until the first valid send, so revise and onDestroy check for null
     * before using it.
     */
    private MyCount mc;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mc!=null){
            // Cancelling stops further ticks, so the timer no longer updates bt_code after the
            // activity is destroyed.
            mc.cancel();
        }
    }
    private class MyCount extends CountDownTimer{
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
            // Example: with 42500 ms left, integer division gives 42 and the button reads (42)s.
            bt_code.setText("("+(millisUntilFinished/1000)+")"+"s");
        }
    }
    @Override
    protected RevisePhonePresenter getPresenter() {
        return new RevisePhonePresenter(mContext,this);
    }

    @Override
    protected int getLayout() {
        return R.layout.revise_phone_activity;
    }

    @Override
    protected void initEventAndData() {
        hideShare();
        setText("修改手机");
    }

    @Override
    public void msg(String msg) {
        // Shows the reply to a code request, and a 403 reply from revisePhone, as a toast without
        // closing the screen.
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void showPro() {
        showProgress_Bar("正在修改...");
    }

    @Override
    public void dismissPro() {
        dismissProgress_Bar();
    }

    @Override
    public void success(String msg) {
        ToastUtils.showShortToastSafe(msg);
        // The event is posted before finish, so RxBus subscribers receive RefreshInfo(2,
        // "refresh") as this screen closes.
        RxBus.getDefault().post(new RefreshInfo(2,"refresh"));
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }
}
