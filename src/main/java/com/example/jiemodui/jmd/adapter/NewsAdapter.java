/*
 * Displays news entries through BaseQuickAdapter, which inflates news_list_item for each row and
 * calls convert with that row's holder and bean. convert fills in the title, time, writer and kind
 * text, then loads the news picture into the icon view.
 */
package com.example.jiemodui.jmd.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.moudle.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean> {

    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.news_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsBean newsBean) {
        // The first topic is shown as the kind. getTopic must hold at least one element, or this
        // throws.
        baseViewHolder.setText(R.id.news_title, newsBean.getName())
                .setText(R.id.news_time, newsBean.getPtime())
                .setText(R.id.news_writer, newsBean.getWriter())
                .setText(R.id.news_kind, newsBean.getTopic().get(0));
        // No placeholder or error image is set here, unlike the other list adapters, and the
        // picture value is loaded without any prefix.
        Glide.with(mContext)
                .load(newsBean.getPicture())
                .crossFade()
                .into((ImageView) baseViewHolder.getView(R.id.news_icon));


    }
}
