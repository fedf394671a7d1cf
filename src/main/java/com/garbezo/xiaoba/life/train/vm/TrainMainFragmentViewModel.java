/*
 * Declares the queries a train main screen's view model offers, such as banners, notices, recent
 * tickets and a city list for a from-code and to-code pair; every method returns void.
 */
package com.garbezo.xiaoba.life.train.vm;

public interface TrainMainFragmentViewModel {

    /**
     * 查询广告banner数据
     */
    void getBannerData();

    /**
     * 查询底部通知
     */
    void getBottomNotice();

    /**
     * 查询最近车票
     */
    void getRecentTicket();

    /**
     * 查询城市列表
     */
    void getCityList(String reqFromCode, String reqToCode);

    /**
     * 查询首页提示信息
     */
    void getHomeNotice();

    /**
     * 查询官方公告详情
     */
    void queryOfficialDetail();

}
