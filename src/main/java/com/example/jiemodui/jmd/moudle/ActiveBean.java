/*
 * Read-only holder for one campaign's id, name, picture and begin and end times, exposed only
 * through getters.
 */
package com.example.jiemodui.jmd.moudle;

/**
 * One campaign; datetimeEndOrign is yyyyMMddHHmmss.
 */
public class ActiveBean {
    private String id;
    private String name;
    private String picture;
    private String datetimeBegin;
    /**
     * Kept as a string; callers must parse it themselves.
     */
    private String datetimeEndOrign;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getDatetimeBegin() {
        return datetimeBegin;
    }

    public String getDatetimeEndOrign() {
        return datetimeEndOrign;
    }
}
