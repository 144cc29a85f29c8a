/*
 * Read-only holder for the user's profile: login name, real name, organisation, position, email,
 * mobile and picture, each kept as a string.
 */
package com.example.jiemodui.jmd.moudle;

/**
 * The user's profile.
 */
public class UserBean {
    private String name;
    private String real_name;
    private String org;
    private String position;
    private String email;
    private String mobile;
    private String picture;

    public String getName() {
        return name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getOrg() {
        return org;
    }

    public String getPosition() {
        return position;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPicture() {
        return picture;
    }
}
