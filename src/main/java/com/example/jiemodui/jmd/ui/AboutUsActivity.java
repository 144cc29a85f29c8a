/*
 * About screen that sets a title, hides sharing, and fills in the app version and a fixed
 * description text.
 */
package com.example.jiemodui.jmd.ui;

import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.AppUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.mvp.IPresenter;

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.verson)
    TextView verson;
    @Bind(R.id.text_info)
    TextView text_info;
    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.about_us_activity;
    }

    @Override
    protected void initEventAndData() {
        // setText and hideShare are not defined here and are inherited from BaseActivity.
        setText("关于我们");
        hideShare();
        // The version name gets a V prefix, so a versionName of 1.2.0 shows as V1.2.0.
        verson.setText("V"+ AppUtils.getAppVersionName(this));
        text_info.setText("樱桃园(www.yingtaoyuan.example)是面向教育行业的专业新媒体平台，观察国内外教育行业产业链的动态发展，发现行业内具备创新与潜力的公司与产品，提供中国及海外新锐前沿的观点和信息，为国内教育企业提供对决策、拓展、教育技术及互联网方向的服务。此外在拥有专业行研编辑的同时，樱桃园网也欢迎对教育行业有所研究的从业者或观察者在此投稿或开设专栏，与行业一起分享探讨。");
    }
}
