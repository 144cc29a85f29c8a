/*
 * Builds the home screen's category tabs from data loaded at start. initEventAndData asks the
 * presenter to load. setInitData is then called back with the InitBean. It saves the latest apk
 * url under load_url, styles the tab strip, and attaches a pager with a leading page plus one page
 * per category. setupWithViewPager links tabs to pages, and a posted runnable writes the tab
 * titles afterwards.
 */
package com.example.jiemodui.jmd.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseFragment;
import com.example.jiemodui.jmd.moudle.InitBean;
import com.example.jiemodui.jmd.ui.tab_fragmet.Tab_Test_Fragment;
import com.example.jiemodui.jmd.utils.AppManager;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @Bind(R.id.tl_tab)
    TabLayout tl_tab;
    @Bind(R.id.vp_content)
    ViewPager vp_content;

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_design_test;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.init();
    }


    @Override
    public void setInitData(InitBean initBean) {
        AppManager.putValue(getActivity(), "load_url", initBean.getAndroid().getLastestApk());
        // Scrollable mode lets tabs keep their width however many categories arrive, instead of
        // squeezing them to fit.
        tl_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_tab.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.app_main_color),
                ContextCompat.getColor(getActivity(), R.color.main));
        ViewCompat.setElevation(tl_tab, 10);
        // A zero indicator height hides the selection underline, so only the two text colors mark
        // the selected tab.
        tl_tab.setSelectedTabIndicatorHeight(0);
        // Page 0 is the "latest" tab; the remaining pages follow the category list
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A position p above 0 maps to category p - 1. For example, position 2 builds its
                // fragment from the second category's id and v.
                return position == 0 ? Tab_Test_Fragment.creatFragment(0, "最新"):
                        Tab_Test_Fragment.creatFragment(initBean.getCatList().get(position - 1).getId(),
                                initBean.getCatList().get(position - 1).getV());
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == ((Fragment) object).getView();
            }

            @Override
            public int getCount() {
                // Categories plus one for the leading page: 4 categories give 5 pages, and an
                // empty list gives only the leading page.
                return initBean.getCatList().size() + 1;
            }
        };
        vp_content.setAdapter(fragmentPagerAdapter);
        // The posted runnable runs after setupWithViewPager below has created one tab per page.
        // Since the adapter does not override getPageTitle, those tabs have no text until this
        // sets it. Indexes 0 to size match getCount exactly.
        tl_tab.post(() -> {
            tl_tab.getTabAt(0).setText("最新");
            for (int i = 1; i < initBean.getCatList().size() + 1; i++) {
                tl_tab.getTabAt(i).setText(initBean.getCatList().get(i - 1).getV());
            }
        });
        tl_tab.setupWithViewPager(vp_content);
    }
}
