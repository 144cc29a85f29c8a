/*
 * Realm model that holds an int id and a String v, each read and written through a plain getter
 * and setter.
 */
package com.example.jiemodui.jmd.moudle;

import io.realm.RealmObject;

public class CatList extends RealmObject {

    private int id;
    private String v;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
