/*
 * Shows a paged news list for one category in an XRecyclerView and adds a banner header only on
 * the "最新" tab. creatFragment stores the category id and title as arguments, and initEventAndData
 * reads them before it sets up the list, the loading listener and an RxBus subscription that
 * scrolls to the top. The presenter fetches data and answers through setNewsData2,
 * showLoadmoreFinish, showLoadMoreErr and setBanner. The page counter p is shared by the loading
 * listener, those callbacks and onResume. The banner turns pages automatically between onResume
 * and onPause, and onDestroy releases the subscription.
 */
package com.example.jiemodui.jmd.ui.tab_fragmet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.example.jiemodui.jmd.view.banner.LJNConvenientBanner;
import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.adapter.TestNewsAdapter;
import com.example.jiemodui.jmd.base.BaseFragment;
import com.example.jiemodui.jmd.holder.BannerViewHolder;
import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.example.jiemodui.jmd.moudle.Top;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.utils.rxjava.RxBus;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import rx.Subscription;

public class Tab_Test_Fragment extends BaseFragment<TabPresenter> implements TabContract.View{


    @Bind(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private LinearLayoutManager manager;
    private String title;
    private int catID;
    /**
     * Last page requested: refresh and onResume set it to 1, load-more adds one, and a failed
     * load-more takes one away.
     */
    private int p=1;
    /**
     * Each creatFragment call overwrites this with the newest instance.
     */
    static Tab_Test_Fragment tabFragment;
    TestNewsAdapter adapter;
    LJNConvenientBanner banner;
    TextView tt;
    /**
     * Data index of the last clicked item, after removing the banner header's offset.
     */
    private int pos;
    private Subscription subscribe;


    @Override
    protected TabPresenter getPresenter() {
        return new TabPresenter(mContext,this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.tab_test_fragment;
    }
    /**
     * The "title" and "catid" keys must match the ones initEventAndData reads.
     */
    public static Tab_Test_Fragment creatFragment(int catid,String title){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putInt("catid",catid);
        tabFragment=new Tab_Test_Fragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
    /**
     * From item 50, for example, it jumps straight to item 10 and then smoothly scrolls only the
     * last 10 items instead of 50.
     */
    public void top(){
            xRecyclerView.stopScroll();
            manager.setSmoothScrollbarEnabled(true);
            if(manager.findFirstVisibleItemPosition()>10){
                manager.scrollToPositionWithOffset(10,0);
            }

            xRecyclerView.smoothScrollToPosition(0);

    }

    @Override
    protected void initEventAndData() {
        //接收参数
        Bundle arguments = getArguments();
        if(arguments!=null){
            title = arguments.getString("title");
            catID = arguments.getInt("catid");
        }
        // Only a Top event with id 1 and name "LJN" scrolls this list, and the subscription stays
        // open until onDestroy.
        subscribe = RxBus.getDefault().
                toObserverable(Top.class)
                .subscribe(top -> {
                    if(top.getId()==1&&top.getName().equals("LJN")) {

                        top();

                    }
                }, throwable -> {
                    //忽略错误
                });


        //加载数据
        mPresenter.getNewsData2(catID,1);
        //设置布局管理器
        manager=new LinearLayoutManager(getActivity());
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xRecyclerView.setRefreshProgressStyle(2);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        //加载顶部的BANNER
        View hearView = getActivity().getLayoutInflater().inflate(R.layout.banner, (ViewGroup) xRecyclerView.getParent(), false);
       // The banner and caption views are looked up on every tab, even when the header is never
       // added to the list.
       banner = (LJNConvenientBanner) hearView.findViewById(R.id.convenientBanner);
       tt = (TextView) hearView.findViewById(R.id.tt);
        tt.setAlpha(0.5f);
        /**
         * 添加广告页
         */
        if(title.equals("最新")){
            // Adding the header moves every news row down by one adapter position, and the click
            // handler undoes that shift.
            xRecyclerView.addHeaderView(hearView);
        }
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting p here makes the next load-more ask for page 2.
                p = 1;
                mPresenter.getNewsData2(catID,1);
            }

            @Override
            public void onLoadMore() {
                // With p at 3, this asks for page 4.
                p++;
                mPresenter.getNewsData2(catID, p);
            }
        });

    }

