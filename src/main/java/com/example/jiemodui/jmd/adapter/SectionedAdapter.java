/*
 * Drives a sectioned RecyclerView through SimpleSectionedAdapter, which puts a header row ahead of
 * each section's items. The counts are fixed at five sections of five items each; they do not read
 * datas. A bound row gets only an image with the iv_nonews drawable and a click hook. addDatas
 * grows datas and tells the view that all rows changed.
 */
package com.example.jiemodui.jmd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.R;
import com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionedAdapter extends SimpleSectionedAdapter<SectionedViewHolder> {
    private Context context;
    private List datas = new ArrayList();

    private TestNewsAdapter.OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(TestNewsAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void addDatas(List data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    protected String getSectionHeaderTitle(int section) {
        // Every section gets a null header title.
        return null;
    }

    @Override
    protected int getSectionCount() {
        return 5;
    }

    @Override
    protected int getItemCountForSection(int section) {
        return 5;
    }

    @Override
    protected SectionedViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // context is set only here, so onBindItemViewHolder relies on a holder having been created
        // first, which RecyclerView does before any bind.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.mark_list_item, parent, false);
        SectionedViewHolder holder = new SectionedViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(SectionedViewHolder holder, int section, int position) {
        // Glide shows iv_nonews while the image loads and again if the load fails.
        Glide.with(context).load("").crossFade().placeholder(R.drawable.iv_nonews).error(R.drawable.iv_nonews).into(holder.mark_photo);

        if (mOnItemClickLitener != null) {
            // Attached only if a callback was set before this bind. The position is read when the
            // row is clicked, less the header rows of this section and the ones before it.
            holder.mark_re.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    // For example, a row at layout position 8 in section 1 reports 8 - 1 - 1 = 6.
                    mOnItemClickLitener.onItemClick(holder.mark_re, pos - 1 - section);

            });
        }
    }
}
