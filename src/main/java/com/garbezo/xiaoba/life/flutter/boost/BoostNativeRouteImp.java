/*
 * Holds one process-wide map from page names to Activity classes, created lazily with
 * double-checked locking. BoostDelegateImp reads it to decide native routes.
 */
package com.garbezo.xiaoba.life.flutter.boost;

import java.util.HashMap;
import java.util.Map;

public class BoostNativeRouteImp {

  private static volatile BoostNativeRouteImp INSTANCE;
  private Map<String, Class<?>> routeMap;

  private BoostNativeRouteImp() {
    routeMap = new HashMap<>();
  }

  public static BoostNativeRouteImp getInstance() {
    if (INSTANCE == null) {
      synchronized (BoostNativeRouteImp.class) {
        if (INSTANCE == null) {
          INSTANCE = new BoostNativeRouteImp();
        }
      }
    }
    return INSTANCE;
  }

  /**
   * Returns the live map itself, so changes made through it alter routing.
   */
  public Map<String, Class<?>> routeMap() {
    return routeMap;
  }

  public Class<?> activityClass(String path) {
    return routeMap.get(path);
  }

  public void putRoute(String path, Class<?> acitivityClass) {
    routeMap.put(path, acitivityClass);
  }

  /**
   * Existing paths are overwritten by the incoming entries.
   */
  public void putRoutes(Map<String, Class<?>> routeMap) {
    this.routeMap.putAll(routeMap);
  }
}
