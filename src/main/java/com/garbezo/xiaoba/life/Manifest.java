/*
 * Holds the custom permission names declared for the app as string constants, one per push or
 * messaging permission.
 */
package com.garbezo.xiaoba.life;

public final class Manifest {
  public static final class permission {
    public static final String MESSAGE = "com.garbezo.xiaoba.life.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.garbezo.xiaoba.life.permission.MIPUSH_RECEIVE";
    public static final String life = "getui.permission.GetuiService.com.garbezo.xiaoba.life";
  }
}
