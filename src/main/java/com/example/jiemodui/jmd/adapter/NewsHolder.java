/*
 * Holds one row's views for a news list. The constructor hands the row to ButterKnife, which fills
 * each annotated field with the view of that id through NewsHolder$$ViewBinder.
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

class NewsHolder extends RecyclerView.ViewHolder {
    /**
     * The fields stay package-visible so the binder class in this package can assign them
     * directly.
     */
    @Bind(R.id.news_icon)
    ImageView imageView;
    @Bind(R.id.news_title)
    TextView news_title;
    @Bind(R.id.news_time)
    TextView news_time;
    @Bind(R.id.news_kind)
    TextView news_kind;
    @Bind(R.id.news_writer)
    TextView news_writer;
    @Bind(R.id.click_bg)
    RelativeLayout click_bg;

    public NewsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
