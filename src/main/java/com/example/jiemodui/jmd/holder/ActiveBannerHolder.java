package com.example.jiemodui.jmd.holder;

/**
 * One page of the campaign banner: the slide's picture, shown as on the home banner.
 */
public class ActiveBannerHolder extends BannerViewHolder {
}
