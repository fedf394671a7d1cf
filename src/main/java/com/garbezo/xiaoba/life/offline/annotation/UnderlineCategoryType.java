/*
 * Lists string keys for the five store categories; the retention is source-only, so the annotation
 * is dropped from compiled classes.
 */
package com.garbezo.xiaoba.life.offline.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UnderlineCategoryType {
    String FOOD = "food";//餐饮美食
    String SUPERMARKET = "supermarket";//超市购物
    String LEISURE = "leisure";//休闲娱乐
    String CLOTH = "cloth";//服装搭配
    String EDUCATION = "education";//教育提升
}
