/*
 * Read-only holder for an uploaded image's thumbnail path.
 */
package com.example.jiemodui.jmd.moudle;

/**
 * An uploaded image.
 */
public class Pic {
    private String thumb_path;

    public String getThumb_path() {
        return thumb_path;
    }
}
