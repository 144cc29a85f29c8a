package com.example.jiemodui.jmd.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.view.banner.LJNHolder;

/**
 * One page of the campaign banner: the slide's picture.
 */
public class ActiveBannerHolder implements LJNHolder<ActiveBanner> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ActiveBanner data) {
        Glide.with(context).load(data.getPicture()).into(imageView);
    }
}
