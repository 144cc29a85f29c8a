/*
 * Full-window splash screen. Two seconds after setup, a handler message picks the next screen from
 * the LoginState flag, starts it and finishes the splash.
 */
package com.example.jiemodui.jmd.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.ui.login.Login_Activity;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.example.jiemodui.jmd.utils.AppManager;
import com.example.jiemodui.jmd.utils.TitleUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.splash_activity;
    }
    @Override
    protected void initEventAndData() {
        // Message code 0 is only a trigger: handleMessage ignores msg, so any code would do.
        mHandler.sendEmptyMessageDelayed(0,2000);
    }

    /**
     * Because the Handler is created in a field initializer, it is tied to the looper of the
     * thread that constructs the activity, which is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            // A true result goes to MainActivity, and any other result goes to Login_Activity.
            if(AppManager.getBooleanValue(SplashActivity.this,"LoginState")){
                intent.setClass(SplashActivity.this, MainActivity.class);
            }else {
                intent.setClass(SplashActivity.this, Login_Activity.class);
            }
            SplashActivity.this.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            SplashActivity.this.finish();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 22 and above use fullWindow, and older versions use fullWindow2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            TitleUtils.fullWindow(this);
        } else {
            TitleUtils.fullWindow2(this);
        }
    }

    @Override
    protected void onDestroy() {
        // A splash left before the 2 s are up opens nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
