/*
 * Banner page holder that makes a centre-cropped ImageView and loads the slide's picture into it
 * with Glide.
 */
package com.example.jiemodui.jmd.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.view.banner.LJNHolder;

/**
 * One page of the home banner: the slide's picture.
 */
public class BannerViewHolder implements LJNHolder<BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Must follow createView, since it loads into the ImageView made there; the banner calls them
     * in that order.
     */
    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        Glide.with(context).load(data.getPicture()).into(imageView);
    }
}
