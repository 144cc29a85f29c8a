package com.example.jiemodui.jmd.moudle;

/**
 * RxBus event asking the profile to reload.
 */
public class RefreshInfo {
    private int id;
    private String name;

    public RefreshInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
