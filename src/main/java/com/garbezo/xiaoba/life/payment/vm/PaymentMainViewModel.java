/*
 * Declares the home page loads: unit list, banner, notice text and category navigation data.
 */
package com.garbezo.xiaoba.life.payment.vm;

public interface PaymentMainViewModel {
    /**
     * 获取首页单位列表
     */
    void getHomeUnitList();

    /**
     * 获取Banner栏数据
     */
    void getBannerData();

    /**
     * 获取公告文本
     */
    void getHomeNotice();

    /**
     * 获取首页分类列表数据
     */
    void getHomeNavList();

}
