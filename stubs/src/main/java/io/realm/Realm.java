package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Realm (the served one holds only Android native libraries): an in-memory store; a
 * transaction buffers inserted objects until commit.
 */
public class Realm {
    private final List<RealmObject> store = new ArrayList<>();
    private List<RealmObject> pending;

    public static void init(Context context) {
    }

    public void beginTransaction() {
        if (pending != null) throw new IllegalStateException("A transaction is already open");
        pending = new ArrayList<>();
    }

    public void insert(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        pending.addAll(objects);
    }

    public void commitTransaction() {
        checkInTransaction();
        store.addAll(pending);
        pending = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        pending = null;
    }

    private void checkInTransaction() {
        if (pending == null) throw new IllegalStateException("No open transaction");
    }
}
