/*
 * Read-only holder for one comment: the article it belongs to (itemId, itemName, picture), its
 * ctime string and its text.
 */
package com.example.jiemodui.jmd.moudle;

/**
 * One comment of the user on an article.
 */
public class CommentBean {
    private String itemId;
    private String itemName;
    private String picture;
    private String ctime;
    private String content;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPicture() {
        return picture;
    }

    public String getCtime() {
        return ctime;
    }

    public String getContent() {
        return content;
    }
}
