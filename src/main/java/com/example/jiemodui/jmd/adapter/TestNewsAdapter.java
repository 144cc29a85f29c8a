/*
 * Shows NewsBean items as news_list_item rows in a RecyclerView through NewsHolder. It also
 * defines the click listener type that SearchAdapter and SectionedAdapter accept. The constructor
 * keeps the given list, and addDatas appends to it and tells the view that all rows changed. Each
 * bind loads the picture with Glide, picks a label for news_kind, fills time, title and writer,
 * and attaches the click listener when one is set.
 */
package com.example.jiemodui.jmd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.NewsBean;

import java.util.List;

public class TestNewsAdapter extends RecyclerView.Adapter<NewsHolder>{

    private List<NewsBean> datas;
    private Context context;

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Receives the tapped view and a position one below the row's layout position.
     */
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public TestNewsAdapter(List<NewsBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Call this before rows are bound, since onBindViewHolder reads the listener only then; rows
     * bound earlier get no click handler from it.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void addDatas(List<NewsBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_list_item,parent,false);
        NewsHolder holder = new NewsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        // The same iv_nonews drawable stands in while the picture loads and if the load fails.
        Glide.with(context).load(datas.get(position).getPicture()).crossFade().placeholder(R.drawable.iv_nonews).error(R.drawable.iv_nonews).into(holder.imageView);
        // A topic takes priority over custom. If there is neither, news_kind is cleared.
        if (datas.get(position).getTopic()!=null&&!datas.get(position).getTopic().isEmpty()){
            // Only the first topic is shown.
            holder.news_kind.setText(datas.get(position).getTopic().get(0));
        }else if (datas.get(position).getCustom()!=null){
            holder.news_kind.setText(datas.get(position).getCustom());
        }else {
            holder.news_kind.setText("");
        }
        holder.news_time.setText(datas.get(position).getPtime());
        holder.news_title.setText(datas.get(position).getName());
        holder.news_writer.setText(datas.get(position).getWriter());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            holder.click_bg.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                // For example, a tap on the row at layout position 5 calls onItemClick with 4.
                mOnItemClickLitener.onItemClick(holder.click_bg, pos-1);
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
}
