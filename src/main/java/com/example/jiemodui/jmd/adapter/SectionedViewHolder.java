/*
 * Keeps the five views of one mark list row. The constructor asks ButterKnife to fill each @Bind
 * field from itemView through SectionedViewHolder$$ViewBinder.
 */
package com.example.jiemodui.jmd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

class SectionedViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.mark_photo)
    ImageView mark_photo;
    @Bind(R.id.mark_title)
    TextView mark_title;
    @Bind(R.id.mark_name)
    TextView mark_name;
    @Bind(R.id.mark_time)
    TextView mark_time;
    /**
     * mark_re is the row area that gets the click listener in SectionedAdapter.
     */
    @Bind(R.id.mark_re)
    RelativeLayout mark_re;

    public SectionedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
