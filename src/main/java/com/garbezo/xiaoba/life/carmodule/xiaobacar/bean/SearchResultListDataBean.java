/*
 * Carries one car name returned as a search result item.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.bean;

/**
 * 搜索结果Bean
 */

public class SearchResultListDataBean {

    public String carname;
}
