/*
 * Shows a pull-to-refresh, load-more list of ActiveBean items under an auto-turning banner header,
 * and opens WebActivity for a tapped item or banner page. initEventAndData asks the presenter for
 * page 1 and the banner, sets up the list and header, and maps refresh and load-more to page
 * requests; the presenter then calls back through the ActiveContract.View methods. p holds the
 * last page asked for, and activeAdapter exists only after setDatas has received page 1, which
 * loadMoreFinish relies on.
 */
package com.example.jiemodui.jmd.ui.active;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.adapter.ActiveAdapter;
import com.example.jiemodui.jmd.adapter.TestNewsAdapter;
import com.example.jiemodui.jmd.base.BaseFragment;
import com.example.jiemodui.jmd.holder.ActiveBannerHolder;
import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.view.banner.LJNCBViewHolderCreator;
import com.example.jiemodui.jmd.view.banner.LJNConvenientBanner;
import com.example.jiemodui.jmd.view.banner.LJNOnItemClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ActiveFragment extends BaseFragment<ActivePresenter> implements ActiveContract.View {

    /**
     * Page counter: reset to 1 on refresh, raised before each load-more request and lowered again
     * when that request fails.
     */
    private int p =1;
    private LJNConvenientBanner banner;
    @Override
    protected ActivePresenter getPresenter() {
        return new ActivePresenter(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.active_fragment;
    }

    @Bind(R.id.active_recyclerview)
    XRecyclerView active_recyclerview;
    private ActiveAdapter activeAdapter;

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null){
            // The banner turns pages every 3000 ms only while the fragment is resumed; onPause
            // stops it.
            banner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null){
            banner.stopTurning();
        }
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getActiveDatas(1,"");
        active_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        active_recyclerview.setItemAnimator(new DefaultItemAnimator());
        active_recyclerview.setRefreshProgressStyle(2);
        active_recyclerview.setLoadingMoreProgressStyle(17);
        mPresenter.getActiveBanner("AppC");

        // The parent is passed only for layout parameters; attachToRoot is false because
        // addHeaderView does the attaching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.huodong_banner, (ViewGroup) active_recyclerview.getParent(), false);
        banner  = (LJNConvenientBanner) view.findViewById(R.id.active_banner);

        active_recyclerview.addHeaderView(view);
        active_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                mPresenter.getActiveDatas(1,"");
            }

            @Override
            public void onLoadMore() {
                // With p at 2, load-more asks for page 3; if that fails, showLoadMoreErr brings p
                // back to 2.
                p++;
                mPresenter.getActiveDatas(p,"");
            }
        });
    }

    @Override
    public void showProgress() {
        startProgress();
    }

    @Override
    public void dismissProgress() {
        stopProgress();
    }

    @Override
    public void refreshFinish() {
        active_recyclerview.refreshComplete();
    }

    @Override
    public void loadMoreFinish(List<ActiveBean> list) {
        // Appends to the adapter made by setDatas; a page-1 result never comes here, it goes to
        // setDatas instead.
        activeAdapter.addDatas(list);
        active_recyclerview.loadMoreComplete();
    }

    @Override
    public void showLoadMoreErr() {
        // The failed page is asked for again on the next load-more.
        p--;
        active_recyclerview.loadMoreComplete();
    }

    @Override
    public void setDatas(final List<ActiveBean> datas) {
        // Each page-1 result, from the first load or a refresh, replaces the adapter instead of
        // adding to it.
        activeAdapter = new ActiveAdapter(datas, getActivity());
        activeAdapter.setOnItemClickLitener(new TestNewsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The click position is one more than the data index, so position 1 opens
                // datas.get(0); a list item passes id, not web_url, so WebActivity builds the item
                // URL itself.
                intent.putExtra("id", datas.get(position - 1).getId());
                intent.putExtra("title_share", datas.get(position - 1).getName());
                intent.putExtra("picture", "http:" + datas.get(position - 1).getPicture());
                startActivity(intent);
            }
        });
        active_recyclerview.setAdapter(activeAdapter);
    }

    @Override
    public void setActiveBanner(final List<ActiveBanner> datas) {
        Log.i("ljn", "setActiveBanner: "+datas.size());
        banner.setPages(new LJNCBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ActiveBannerHolder();
            }
        }, datas).setPageIndicatorAlign(LJNConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        banner.setOnItemClickListener(new LJNOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Banner positions index the data directly, and passing web_url makes WebActivity
                // load that address rather than build one from an id.
                intent.putExtra("web_url", datas.get(position).getUrl());
                intent.putExtra("picture", datas.get(position).getPicture());
                intent.putExtra("title_share", datas.get(position).getName());
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
            }
        });
    }
}
