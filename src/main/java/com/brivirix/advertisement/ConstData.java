/*
 * Ad slot identifiers shared as interface constants for splash and video ads.
 */
package com.brivirix.advertisement;

/**
 * 常量数据
 */

public interface ConstData {

    String SPLASH_AD_ID = "Z4443579614";
    String ZJ_SPLASH_AD_ID = "J7865928509";
    String ZJ_VIDEO_AD_ID = "J5079697488";
}
