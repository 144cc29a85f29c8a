/*
 * Shows entries in a RecyclerView, each row with a picture, the writer, the name and a time string
 * taken from MarkBean. It keeps the caller's list rather than a copy, and addDatas appends to that
 * list and redraws every row. Row clicks go to a listener that must be set before binding, and
 * that listener gets the layout position less one.
 */
package com.example.jiemodui.jmd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.MarkBean;

import java.util.List;

public class MarkAdapter extends RecyclerView.Adapter<MarkViewHolder> {

    private Context context;
    private List<MarkBean> datas;
    private TestNewsAdapter.OnItemClickLitener mOnItemClickLitener;

    public MarkAdapter(Context context, List<MarkBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(TestNewsAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void addDatas(List<MarkBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mark_list_item, parent, false);
        MarkViewHolder markViewHolder = new MarkViewHolder(view);
        return markViewHolder;
    }

    @Override
    public void onBindViewHolder(final MarkViewHolder holder, final int position) {

        // As in ActiveAdapter, http: is put in front of the picture value, which therefore has to
        // start with // to form a full address.
        Glide.with(context).load("http:" + datas.get(position).getPicture())
                .crossFade()
                .placeholder(R.drawable.iv_nonews)
                .error(R.drawable.iv_nonews)
                .into(holder.mark_photo);
        holder.mark_name.setText(datas.get(position).getWriter());
        holder.mark_title.setText(datas.get(position).getName());
        // The time is shown exactly as the bean holds it; no formatting happens here.
        holder.mark_time.setText(datas.get(position).getFctime());


        // Without a listener at bind time the row gets no click handler, even if one is set later,
        // until the row is bound again.
        if (mOnItemClickLitener != null) {
            holder.mark_re.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickLitener.onItemClick(holder.mark_re, pos - 1);
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
