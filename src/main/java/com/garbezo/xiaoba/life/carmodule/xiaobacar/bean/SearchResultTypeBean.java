/*
 * Carries one type name returned as a search result category.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * 搜索结果Bean
 */

public class SearchResultTypeBean {

    public String typename;
}
