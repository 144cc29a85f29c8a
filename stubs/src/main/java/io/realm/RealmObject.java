package io.realm;

/** Stand-in for Realm's RealmObject (the served Realm holds only Android native libraries): a plain base class. */
public abstract class RealmObject {
}
