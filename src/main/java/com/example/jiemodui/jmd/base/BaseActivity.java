/*
 * Base for screens that share one title bar and one presenter. onCreate sets the subclass layout,
 * binds the title-bar views, applies the TitleUtils bar colour chosen by SDK level, stores the
 * context and presenter, then hands over to initEventAndData. onDestroy unbinds, detaches the
 * presenter and closes both progress dialogs. The protected helpers toggle title-bar views and
 * open or close two kinds of progress dialog, while onPause and onResume report the screen to
 * MobclickAgent.
 */
package com.example.jiemodui.jmd.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.utils.TitleUtils;
import com.example.jiemodui.jmd.view.CustomProgressbar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity {


    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.back)
    ImageView back;
    @OnClick(R.id.back)
    void back(){
        finish();
    }
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.save)
    TextView save;
    protected ProgressDialog dialog;
    protected static final String TAG="ljn";
    protected Activity mContext;
    protected T mPresenter;


    protected  void showShare(){
        share.setVisibility(View.VISIBLE);
    }

    protected void  setText(String title){
        tv_title.setText(title);
    }
    protected  void hideBackBtn(){

        back.setVisibility(View.GONE);
    }
    protected  void hideTitleText(){
        tv_title.setVisibility(View.GONE);
    }
    protected  void changeIcon(){
        share.setImageResource(R.drawable.search);
    }
    protected  void hideShare(){
        share.setVisibility(View.GONE);
    }

    /**
     * Hides the share icon and shows the save text instead, so the two are not visible together.
     */
    protected  void showRightText(String text){
        share.setVisibility(View.GONE);
        save.setVisibility(View.VISIBLE);
        save.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up back, tv_title, share
        // and save in it; a layout from getLayout that lacks any of these ids makes binding fail.
        setContentView(getLayout());
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            TitleUtils.setTitleBarColor2(this);
        }else{
            TitleUtils.setTitleBarColor(this);
        }
        mContext = this;
        mPresenter = getPresenter();
        // Runs last, so subclasses can already use the bound views, mContext and mPresenter.
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // A null presenter is allowed; detaching is skipped for it.
        if (mPresenter != null)
            mPresenter.detachView();
        dismissProgress_Bar();
        stopProgress();
    }

    /**
     * Created lazily by startProgress and reused across calls; stopProgress dismisses it and drops
     * the reference, so the next startProgress builds a new one.
     */
    CustomProgressbar customProgressbar;
    protected void startProgress(){
        if (customProgressbar==null) {
            customProgressbar = CustomProgressbar.createDialog(this);
        }
        customProgressbar.show();
    }
    protected void stopProgress(){
        if (customProgressbar!=null){
            customProgressbar.dismiss();
            customProgressbar=null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //初始化数据
    protected abstract void initEventAndData();
    protected abstract int getLayout();
    //获取P对象
    protected abstract T getPresenter();

    protected void showProgress_Bar(String msg) {
        // Each call builds a new cancellable dialog with an empty title and replaces whatever the
        // dialog field held before.
        dialog = ProgressDialog.show(this, "", msg, false,true);
        dialog.setCancelable(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
    protected void dismissProgress_Bar() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
