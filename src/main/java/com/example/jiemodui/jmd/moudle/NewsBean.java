/*
 * Read-only holder for one news row; every field is a string except topic, which is a list of
 * strings.
 */
package com.example.jiemodui.jmd.moudle;

import java.util.List;

/**
 * One news row; topic and custom give its kind.
 */
public class NewsBean {
    private String id;
    private String name;
    private String brief;
    private String picture;
    private String ptime;
    private String writer;
    private String url;
    /**
     * itemtype, custom and topic are kept raw, and no parsing or defaults are applied here.
     */
    private String itemtype;
    private String custom;
    private List<String> topic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getPicture() {
        return picture;
    }

    public String getPtime() {
        return ptime;
    }

    public String getWriter() {
        return writer;
    }

    public String getUrl() {
        return url;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getCustom() {
        return custom;
    }

    public List<String> getTopic() {
        return topic;
    }
}
