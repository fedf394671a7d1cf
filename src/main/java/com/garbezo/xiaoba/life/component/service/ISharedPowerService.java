package com.garbezo.xiaoba.life.component.service;

import com.garbezo.xiaoba.life.activity.BaseActivity;

/**
 * Charging-station pages. The userId is a String here, unlike the int IDs used elsewhere.
 */
public interface ISharedPowerService {

    //共享充电桩首页
    void  goSharedPowerHome(BaseActivity activity);

    /**
     * 充电桩详情页
     * @param supplierId 商品ID
     */
    void  goSharedPowerDetails(BaseActivity activity,String supplierId);



    /** 支持通知组件刷新
     *
     * @param userId 用户的ID
     */
    void initPushRefresh(String userId);

    /**
     * 去支付无需订单
     */
    void getToPay(BaseActivity activity);


}
