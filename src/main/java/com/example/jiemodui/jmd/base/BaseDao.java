/*
 * Writes a list of Realm objects in one transaction: insert begins, inserts and commits, then
 * returns true; if any step throws, it prints the error, cancels the transaction and returns
 * false.
 */
package com.example.jiemodui.jmd.base;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

public class BaseDao {
    private Realm realm;
    public BaseDao(Realm realm){
        this.realm=realm;
    }
    public boolean insert(List<? extends RealmObject> list) {
        boolean flag = false;
        try {
            realm.beginTransaction();
            realm.insert(list);
            realm.commitTransaction();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        }
        return flag;
    }
}
