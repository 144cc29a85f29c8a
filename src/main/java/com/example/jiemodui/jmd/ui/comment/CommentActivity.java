/*
 * Lists the user's comments with pull-to-refresh and load-more. Page 1 is requested once when the
 * screen is set up and again on each pull-down. Load-more raises p and requests that page. The
 * presenter picks the callback. A non-empty page 1 goes to setdatas, which builds a new adapter,
 * and any later page goes to loadMoreFinish, which appends. An empty page 1 goes to showNoContent,
 * which does nothing here. Tapping a row opens WebActivity with the item's id, picture and name.
 */
package com.example.jiemodui.jmd.ui.comment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.adapter.CommentAdapter;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.moudle.CommentBean;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.example.jiemodui.jmd.utils.AppManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {
    @Bind(R.id.comment_recyclerview)
    XRecyclerView comment_recyclerview;

    private CommentAdapter commentAdapter;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int p = 1;

    @Override
    protected CommentPresenter getPresenter() {
        return new CommentPresenter(mContext, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.comment_activity;
    }

    @Override
    protected void initEventAndData() {
        setText("评论信息");
        hideShare();
        // The first page is requested here only. Unlike the collection screen, nothing reloads it
        // on resume.
        mPresenter.comment(AppManager.getValue(this, "user_id"), AppManager.getValue(this, "token"), 1);
        comment_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        comment_recyclerview.setItemAnimator(new DefaultItemAnimator());
        comment_recyclerview.setRefreshProgressStyle(2);
        comment_recyclerview.setLoadingMoreProgressStyle(17);
        comment_recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p = 1;
                mPresenter.comment(AppManager.getValue(CommentActivity.this, "user_id"), AppManager.getValue(CommentActivity.this, "token"), 1);
            }

            @Override
            public void onLoadMore() {
                // p is raised before the request, so it holds the page being asked for.
                p++;
                mPresenter.comment(AppManager.getValue(CommentActivity.this, "user_id"), AppManager.getValue(CommentActivity.this, "token"), p);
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
        // Stops only the pull-down indicator. The presenter calls it after every response and
        // error.
        comment_recyclerview.refreshComplete();
    }

    @Override
    public void loadMoreFinish(List<CommentBean> datas) {
        // Appends to the adapter made by setdatas, so a non-empty page 1 must come first.
        commentAdapter.addDatas(datas);
        comment_recyclerview.loadMoreComplete();
    }

    @Override
    public void setdatas(List<CommentBean> datas) {
        // A new adapter per page-1 result drops any pages appended before the refresh.
        commentAdapter = new CommentAdapter(this, datas);
        comment_recyclerview.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickLitener((view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", datas.get(position).getItemId());
            // The picture value is passed as it is, without the "http:" prefix that the collection
            // screen adds.
            intent.putExtra("picture", datas.get(position).getPicture());
            intent.putExtra("title_share", datas.get(position).getItemName());
            intent.setClass(CommentActivity.this, WebActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Because nothing happens here, an empty page 1 leaves whatever list was shown before.
     */
    @Override
    public void showNoContent() {

    }
}
