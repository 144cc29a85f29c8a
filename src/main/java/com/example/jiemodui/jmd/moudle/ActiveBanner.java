package com.example.jiemodui.jmd.moudle;

/**
 * One slide of the campaign banner: the same fields as a home banner slide.
 */
public class ActiveBanner extends BannerBean {
}
