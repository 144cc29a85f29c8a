package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XRecyclerView library (not served by any registry): rows are a refresh header,
 * the added headers, the adapter's items and a load-more footer.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = -1000, TYPE_FOOTER = -1001, TYPE_HEADER = -2000;

    private final List<View> headers = new ArrayList<>();
    private final TextView refreshView, footerView;
    private LoadingListener listener;
    private boolean refreshing, loadingMore;
    private float downY;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshView = row(context);
        footerView = row(context);
        footerView.setMinHeight(dp(40));
        setRefreshing(false);
    }

    private TextView row(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // The styles pick the library's spinner animations; the rows here show plain text.
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        // The footer keeps its 40 dp height and only loses its text; the library's footer hides
        // itself once loading completes.
        loadingMore = false;
        footerView.setText("");
    }

    /**
     * The refresh header is 1 px high except while refreshing (a row of height 0 would not count
     * as visible, and canScrollVertically(-1) would then be true at the top).
     */
    private void setRefreshing(boolean on) {
        refreshing = on;
        refreshView.setText(on ? "正在刷新..." : "");
        // The same params object: RecyclerView keeps the row's holder in it.
        ViewGroup.LayoutParams lp = refreshView.getLayoutParams();
        lp.height = on ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
        refreshView.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new Wrapper(adapter));
    }

    /** A downward drag that ends with the list at its top starts a refresh. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The library's refresh header follows the finger as it drags. This stub only compares the
        // down and up positions and keeps the header 1 px high until a refresh starts.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && e.getY() - downY > dp(50)
                && !canScrollVertically(-1) && !refreshing && listener != null) {
            setRefreshing(true);
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only once the list has left its top, so a short list does not load more on layout.
        if (canScrollVertically(-1)) {
            checkLoadMore();
        }
    }

    /** Asks for more once the footer row shows, until loadMoreComplete(). */
    private void checkLoadMore() {
        Adapter a = getAdapter();
        // Only a LinearLayoutManager (grids too, as they extend it) can load more here; the
        // library also handles staggered grids.
        if (listener == null || loadingMore || refreshing || !(a instanceof Wrapper)
                || ((Wrapper) a).inner.getItemCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == a.getItemCount() - 1) {
            loadingMore = true;
            footerView.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            // Changes in the given adapter move down by the rows in front of its items.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + offset(), to + offset());
                }
            });
        }

        int offset() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            } else if (position < offset()) {
                return TYPE_HEADER - (position - 1);
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == TYPE_REFRESH) {
                return new ViewHolder(refreshView) {};
            } else if (type == TYPE_FOOTER) {
                return new ViewHolder(footerView) {};
            } else if (type <= TYPE_HEADER) {
                return new ViewHolder(headers.get(TYPE_HEADER - type)) {};
            }
            return inner.onCreateViewHolder(parent, type);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - offset();
            if (p >= 0 && p < inner.getItemCount()) {
                inner.onBindViewHolder(holder, p);
            }
        }
    }
}