    @Override
    public void setNewsData2(List<NewsBean> newsBeanList) {

        // Each call builds a fresh adapter, so earlier pages are dropped, and showLoadmoreFinish
        // appends to the adapter made here.
        adapter=new TestNewsAdapter(newsBeanList,getActivity());
        adapter.setOnItemClickLitener((view, position) -> {
                // On the "最新" tab, a click at position 3 reads list item 2, and on other tabs it
                // reads item 3.
                if(title.equals("最新")){
                    pos=position-1;
                }else {
                    pos=position;
                }
                Intent intent=new Intent();
                String itemtype = newsBeanList.get(pos).getItemtype();
                // Only IndexApp items pass a web_url, while every item passes id, picture, brief
                // and title_share.
                if(itemtype!=null&&itemtype.equals("IndexApp")){
                    intent.putExtra("web_url",newsBeanList.get(pos).getUrl());
                }
                intent.putExtra("id",newsBeanList.get(pos).getId());
                intent.putExtra("picture",newsBeanList.get(pos).getPicture());
                intent.putExtra("brief",newsBeanList.get(pos).getBrief());
                intent.putExtra("title_share",newsBeanList.get(pos).getName());
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
        });
        xRecyclerView.setAdapter(adapter);

    }

    @Override
    public void showRefreshFinish() {
        xRecyclerView.refreshComplete();
    }

    @Override
    public void showLoadmoreFinish(List<NewsBean> newsBeanList) {
        // Adds the new page after the rows already shown, then clears the load-more footer.
        adapter.addDatas(newsBeanList);
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoadMoreErr() {
        // The failed page is asked for again on the next load-more.
        p--;
        xRecyclerView.loadMoreComplete();
    }

    /**
     * Reloads the banner and page 1 on every resume, so paging starts over. Auto-paging runs every
     * 3000 ms until onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getBanner("App");
        // Resetting p keeps paging in step with the page-1 reload that follows.
        p = 1;
        mPresenter.getNewsData2(catID,1);
        if(banner!=null){
            //开始自动翻页
            banner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if(banner!=null)
            banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscribe is set in initEventAndData, so this relies on that method having run.
        if(!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }

    }
    @Override
    public void setBanner(final List<BannerBean> bannerData) {
        // Each banner page gets its view from a new BannerViewHolder, and the indicator dots are
        // aligned to the right.
        banner.setPages(() -> new BannerViewHolder(),bannerData)
                .setPageIndicator(new int[]{R.drawable.dot_focus, R.drawable.dot_blur})
                .setPageIndicatorAlign(LJNConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        //设置第一个banner的提示标语
        tt.setText(bannerData.get(0).getName());
        //设置当页面发生变化的监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The page position indexes bannerData directly, so the caption always shows the
                // selected page's name.
                tt.setText(bannerData.get(position).getName());

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Banner clicks open WebActivity with that item's URL, picture and name, and always send
        // an empty brief.
        banner.setOnItemClickListener(position -> {
            Intent intent=new Intent();
            intent.putExtra("web_url",bannerData.get(position).getUrl());
            intent.putExtra("picture",bannerData.get(position).getPicture());
            intent.putExtra("title_share",bannerData.get(position).getName());
            intent.putExtra("brief","");
            intent.setClass(getActivity(), WebActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void showProgress() {
        startProgress();
    }

    @Override
    public void cancelProgress() {
        stopProgress();
    }

    @Override
    public void timeout() {
        ToastUtils.showShortToastSafe("超时");
    }


}
