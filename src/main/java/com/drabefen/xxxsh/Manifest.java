/*
 * Exposes two custom permission name strings as constants so code can reference them by field.
 */
package com.drabefen.xxxsh;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.drabefen.xxxsh.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.drabefen.xxxsh.permission.MIPUSH_RECEIVE";
  }
}
