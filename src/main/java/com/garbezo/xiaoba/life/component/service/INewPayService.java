/*
 * Contract for creating a main payment order; amounts and identifiers are all passed as strings.
 */
package com.garbezo.xiaoba.life.component.service;

import com.garbezo.xiaoba.life.activity.BaseActivity;

public interface INewPayService {
     /**
     * 1.创建主订单的接口
     */
    void createPayOrder(BaseActivity activity, String type, String totalAmount, String activityName, String callBackJson, String nextView,String vaccineId ,String memberId);
}
