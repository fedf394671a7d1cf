package com.garbezo.xiaoba.life.take.taxi.util;

/**
 * 第三方地图app调用: the taxi module's name for the map module's navigation helper
 * ({@code startGaode}, {@code startBaidu}, {@code startWebMap}).
 */
public class ThirdMapNaviUtil extends com.garbezo.xiaoba.life.map.util.ThirdMapNaviUtil {
}
