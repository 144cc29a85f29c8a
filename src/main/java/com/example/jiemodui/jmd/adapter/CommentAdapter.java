/*
 * Shows a list of comments in a RecyclerView. Each row carries the commenter's picture, a title
 * line built from the comment time and the name of the item commented on, and the comment text.
 * The adapter keeps the caller's list, appends to it through addDatas with a full redraw, and
 * passes row clicks to a listener set before binding, with the position reduced by one.
 */
package com.example.jiemodui.jmd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.CommentBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    private TestNewsAdapter.OnItemClickLitener mOnItemClickLitener;
    private Context context;
    private List<CommentBean> datas;

    public CommentAdapter(Context context, List<CommentBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(TestNewsAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void addDatas(List<CommentBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.comment_list_item, parent, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(view);

        return commentViewHolder;
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {

        // Unlike the activity and mark adapters, this loads the picture value as given, with no
        // http: prefix; the placeholder and the error image are the same.
        Glide.with(context).load(datas.get(position).getPicture())
                .crossFade()
                .placeholder(R.drawable.iv_nonews)
                .error(R.drawable.iv_nonews)
                .into(holder.personal_photo);
        // For a time t and an item name n the title reads "t 评论 <<n>>".
        holder.comment_title.setText(datas.get(position).getCtime() + " 评论 <<" + datas.get(position).getItemName() + ">>");
        holder.comment_content.setText(datas.get(position).getContent());


        if (mOnItemClickLitener != null) {
            // The position is read when the row is clicked and reported less one; rows bound
            // before a listener was set have no handler.
            holder.re_bg.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickLitener.onItemClick(holder.re_bg, pos - 1);
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
