/*
 * Search screen: the keyboard's search action sends page 1 of a query to SearchPresenter, and
 * pull-to-refresh and load-more on the XRecyclerView ask for page 1 or the next page of the same
 * keyword. The presenter answers through the View callbacks. result hides the empty-state layout
 * and installs a new adapter, later pages are appended to that adapter, and no_result shows the
 * empty state again. The p and keyword fields are shared by the editor listener, the loading
 * listener and showLoadMoreErr, so paging continues the last submitted query.
 */
package com.example.jiemodui.jmd.ui.search;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.adapter.SearchAdapter;
import com.example.jiemodui.jmd.adapter.TestNewsAdapter;
import com.example.jiemodui.jmd.base.BaseActivity;
import com.example.jiemodui.jmd.moudle.SearchBean;
import com.example.jiemodui.jmd.ui.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {
    @Bind(R.id.et_search)
    EditText et_search;


    @Bind(R.id.re_search)
    RelativeLayout re_search;
    @Bind(R.id.search_result)
    XRecyclerView search_result;


    /**
     * Current page. It is reset to 1 by each new search or refresh, raised by load-more and
     * lowered again by showLoadMoreErr. Example: after pages 1 and 2 p is 2, load-more asks for 3,
     * and if that fails p returns to 2, so the next load-more asks for 3 again.
     */
    private  int p=1;
    /**
     * Last non-empty text submitted from the search field; refresh and load-more reuse it, and it
     * stays null until the first search.
     */
    private  String keyword;
    private  SearchAdapter searchAdapter;
    private InputMethodManager inputManager;



    @OnClick(R.id.cancel)
    void cancel(){
        finish();
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter(mContext,this);
    }

    @Override
    protected int getLayout() {
        return R.layout.search_activity;
    }


    @Override
    protected void initEventAndData() {
        // Fetched before the listener is set because the search action uses it to hide the
        // keyboard.
        inputManager=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions do nothing here, yet they are still consumed, because the
                // listener returns true for every actionId.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /**隐藏软键盘*/
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String text=et_search.getText().toString();
                    // Empty input only shows a toast; no request is sent and the last keyword stays.
                    if (TextUtils.isEmpty(text)){
                        ToastUtils.showShortToastSafe("请输入搜索内容");
                    }else {
                        keyword=text;
                        // Resetting p makes the next load-more continue from page 2 of this new
                        // keyword, not from the old query's page.
                        p=1;
                        mPresenter.search(1,keyword,"N");
                    }
                }
                return true;


            }
        });

        search_result.setLayoutManager(new LinearLayoutManager(this));
        search_result.setItemAnimator(new DefaultItemAnimator());
        search_result.setRefreshProgressStyle(2);
        search_result.setLoadingMoreProgressStyle(17);
        search_result.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                p=1;
                mPresenter.search(1,keyword,"N");
            }
            @Override
            public void onLoadMore() {
                // p is raised before the request so that it names the page being fetched;
                // showLoadMoreErr undoes the increase if that page fails.
                p++;
                mPresenter.search(p,keyword,"N");
            }
        });

    }

    @Override
    public void result(final List<SearchBean> datas) {
        re_search.setVisibility(View.GONE);
        search_result.setVisibility(View.VISIBLE);
        Log.i("dev", "result: "+datas.get(0).getBrief());
        // A new adapter is built for every page-1 answer, so earlier results are dropped rather
        // than merged; showLoadmoreFinish appends to this adapter.
        searchAdapter = new SearchAdapter(this, datas);
        searchAdapter.setOnItemClickLitener(new TestNewsAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {

                // Opens WebActivity with the tapped item's id, picture, brief and name, passed
                // under the extras keys id, picture, brief and title_share.
                Intent intent = new Intent();
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("picture", datas.get(position).getPicture());
                intent.putExtra("brief", datas.get(position).getBrief());
                intent.putExtra("title_share", datas.get(position).getName());
                intent.setClass(SearchActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });

        search_result.setAdapter(searchAdapter);

    }

    @Override
    public void no_result() {
        // The previous adapter stays set on the hidden list; only visibility changes.
        re_search.setVisibility(View.VISIBLE);
        search_result.setVisibility(View.GONE);
    }

    @Override
    public void msg(String msg) {
        ToastUtils.showShortToastSafe(msg);
    }

    @Override
    public void showPro() {
        showProgress_Bar("正在搜索...");

    }

    @Override
    public void cancelPro() {
        dismissProgress_Bar();
    }

    @Override
    public void showRefreshFinish() {
        search_result.refreshComplete();
    }

    @Override
    public void showLoadmoreFinish(List<SearchBean> bean) {
        // Appends the page to the adapter built in result, then stops the load-more footer.
        searchAdapter.addDatas(bean);
        search_result.loadMoreComplete();
    }

    @Override
    public void showLoadMoreErr() {
        // The failed page is asked for again on the next load-more.
        p--;
        // The footer is stopped here as well, so the list can take another load-more gesture.
        search_result.loadMoreComplete();
    }
}
