/*
 * Read-only holder for a favourite article: its id, name, brief, picture, writer and the fctime
 * string, each exposed through a getter.
 */
package com.example.jiemodui.jmd.moudle;

/**
 * One favourite article.
 */
public class MarkBean {
    private String id;
    private String name;
    private String brief;
    private String picture;
    private String writer;
    private String fctime;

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

    public String getWriter() {
        return writer;
    }

    public String getFctime() {
        return fctime;
    }
}
