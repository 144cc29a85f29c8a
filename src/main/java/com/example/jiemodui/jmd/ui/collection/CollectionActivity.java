/*
 * Shows the user's marked items in a list that supports pull-to-refresh and load-more. Page 1 is
 * requested on every resume and on pull-down, and the next page when the list reaches its end. The
 * field p tracks the page last asked for: it is reset to 1, raised before a load-more, and lowered
 * again by showLoadMoreErr. The presenter answers through the View callbacks. A page-1 result goes
 * to setDatas, which builds a new adapter. A later page goes to loadMoreFinish, and an empty later
 * page goes to no_more. Tapping a row opens WebActivity with that item's details.
 */
package com.example.jiemodui.jmd.ui.collection;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.adapter.MarkAdapter;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.moudle.MarkBean;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.utils.AppManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View {
    @Bind(R.id.collection_recycler)
    XRecyclerView collection_recycler;

    /**
     * Rebuilt by setDatas for each page-1 result. loadMoreFinish appends to whichever adapter is
     * current, so a page-1 result must arrive before any later page.
     */
    private MarkAdapter markAdapter;
    /**
     * Page number of the most recent request, 1-based.
     */
    private int p = 1;

    @Override
    protected CollectionPresenter getPresenter() {
        return new CollectionPresenter(mContext, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.collection_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initEventAndData sends no request of its own, so the first load of the list comes from
        // here.
        p = 1;
        // The user id and token are read from AppManager by key on each call. The status argument
        // is always empty on this screen.
        mPresenter.getMarkDatas(AppManager.getValue(this, "user_id"), AppManager.getValue(this, "token"), 1, "");
    }

    @Override
    protected void initEventAndData() {
        setText("收藏");
        hideShare();
        collection_recycler.setLayoutManager(new LinearLayoutManager(this));
        collection_recycler.setItemAnimator(new DefaultItemAnimator());
        collection_recycler.setRefreshProgressStyle(2);
        collection_recycler.setLoadingMoreProgressStyle(17);
        // Pull-down always asks for page 1. Load-more raises p first, so after pages 1 and 2 it
        // asks for 3.
        collection_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                mPresenter.getMarkDatas(AppManager.getValue(CollectionActivity.this, "user_id"), AppManager.getValue(CollectionActivity.this, "token"), 1, "");
            }

            @Override
            public void onLoadMore() {
                p++;
                mPresenter.getMarkDatas(AppManager.getValue(CollectionActivity.this, "user_id"), AppManager.getValue(CollectionActivity.this, "token"), p, "");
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
        // The presenter calls this after every response or error, load-more ones included.
        collection_recycler.refreshComplete();
    }

    @Override
    public void loadMoreFinish(List<MarkBean> datas) {
        // Appends the page to the current adapter, then stops the load-more footer.
        markAdapter.addDatas(datas);
        collection_recycler.loadMoreComplete();
    }

    @Override
    public void showLoadMoreErr() {
        // The failed page is asked for again on the next load-more.
        p--;
        collection_recycler.loadMoreComplete();
    }

    @Override
    public void setDatas(List<MarkBean> datas) {
        // Each page-1 result replaces the adapter, so pages appended earlier are dropped on
        // refresh.
        markAdapter = new MarkAdapter(this, datas);
        markAdapter.setOnItemClickLitener((view,position) -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("id", datas.get(position).getId());
            intent.putExtra("picture", "http:" + datas.get(position).getPicture());
            intent.putExtra("brief", datas.get(position).getBrief());
            intent.putExtra("title_share", datas.get(position).getName());
            startActivity(intent);
        });
        collection_recycler.setAdapter(markAdapter);
    }

    @Override
    public void no_more() {
        // p keeps the number of the empty page. If page 3 came back empty, the next load-more asks
        // for page 4.
        collection_recycler.loadMoreComplete();
        ToastUtils.showShortToastSafe("没有更多数据");
    }
}
