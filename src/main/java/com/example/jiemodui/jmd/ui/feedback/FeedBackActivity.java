/*
 * Lets the user type feedback and send it. submit reads et_text and, if it is not empty, passes
 * the stored user id, token, text and an empty email to the presenter. The presenter's callbacks
 * show or hide a progress bar and toast the server message. A success also closes the screen,
 * while a failure keeps it open with the text intact.
 */
package com.example.jiemodui.jmd.ui.feedback;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.utils.AppManager;

public class FeedBackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @Bind(R.id.et_text)
    EditText et_text;
    @OnClick(R.id.save)
    void submit(){
        String content = et_text.getText().toString();
        // TextUtils.isEmpty only catches zero length, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShortToastSafe("请输入内容");
        }else{
            mPresenter.feedBack(AppManager.getValue(this, "user_id"),
                    AppManager.getValue(this,"token"),content,"");
        }
    }
    @Override
    protected FeedbackPresenter getPresenter() {
        // The presenter gets this activity as its view, so its callbacks arrive in the showPro,
        // dismissPro, sucess and fail methods below.
        return new FeedbackPresenter(mContext,this);
    }

    @Override
    protected int getLayout() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void initEventAndData() {
        setText("意见反馈");
        showRightText("提交");
    }
    @Override
    public void showPro() {
        showProgress_Bar("请稍后...");
    }

    @Override
    public void dismissPro() {
        dismissProgress_Bar();
    }

    @Override
    public void sucess(String msg) {
       ToastUtils.showShortToastSafe(msg);
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }
}
