package com.example.jiemodui.jmd.moudle;

/**
 * One slide of the campaign banner.
 */
public class ActiveBanner {
    private String name;
    private String url;
    private String picture;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }
}
