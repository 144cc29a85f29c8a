/*
 * Shows a list of activity entries in a RecyclerView, one inflated row per element of a list it
 * shares with the caller. Each bind marks the entry as ongoing or ended by comparing its end time
 * with the current time, loads its picture with Glide, and fills in the start time and title.
 * addDatas appends to the same list and redraws every row. An optional click listener, which must
 * be set before rows are bound, receives the row view and a position reduced by one.
 */
package com.example.jiemodui.jmd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.ActiveBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ActiveViewHolder> {

    private List<ActiveBean> datas;
    private Context context;
    private TestNewsAdapter.OnItemClickLitener mOnItemClickLitener;


    /**
     * Stores the caller's list itself, not a copy, so changes made to it by either side show in
     * the adapter; addDatas needs it to be non-null.
     */
    public ActiveAdapter(List datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(TestNewsAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void addDatas(List<ActiveBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ActiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.active_list_item, parent, false);
        ActiveViewHolder viewHolder = new ActiveViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ActiveViewHolder holder, final int position) {
        //比较时间
        String endTime = datas.get(position).getDatetimeEndOrign();

        //获取当前时间
        Date nowTimeDate = TimeUtils.getNowTimeDate();
        // The current time is formatted as yyyyMMddHHmmss so it can be compared as a number with
        // the stored end time: the fields have fixed width and run from year down to second, so a
        // later moment always gives a larger 14-digit value.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = simpleDateFormat.format(nowTimeDate);

        // The end time must be digits only, in the same 14-digit layout, or parseLong throws
        // NumberFormatException and the bind fails; an end time equal to now counts as ended.
        long end_time = Long.parseLong(endTime);
        long now_time = Long.parseLong(format);

        if (end_time > now_time) {
            holder.active_end.setText("进行中");
            holder.active_end.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            holder.active_end.setText("已结束");
            holder.active_end.setTextColor(context.getResources().getColor(R.color.bottom_text));
        }

        // The picture value gets http: put in front of it, so it has to begin with // to form a
        // full address; the placeholder shows while loading and also on failure.
        Glide.with(context).load("http:" + datas.get(position).getPicture())
                .crossFade()
                .placeholder(R.drawable.iv_nonews)
                .error(R.drawable.iv_nonews)
                .into(holder.active_photo);

        holder.active_start_time.setText(datas.get(position).getDatetimeBegin());
        holder.active_title.setText(datas.get(position).getName());


        // The click handler is attached only if a listener was set before this row was bound; it
        // reads the layout position at click time, not the bound position, and reports it less
        // one.
        if (mOnItemClickLitener != null) {
            holder.re_active.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickLitener.onItemClick(holder.re_active, pos - 1);
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
