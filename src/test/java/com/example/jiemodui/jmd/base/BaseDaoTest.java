package com.example.jiemodui.jmd.base;

import com.example.jiemodui.jmd.moudle.CatList;

import io.realm.Realm;

import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** BaseDao.insert commits, or cancels the transaction and answers false. */
public class BaseDaoTest {

    /** True on commit; false on a failed insert, after which a new transaction can begin. */
    @Test
    public void insertCommitsOrCancels() {
        Realm realm = new Realm();
        BaseDao dao = new BaseDao(realm);
        assertTrue(dao.insert(Collections.singletonList(new CatList())));
        assertFalse(dao.insert(null));
        realm.beginTransaction();
        realm.cancelTransaction();
    }
}
