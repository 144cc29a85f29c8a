/*
 * Starts the app's process-wide services once, when the process is created: the Realm database,
 * push messaging, WeChat sharing keys, a Repository kept in the app's private files directory, a
 * utility library and the Bugly crash and in-app upgrade module. It keeps the single Application
 * object and its context in static fields, so other code reaches them, and the Repository, through
 * getInstance and context. Both are null until onCreate has run. Most upgrade settings on Beta are
 * assigned before Bugly.init so that init sees them.
 */
package com.example.jiemodui.jmd;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.Utils;
import com.example.jiemodui.jmd.data.Repository;
import com.example.jiemodui.jmd.ui.main.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.PlatformConfig;

import io.realm.Realm;

public class JMDApp extends Application {
    private static JMDApp instance;
    public static Context context;
    private Repository repository;

    @Override
    public void onCreate() {

        super.onCreate();
        // Realm must be initialised before any code opens a Realm instance, so this comes straight
        // after super.onCreate.
        Realm.init(this);
        instance = this;
        context = getApplicationContext();
        JPushInterface.init(this);
        //微信 web appid
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        // The Repository is built over getFilesDir(), the app's private storage, and is kept for
        // the process lifetime behind getRepository.
        repository = Repository.init(getFilesDir());



        Utils.init(this);
        /***** Bugly *****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不好自动初始化
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false。
         * 在后面 某个时刻手动调用
         */
        Beta.autoInit = true;
        //设置自动检查更新
        Beta.autoCheckUpgrade = true;
        //设置访问周期
        Beta.upgradeCheckPeriod = 60 * 1000;

        // Both Beta timings are in milliseconds: the check period above is 60 * 1000 = 60000 ms,
        // one minute, and init starts 1 * 1000 = 1000 ms, one second, after launch.
        Beta.initDelay = 1 * 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源；
         */
        Beta.largeIconId = R.drawable.ic_launcher;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源Id;
         */
        Beta.smallIconId = R.drawable.ic_launcher;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         */
        Beta.defaultBannerId = R.drawable.ic_launcher;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        Beta.showInterruptedStrategy = true;

        // Only activities in this list may show the upgrade dialog, so it appears over
        // MainActivity alone.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);

        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;

    }

    /**
     * Returns null if called before onCreate has assigned the instance.
     */
    public static JMDApp getInstance() {
        return instance;
    }
    public Repository getRepository() {
        return repository;
    }
}
