/*
 * Lets callers replace BoostDelegateImp's default native and Flutter page launching.
 */
package com.garbezo.xiaoba.life.flutter.boost;

import com.idlefish.flutterboost.FlutterBoostRouteOptions;

public interface JumpLogic {

  /**
   * @param clazz 目标activity的字节码
   */
  void jumpNativeLogic(Class<?> clazz, FlutterBoostRouteOptions options);

  void jumpFlutterLogic(FlutterBoostRouteOptions options);
}
