/*
 * Hosts three tabs as fragments in one container and switches among them from the bottom
 * navigation, changing the title bar for each tab. initEventAndData adds all three fragments at
 * once and hides all but the home one. The navigation listener then hides the current fragment,
 * shows the selected one and tracks the shown tab in currentTabIndex. Each selection of the home
 * tab also posts a Top event on RxBus. A back press shows a hint, and the activity exits only if
 * back is pressed again within two seconds.
 */
package com.example.jiemodui.jmd.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.moudle.Top;
import com.example.jiemodui.jmd.mvp.IPresenter;
import com.example.jiemodui.jmd.ui.active.ActiveFragment;
import com.example.jiemodui.jmd.ui.home.HomeFragment;
import com.example.jiemodui.jmd.ui.my.MyFragment;
import com.example.jiemodui.jmd.ui.search.SearchActivity;
import com.example.jiemodui.jmd.utils.rxjava.RxBus;

public class MainActivity extends BaseActivity {


    @Bind(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    @OnClick(R.id.share)
    void search() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    protected IPresenter getPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Holds the tabs in menu order: home, active, my. Both indexes start at 0, which matches the
     * home fragment shown first.
     */
    private Fragment[] fragments;
    private int currentTabIndex;
    private int index;

    @Override
    protected void initEventAndData() {
        hideBackBtn();
        setText("首页");
        showShare();
        changeIcon();
        final Fragment homeFragment = new HomeFragment();
        final Fragment activeFragment = new ActiveFragment();
        final Fragment myFragment = new MyFragment();
        fragments = new Fragment[]{homeFragment, activeFragment, myFragment};
        // All three fragments are added up front and two are hidden. Switching tabs later only
        // changes visibility, so each fragment keeps its views and state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, homeFragment)
                .add(R.id.container, activeFragment)
                .add(R.id.container, myFragment)
                .hide(activeFragment).hide(myFragment)
                .show(homeFragment).commit();

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // A menu id not listed here leaves index unchanged, so the shown tab stays as it
                // is.
                switch (item.getItemId()) {
                    case R.id.item1:
                        index = 0;
                        setText("首页");
                        showShare();
                        changeIcon();
                        // This is posted on every selection of the home tab, including reselecting
                        // it while it is already shown.
                        RxBus.getDefault().post(new Top(1, "LJN"));
                        break;
                    case R.id.item2:
                        index = 1;
                        setText("活动");
                        hideShare();
                        break;
                    case R.id.item3:
                        index = 2;
                        setText("我的");
                        hideShare();
                        break;
                }
                // Reselecting the current tab skips the transaction. For example, going from tab 0
                // to tab 2 hides fragments[0] and shows fragments[2].
                if (currentTabIndex != index) {
                    FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                    trx.hide(fragments[currentTabIndex]);
                    // The add runs only when the fragment is not yet in the manager, so a fragment
                    // is never added twice.
                    if (!fragments[index].isAdded()) {
                        trx.add(R.id.container, fragments[index]);
                    }
                    trx.show(fragments[index]).commit();
                }
                currentTabIndex = index;
                return true;
            }
        });

    }

    /**
     * Holds the time of the last back press that showed the hint. Starting at 0 makes the first
     * press always show the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // For example, presses at t and t+1500 ms finish the activity on the second press. A
            // second press at t+2500 ms instead shows the hint again and restarts the two-second
            // window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }

            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("ljn", "onDestroy: 拍个照片就踢啦 草！！！！");
    }
}
