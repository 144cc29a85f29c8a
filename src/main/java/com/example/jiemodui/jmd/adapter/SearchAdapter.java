/*
 * Shows SearchBean items in a RecyclerView, using the news_list_item layout and SearchViewHolder.
 * The list passed to the constructor is kept and grown in place by addDatas, which then tells the
 * view that all rows changed. Each bind loads the picture with Glide, fills time, title and
 * writer, and wires the row click to the listener if one is set.
 */
package com.example.jiemodui.jmd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.SearchBean;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    private Context context;
    private List<SearchBean> datas;

    private TestNewsAdapter.OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Takes TestNewsAdapter's listener type. Set it before rows are bound, because the bind checks
     * for a listener only at that moment.
     */
    public void setOnItemClickLitener(TestNewsAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends to the list given to the constructor, so a null list fails here. Only getItemCount
     * treats null as zero rows.
     */
    public void addDatas(List<SearchBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public SearchAdapter(Context context, List<SearchBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_list_item, parent, false);
        SearchViewHolder holder = new SearchViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        Glide.with(context).load(datas.get(position).getPicture()).crossFade().placeholder(R.drawable.iv_nonews).error(R.drawable.iv_nonews).into(holder.imageView);
        holder.news_time.setText(datas.get(position).getPtime());
        holder.news_title.setText(datas.get(position).getName());
        holder.news_writer.setText(datas.get(position).getWriter());

        if (mOnItemClickLitener != null) {
            holder.click_bg.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    // The callback gets the layout position less one; a tap on the row at layout
                    // position 3 reports 2.
                    mOnItemClickLitener.onItemClick(holder.click_bg, pos - 1);
            });
        }

    }
}
