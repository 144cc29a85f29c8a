package com.zhy.m.permission;

/** Stand-in for MPermissions' PermissionProxy (not served by any registry): routes results to the annotated methods of T. */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
