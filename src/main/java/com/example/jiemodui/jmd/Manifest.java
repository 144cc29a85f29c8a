/*
 * Exposes a single custom permission name as a compile-time string constant.
 */
package com.example.jiemodui.jmd;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.jmd.main.permission.JPUSH_MESSAGE";
  }
}
