package com.example.jiemodui.jmd.moudle;

/**
 * RxBus event asking the news lists to scroll to the top.
 */
public class Top {
    private int id;
    private String name;

    public Top(int id, String name) {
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
